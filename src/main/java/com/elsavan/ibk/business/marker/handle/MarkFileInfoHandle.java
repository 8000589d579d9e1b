package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations answer with an ApiResult for one mark file at the given step.
 */
public abstract class MarkFileInfoHandle extends BaseTool {

	public abstract ApiResult handle(String userid, String taskId, String markTaskId, String markFileId, Integer step) throws Exception;

}
