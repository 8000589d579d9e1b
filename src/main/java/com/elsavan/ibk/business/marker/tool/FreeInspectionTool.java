/*
 * Wraps the free-inspection remote endpoints through Rpc.httpCall and returns each call's
 * ApiResult unchanged. One path, /v1/free/inspection/mark-task/info, serves three verbs: POST
 * stores a JSON array of ExemptionInspection records, PUT submits one mark task with status "1",
 * and GET queries with whichever filters are non-empty. getFreeInspectionStatus reads a separate
 * info path and always asks for status "0".
 */
package com.elsavan.ibk.business.marker.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.marker.entity.ExemptionInspection;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.rpc.HttpRpc;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class FreeInspectionTool {
	public ApiResult getFreeInspectionStatus(String batchId, String taskId, String userId) throws Exception {
		return Rpc.httpCall("/v1/free/inspection/info").addUrl("taskId", taskId).addUrl("batchId", batchId)
				.addUrl("userid", userId).addUrl("status", "0").get();
	}

	public ApiResult saveFreeMarkTaskInspectionInfo(List<ExemptionInspection> exemptionInspections) throws Exception {
		String data = JSON.toJSONString(exemptionInspections);
		return Rpc.httpCall("/v1/free/inspection/mark-task/info").post(data);
	}

	public ApiResult submitFreeMarkTaskInspection(String userId, String taskId, String batchId, String markTaskId)
			throws Exception {
		JSONObject jo = new JSONObject();
		jo.put("userid", userId);
		jo.put("taskId", taskId);
		jo.put("batchId", batchId);
		jo.put("markTaskId", markTaskId);
		jo.put("status", "1");
		return Rpc.httpCall("/v1/free/inspection/mark-task/info").put(jo.toString());
	}

	public ApiResult getFreeMarkTaskInspectionInfo(String userId, String taskId, String batchId, String markTaskId,
			Integer status) throws Exception {
		HttpRpc httpRpc = Rpc.httpCall("/v1/free/inspection/mark-task/info");
		// Each filter is added only when non-empty, so callers can pass "" or null to leave it out
		// of the query.
		if (!StringEx.stringIsNullOrEmpty(userId)) {
			httpRpc.addUrl("userid", userId);
		}
		if (!StringEx.stringIsNullOrEmpty(taskId)) {
			httpRpc.addUrl("taskId", taskId);
		}
		if (!StringEx.stringIsNullOrEmpty(batchId)) {
			httpRpc.addUrl("batchId", batchId);
		}
		if (!StringEx.stringIsNullOrEmpty(markTaskId)) {
			httpRpc.addUrl("markTaskId", markTaskId);
		}
		// A null status leaves the status filter out entirely rather than sending it.
		if (status != null) {
			httpRpc.addUrl("status", String.valueOf(status));
		}
		return httpRpc.get();
	}

	/**
	 * The empty strings make the other filters skip, so only batchId (when non-empty) and status=1
	 * are sent.
	 */
	public ApiResult getFreeMarkTaskInspectionInfo(String batchId) throws Exception {
		return getFreeMarkTaskInspectionInfo("", "", batchId, "", 1);
	}
}
