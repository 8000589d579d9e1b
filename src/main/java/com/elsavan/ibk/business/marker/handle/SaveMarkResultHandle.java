package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * The pipeline and data strings are passed to implementations without being parsed.
 */
public abstract class SaveMarkResultHandle extends BaseTool{

	public abstract ApiResult handle(String userId, String batchId, String taskId, String markTaskId, String pipeline,
			String data) throws Exception;

}
