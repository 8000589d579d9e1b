/*
 * Builds ApiResult envelopes that hold a status code, the data and optional debug lines from a
 * ProcessTrack. result returns the envelope to the caller. response serializes it with fastjson
 * and prints it to the current servlet response. success uses status 200, and the error variants
 * put the message in the data slot.
 */
package com.elsavan.ibk.core.base;

import com.alibaba.fastjson.JSON;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.monitor.ProcessTrack;
import com.elsavan.ibk.core.util.Web;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseApi {
	protected static Logger logger = LoggerFactory.getLogger(BaseApi.class);
	
	private ProcessTrack track;
	
	/**
	 * Each call gets a new ProcessTrack.
	 */
	protected ProcessTrack getTrack() {
		return new ProcessTrack();
	}

	public static final ApiResult buildResult(int code, Object data, ProcessTrack track) {
		ApiResult result = new ApiResult();
		result.getRt().setStatus(code);
		// Debug stays null when no track is given.
		result.getRt().setDebug(track == null ? null : track.getDebugs());
		result.setData(data);
		
		// The debug lines, led by the request's clt_id parameter, are logged only when the track
		// has tracking enabled.
		if(track != null && track.isEnableTrack()) {
			logger.debug("clt_id: " + Web.getRqeustParameter("clt_id"));
			for(String l : track.getDebugs())
				logger.debug(l);
		}
		return result;
	}
	
	protected final ApiResult result(int code, Object data, ProcessTrack track) {
		return BaseApi.buildResult(code, data, track);
	}
	
	protected final void response(int code, Object data, ProcessTrack track) {
		HttpServletResponse response = Web.getCurrentResponse();
		// With no current response, nothing is written and only an error is logged.
		if (response == null) {
			logger.error("获取 response 失败！");
		} else {
			try {
				PrintWriter writer = response.getWriter();
				// The same envelope that buildResult returns is written to the response as JSON
				// text.
				String json = JSON.toJSONString(BaseApi.buildResult(code, data, track));
				writer.print(json);
			} catch (IOException e) {
				logger.error("response error:", e);
			}
		}
	}
		
	protected ApiResult success(Object data) {
		return result(200, data, null);
	}
	
	protected ApiResult success(Object data, ProcessTrack track) {
		return result(200, data, track);
	}
	
	protected ApiResult error(int error, String msg) {
		return result(error, msg, null);
	}
	
	protected ApiResult error(int error) {
		return result(error, null, null);
	}
	
	protected ApiResult error(int error, String msg, ProcessTrack track) {
		return result(error, msg, track);
	}
}
