/*
 * Declares handle(userid, taskId, markTaskId, flag); unlike the sibling handles it does not extend
 * BaseTool.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

@Component
public abstract class MarkerOperationHandle {

	public abstract ApiResult handle(String userid, String taskId, String markTaskId, Integer flag)
			throws Exception;

}
