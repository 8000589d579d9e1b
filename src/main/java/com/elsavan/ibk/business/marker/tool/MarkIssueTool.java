/*
 * Forwards a task-assignment request as a POST carrying data as the body, after checking that
 * batchId and step are present.
 */
package com.elsavan.ibk.business.marker.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

@Component
public class MarkIssueTool extends BaseTool {
	
	public ApiResult assign(String sid, String batchId, String step, String sync, String data) throws Exception {
		// Only batchId and step are required; sid, sync and data go through unchecked.
		if (StringEx.stringIsNullOrEmpty(batchId) || StringEx.stringIsNullOrEmpty(step)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/be/task/assign").addUrl("sid", sid).addUrl("batchId", batchId).addUrl("step", step)
				.addUrl("sync", sync).post(data);
	}
}
