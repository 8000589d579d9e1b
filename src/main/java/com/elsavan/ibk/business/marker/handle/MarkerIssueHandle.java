package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations receive taskId, userid, data and step as raw strings, without parsing them.
 */
public abstract class MarkerIssueHandle extends BaseTool {

	public abstract ApiResult handle(String taskId, String userid, String data, String step) throws Exception;

}
