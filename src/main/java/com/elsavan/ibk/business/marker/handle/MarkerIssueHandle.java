package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * Implementations receive sid, batchId, step and sync as raw strings, without parsing them.
 */
public abstract class MarkerIssueHandle extends BaseTool {

	public abstract ApiResult handle(String sid, String batchId, String step, String sync) throws Exception;

}
