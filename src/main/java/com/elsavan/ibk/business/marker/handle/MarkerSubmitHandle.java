package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Unlike most handles here, this handle takes no user id, only the task ids.
 */
public abstract class MarkerSubmitHandle extends BaseTool {

	public abstract ApiResult handle(String taskId, String markTaskId) throws Exception;

}
