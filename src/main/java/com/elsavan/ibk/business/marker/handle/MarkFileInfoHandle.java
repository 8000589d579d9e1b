package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations answer with an ApiResult for one mark task at the given step.
 */
public abstract class MarkFileInfoHandle extends BaseTool {

	public abstract ApiResult handle(String userId, String batchId, String tasKId, String markTaskId, Integer step) throws Exception;

}
