package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations take the source text together with the ids that locate the mark task.
 */
public abstract class MarkerRecycleHandle extends BaseTool {

	public abstract ApiResult handle(String taskId, String userid, String markTaskId, String source) throws Exception;

}
