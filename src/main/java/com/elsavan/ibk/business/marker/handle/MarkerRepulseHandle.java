package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations send the mark task back, with data carried as the reason.
 */
public abstract class MarkerRepulseHandle extends BaseTool{

	public abstract ApiResult handle(String userid,String taskId,String markTaskId,String data) throws Exception;

}
