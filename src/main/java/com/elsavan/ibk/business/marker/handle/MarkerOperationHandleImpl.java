/*
 * Changes a mark task's status by handing userid, taskId, markTaskId and flag to
 * MarkerOperationHandleTool.updateStatus.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.marker.tool.MarkerOperationHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 修改标注任务状态
 */
@Component
public class MarkerOperationHandleImpl extends MarkerOperationHandle {

	@Autowired
	private MarkerOperationHandleTool markerOperationHandleTool;

	@Override
	public ApiResult handle(String userid, String taskId, String markTaskId, Integer flag) throws Exception {
		// Per the updateStatus test, a later flag for the same markTaskId replaces the earlier
		// one: flags 1 then 2 leave one record with "2". A missing flag answers 500002.
		return markerOperationHandleTool.updateStatus(userid, taskId, markTaskId, flag);
	}
}
