/*
 * Returns mark-task details where the task ids arrive inside a JSON data string instead of as
 * separate parameters.
 */
package com.elsavan.ibk.business.marker.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.marker.tool.MarkerTaskTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 按 data 中的 taskId、markTaskId 获取标注任务详情
 */
@Component
public class MarkTaskDetailHandleImpl extends MarkTaskDetailHandle {

	@Autowired
	private MarkerTaskTool markerTaskTool;

	@Override
	public ApiResult handle(String userid, String data) throws Exception {
		JSONObject json = JSON.parseObject(data);
		// The markTaskDetail test sends the keys "taskId" and "markTaskId" in data. The tool takes
		// taskId, then userid, then markTaskId; userid comes from the request itself.
		return markerTaskTool.getMarkerData(json.getString(TASKID1), userid, json.getString(MARKID));
	}
}
