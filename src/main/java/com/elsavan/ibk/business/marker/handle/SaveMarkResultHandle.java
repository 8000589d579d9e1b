package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * The step and data strings are passed to implementations without being parsed.
 */
public abstract class SaveMarkResultHandle extends BaseTool{

	public abstract ApiResult handle(String userid, String taskId, String markTaskId, String markFileId, String step,
			String data) throws Exception;

}
