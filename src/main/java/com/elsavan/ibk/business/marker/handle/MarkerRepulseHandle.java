package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations send the mark task back, with desc carried as the reason.
 */
public abstract class MarkerRepulseHandle extends BaseTool{

	public abstract ApiResult handle(String userId,String markTaskId,String desc,String taskId) throws Exception;

}
