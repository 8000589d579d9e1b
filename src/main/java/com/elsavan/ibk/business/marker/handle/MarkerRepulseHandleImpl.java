/*
 * Sends a mark task back with a reason. data is the raw request body text and goes unparsed to
 * MarkerTaskTool.repulseMarkTask.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.marker.tool.MarkerTaskTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 任务打回，data 为打回原因
 */
@Component
public class MarkerRepulseHandleImpl extends MarkerRepulseHandle {

	@Autowired
	private MarkerTaskTool markerTaskTool;

	@Override
	public ApiResult handle(String userid, String taskId, String markTaskId, String data) throws Exception {
		// In the repulse test the body "wrong box" is stored as reason next to taskId. An empty
		// body answers 500002.
		return markerTaskTool.repulseMarkTask(userid, taskId, markTaskId, data);
	}
}
