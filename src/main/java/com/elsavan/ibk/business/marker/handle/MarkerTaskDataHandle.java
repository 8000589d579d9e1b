package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations load marker task data for the user within one task.
 */
public abstract class MarkerTaskDataHandle extends BaseTool {
	public abstract ApiResult handle(String userid, String taskId, String markTaskId) throws Exception;

}
