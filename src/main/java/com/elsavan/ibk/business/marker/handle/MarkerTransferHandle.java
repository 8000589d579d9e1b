package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations hand the mark task from userId to tarUserId along with a comment.
 */
public abstract class MarkerTransferHandle extends BaseTool {

	public abstract ApiResult handle(String userId, String tarUserId, String taskId, String markTaskId, String comment)
			throws Exception;

}
