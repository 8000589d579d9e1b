/*
 * Forwards a history result to the remote service in one POST, with qtype=new on the URL and the
 * given string as the body, and returns the remote ApiResult unchanged.
 */
package com.elsavan.ibk.business.marker.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

/**
 * 历史结果添加处理工具
 */
@Component
public class SaveResultHandleTool extends BaseTool{

		@SuppressWarnings("rawtypes")
		public ApiResult saveResult(String data)throws Exception{
			return Rpc.httpCall("/v1/history/result/info")
					.addUrl("qtype", "new")
					.post(data);
		}

}
