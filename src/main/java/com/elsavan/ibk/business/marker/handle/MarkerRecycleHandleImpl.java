/*
 * Returns a mark task to the unclaimed state by calling MarkerGiveUpHandleTool.markerGiveUp with
 * the request's ids and source.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.buttonoperation.tool.marker.MarkerGiveUpHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 放弃标注：退回到未领取
 */
@Component
public class MarkerRecycleHandleImpl extends MarkerRecycleHandle {

	@Autowired
	private MarkerGiveUpHandleTool markerGiveUpHandleTool;

	@Override
	public ApiResult handle(String taskId, String userid, String markTaskId, String source) throws Exception {
		// userid goes before taskId in the tool call, and the fourth argument is null here. Per
		// the tests, a request without markTaskId answers status 500002.
		return markerGiveUpHandleTool.markerGiveUp(userid, taskId, markTaskId, null, source);
	}
}
