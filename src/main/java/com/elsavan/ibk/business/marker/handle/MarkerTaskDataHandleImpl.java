/*
 * Reads a user's mark data for one task and mark task through MarkerTaskTool.getMarkTaskData.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.marker.tool.MarkerTaskTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 获取标注数据
 */
@Component
public class MarkerTaskDataHandleImpl extends MarkerTaskDataHandle {

	@Autowired
	private MarkerTaskTool markerTaskTool;

	@Override
	public ApiResult handle(String userid, String taskId, String markTaskId) throws Exception {
		// In the markTaskData test, two records are stored for the user and task, and only the one
		// whose markTaskId matches comes back.
		return markerTaskTool.getMarkTaskData(userid, taskId, markTaskId);
	}
}
