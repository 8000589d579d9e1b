/*
 * Abstract contract: subclasses turn a user id and a raw data string into an ApiResult.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

public abstract class MarkTaskDetailHandle extends BaseTool{

	public abstract ApiResult handle(String userid, String data) throws Exception;

}
