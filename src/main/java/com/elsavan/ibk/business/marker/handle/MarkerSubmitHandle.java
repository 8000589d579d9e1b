package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * This handle takes the user id and the submitted body only.
 */
public abstract class MarkerSubmitHandle extends BaseTool {

	public abstract ApiResult handle(String userid, String data) throws Exception;

}
