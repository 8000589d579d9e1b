/*
 * Wraps every answer as an rt part, holding status and debug, plus a data part. Results are either
 * built empty and filled through setters, or parsed from gateway text, where a non-envelope answer
 * is taken whole as successful data.
 */
package com.elsavan.ibk.core.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 接口返回结果：{"rt":{"status":…,"debug":…},"data":…}
 */
public class ApiResult {

	/**
	 * Starts non-null so getRt and isSuccess work on an empty result. Its status is then 0, so new
	 * ApiResult() is not a success until a status is set.
	 */
	private Rt rt = new Rt();

	private Object data;

	public ApiResult() {
	}

	/**
	 * 读取网关返回的文本；不是 {"rt":…} 结构的文本按状态 200 整体作为 data
	 */
	public ApiResult(String text) {
		Object json = null;
		// Any parse failure leaves json null, which sends the text to the else branch.
		try {
			json = JSON.parse(text);
		} catch (Exception e) {
			// 非JSON文本
		}
		// Only an object whose rt is itself an object counts as an envelope. For example {"rt":5}
		// or [1] is kept whole as data.
		if (json instanceof JSONObject && ((JSONObject) json).get("rt") instanceof JSONObject) {
			JSONObject result = (JSONObject) json;
			JSONObject rtJson = result.getJSONObject("rt");
			// getIntValue yields 0 when status is missing, and isSuccess treats that as failure.
			rt.setStatus(rtJson.getIntValue("status"));
			rt.setDebug(rtJson.get("debug"));
			data = result.get("data");
		} else {
			// Plain text and non-envelope JSON count as success, and data is the raw string, not
			// the parsed value.
			rt.setStatus(200);
			data = text;
		}
	}

	/**
	 * 状态为 200 时成功
	 */
	@JsonIgnore
	@JSONField(serialize = false)
	public boolean isSuccess() {
		// Compared exactly: 201 or any other code counts as failure.
		return rt.getStatus() == 200;
	}

	public Rt getRt() {
		return rt;
	}

	public void setRt(Rt rt) {
		this.rt = rt;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * 返回状态与调试信息
	 */
	public static class Rt {

		private int status;

		private Object debug;

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public Object getDebug() {
			return debug;
		}

		public void setDebug(Object debug) {
			this.debug = debug;
		}
	}
}
