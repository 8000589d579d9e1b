/*
 * Abstract contract: subclasses answer a user id and mark task id with an ApiResult.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

public abstract class MarkerPrevHandle extends BaseTool {

	public abstract ApiResult handle(String userId, String markTaskId) throws Exception;

}
