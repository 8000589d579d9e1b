package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations hand the mark task from userid to sid along with data.
 */
public abstract class MarkerTransferHandle extends BaseTool {

	public abstract ApiResult handle(String taskId, String userid, String sid, String markTaskId, String data)
			throws Exception;

}
