/*
 * Transfers a mark task from userid to the user named by sid. The step is read from the JSON body
 * and handed with the ids to MarkerOperationHandleTool.transferMarkTask.
 */
package com.elsavan.ibk.business.marker.handle;

import com.alibaba.fastjson.JSON;
import com.elsavan.ibk.business.marker.tool.MarkerOperationHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 标注任务转办给 sid
 */
@Component
public class MarkerTransferHandleImpl extends MarkerTransferHandle {

	@Autowired
	private MarkerOperationHandleTool markerOperationHandleTool;

	@Override
	public ApiResult handle(String taskId, String userid, String sid, String markTaskId, String data) throws Exception {
		// Only the STEP key of the body is read. With {"step":"2"} the transfer test stores userid
		// u5, tarUserId u5b and step "2". Per the tests, an empty body answers 500002.
		String step = JSON.parseObject(data).getString(STEP);
		return markerOperationHandleTool.transferMarkTask(taskId, markTaskId, userid, sid, step);
	}
}
