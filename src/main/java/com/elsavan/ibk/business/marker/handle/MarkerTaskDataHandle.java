package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations load marker task data for the user within one batch.
 */
public abstract class MarkerTaskDataHandle extends BaseTool {
	public abstract ApiResult handle(String userId, String batchId, String tasId) throws Exception;

}
