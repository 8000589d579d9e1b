/*
 * Issues two bodiless PUT calls on marker task data: one changes a mark task's status by flag, the
 * other moves it to tarUserId for a step.
 */
package com.elsavan.ibk.business.marker.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

@Component
public class MarkerOperationHandleTool extends BaseTool {

	public ApiResult updateStatus(String userId, String taskId, String markTaskId, Integer flag) throws Exception {
		// String.valueOf on a null flag sends the text "null".
		return Rpc.httpCall("/v1/marker-task-data/info/updateStatus").addUrl("userid", userId)
				.addUrl("taskId", taskId).addUrl("markTaskId", markTaskId).addUrl("flag", String.valueOf(flag)).put();
	}

	public ApiResult transferMarkTask(String taskId, String markTaskId, String userId, String tarUserId, String step)
			throws Exception {
		// Nothing is checked before the call; every id travels as an addUrl parameter.
		return Rpc.httpCall("/v1/marker-task-data/info/transfer").addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).addUrl("userid", userId).addUrl("step", step)
				.addUrl("tarUserId", tarUserId).put();
	}
}
