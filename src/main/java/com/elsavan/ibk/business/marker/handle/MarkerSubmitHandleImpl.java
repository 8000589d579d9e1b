/*
 * Completes a mark task: the whole JSON body is parsed into an object and passed with the caller's
 * userid to MarkerSubmitHandleTool.submit.
 */
package com.elsavan.ibk.business.marker.handle;

import com.alibaba.fastjson.JSON;
import com.elsavan.ibk.business.buttonoperation.tool.marker.MarkerSubmitHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 标注完成：按请求体提交
 */
@Component
public class MarkerSubmitHandleImpl extends MarkerSubmitHandle {

	@Autowired
	private MarkerSubmitHandleTool markerSubmitHandleTool;

	@Override
	public ApiResult handle(String userid, String data) throws Exception {
		// Every other field, markTaskId included, comes from the body. The submitBody test stores
		// status as the number 1 because the parsed JSON keeps its types.
		return markerSubmitHandleTool.submit(userid, JSON.parseObject(data));
	}
}
