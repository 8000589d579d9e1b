/*
 * Client helpers for the marker-task remote service: each method builds one Rpc.httpCall request
 * and hands back its ApiResult, except two that decode the answer. Many share
 * /v1/marker-task-data/info/list, where the HTTP verb plus the dealType parameter pick the action:
 * list for queries and saving, info for updating or deleting one mark task, files for the file
 * change. Validating methods return an EMPTY_PARAM_CODE error before any remote call;
 * saveMarkerData first asks commonTool for the task's team id.
 */
package com.elsavan.ibk.business.marker.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.common.tool.CommonTool;
import com.elsavan.ibk.business.marker.entity.MarkTask;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MarkerTaskTool extends BaseTool {

	/**
	 * Used only by saveMarkerData, to read the base task record that holds task_team_id.
	 */
	@Autowired
	private CommonTool commonTool;

	/**
	 * Posts json as the body to the distribution endpoint; json must be non-null because toString
	 * is called on it.
	 */
	public ApiResult getDistributeTaskFile(String taskid, String userid, JSONObject json) throws Exception {

		if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/taskfile/info/distribution").addUrl("taskId", taskid).addUrl("userid", userid)
				.post(json.toString());
	}

	/**
	 * All three arguments must be non-empty, otherwise the error comes back with no call made.
	 */
	public ApiResult editTaskFile(String taskid, String userid, String data) throws Exception {

		if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)
				|| StringEx.stringIsNullOrEmpty(data)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/taskfile/info").addUrl("taskId", taskid).addUrl("userid", userid).put(data);
	}

	/**
	 * 详情标注数据
	 * 
	 * @param taskid
	 * @param userid
	 * @param markid
	 * @return
	 * @throws Exception
	 */
	public ApiResult getMarkerData(String taskid, String userid, String markid) throws Exception {
		// markid is not checked; only taskid and userid are required.
		if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}

		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("taskId", taskid).addUrl("userid", userid)
				.addUrl("markTaskId", markid).addUrl("dealType", "list").get();
	}

	/**
	 * Sends userId both as userid and as tarUserId; a null step or status is concatenated into the
	 * text "null".
	 */
	@Deprecated
	public ApiResult getOwnedTask(String taskId, String userId, String batchId, Integer step, Integer status)
			throws Exception {
		if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)
				|| StringEx.stringIsNullOrEmpty(batchId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("taskId", taskId).addUrl("userid", userId)
				.addUrl("batchId", batchId).addUrl("tarUserId", userId).addUrl("step", step + "")
				.addUrl("status", status + "").addUrl("dealType", "list").get();
	}

	@Deprecated
	public ApiResult getUncompletedTask(String taskId, String userId, boolean baseOnly) throws Exception {
		if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		// baseOnly true is sent as "0" and false as "1"; for example getUncompletedTask(t, u,
		// true) adds baseOnly=0.
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userId).addUrl("taskId", taskId)
				.addUrl("tarUserId", userId).addUrl("baseOnly", (baseOnly ? "0" : "1")).addUrl("dealType", "list")
				.get();
	}

	/**
	 * 根据batchid获取任务
	 * 
	 * @param taskId
	 * @param userId
	 * @param batchId
	 * @return
	 * @throws Exception
	 */
	public ApiResult getTaskByBatch(String taskId, String userId, String batchId) throws Exception {
		// All three ids are required; unlike the other list queries no step or status is sent.
		if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)
				|| StringEx.stringIsNullOrEmpty(batchId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userId).addUrl("taskId", taskId)
				.addUrl("batchId", batchId).addUrl("dealType", "list").get();
	}
	
	/**
	 * Argument order differs from the six-argument overload: batchId comes before userId here, and
	 * batchId is not validated.
	 */
	public ApiResult getMarkerData(String taskId, String batchId, String userId, Integer step,Integer status) throws Exception {
		if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}

		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("taskId", taskId).addUrl("userid", userId)
				.addUrl("batchId", batchId).addUrl("step", step+"").addUrl("status", status+"").addUrl("dealType", "list").get();
	}
	/**
	 * No argument is checked; step and status are concatenated, so null values go out as "null".
	 */
	public ApiResult getMarkerData(String taskId, String userId, String batchId, String markTaskId, Integer step,Integer status)
			throws Exception {
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("taskId", taskId).addUrl("userid", userId)
				.addUrl("batchId", batchId).addUrl("markTaskId", markTaskId).addUrl("step", step + "")
				.addUrl("status", status + "").addUrl("dealType", "list").get();
	}

	public ApiResult getApplyMarkerData(String taskid, String userid, Integer step) throws Exception {
		if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		// Reads from the assign endpoint rather than the list path, with step concatenated the
		// same way.
		return Rpc.httpCall("/v1/marker-task-data/info/assign").addUrl("taskId", taskid).addUrl("userid", userid)
				.addUrl("step", step + "").get();
	}

	public ApiResult saveMarkerData(String taskId, String userId, String batchId, String data) throws Exception {
		// 获取任务团队
		ApiResult taskResult = commonTool.getBaseTaskInfo(taskId, userId);
		// An error is returned only when the call failed and its status is not 200; a failed
		// result still reporting 200 falls through to the null-data check.
		if (!taskResult.isSuccess() && taskResult.getRt().getStatus() != 200) {
			return error(taskResult.getRt().getStatus(), taskResult.getData().toString());
		}
		// Without data there is no task record to read the team id from, so
		// COMPANT_MISSRESULT_CODE is returned.
		if (taskResult.getData() == null) {
			return error(Const.COMPANT_MISSRESULT_CODE, "数据不存在");
		}
		// A missing task_team_id key makes getString return null, which is then passed as
		// taskTeamId.
		JSONObject jsonObject = JSONObject.parseObject(taskResult.getData().toString());
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userId).addUrl("taskId", taskId)
				.addUrl("taskTeamId", jsonObject.getString("task_team_id")).addUrl("batchId", batchId)
				.addUrl("dealType", "list").post(data);
	}

	/**
	 * PUT with dealType=info updates one mark task; taskid is passed but not checked, and data
	 * must be non-null.
	 */
	public ApiResult updateMarkerData(String taskid, String userid, String markTaskId, JSONObject data)
			throws Exception {
		if (StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userid).addUrl("taskId", taskid)
				.addUrl("markTaskId", markTaskId).addUrl("dealType", "info").put(data.toString());
	}

	/**
	 * DELETE with dealType=info; all three ids are required.
	 */
	public ApiResult deleteMarkTask(String userid, String taskId, String markTaskId) throws Exception {
		if (StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId)
				|| StringEx.stringIsNullOrEmpty(taskId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userid).addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).addUrl("dealType", "info").delete();
	}

	/**
	 * data must be non-null since its toString result is part of the check and is sent as the PUT
	 * body with dealType=files.
	 */
	public ApiResult deleteMarkFile(String userid, String taskId, String markTaskId, JSONObject data) throws Exception {
		if (StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId)
				|| StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(data.toString())) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl("userid", userid).addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).addUrl("dealType", "files").put(data.toString());
	}

	public ApiResult repulseMarkTask(String userId, String taskId, String markTaskId, String reason) throws Exception {
		// No checks; the reason travels as a URL parameter on a bodyless PUT.
		return Rpc.httpCall("/v1/marker-task-data/info/back").addUrl("userid", userId).addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).addUrl("reason", reason).put();
	}

	public ApiResult getMarkTaskData(String userId, String taskId, String markTaskId) throws Exception {
		return Rpc.httpCall("/v1/marker-task-data/info/file").addUrl("userid", userId).addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).get();
	}

	public ApiResult newResult(String markTaskFileId, String taskId, String markTaskId) throws Exception {
		// The fixed qtype "new" is sent along with the file, task and mark task ids.
		return Rpc.httpCall("/v1/history/result/info").addUrl("markTaskFileId", markTaskFileId)
				.addUrl("taskId", taskId).addUrl("markTaskId", markTaskId).addUrl("qtype", "new").get();
	}

	public ApiResult giveupOperation(String taskId, String userId, String markTaskId, int step) throws Exception {
		// The body uses the keys openid and taskid rather than the userid/taskId names used
		// elsewhere; type is fixed at 1 and opTime is the current time.
		JSONObject params = new JSONObject();
		params.put("openid", userId);
		params.put("taskid", taskId);
		params.put("markTaskId", markTaskId);
		params.put("type", 1);
		params.put("step", step);
		params.put("opTime", new Date());
		return Rpc.httpCall("/v1/usertask/task/operation").post(params.toString());
	}

	public ApiResult delGiveUpResult(String markTaskId, String taskId) throws Exception {
		if (StringEx.stringIsNullOrEmpty(markTaskId) || StringEx.stringIsNullOrEmpty(taskId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		// Deletes history results in batch for one mark task; both ids are required.
		return Rpc.httpCall("/v1/history/result/info/batch").addUrl("markTaskId", markTaskId).addUrl("taskId", taskId)
				.delete();
	}

	public ApiResult updateCheckTotal(JSONObject jsonObject, String userId) throws Exception {
		// jsonObject must be non-null; it goes as the whole PUT body with userid in the URL.
		if (StringEx.stringIsNullOrEmpty(jsonObject.toString()) || StringEx.stringIsNullOrEmpty(userId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/bes/task/batch/update_check_total").addUrl("userid", userId)
				.put(jsonObject.toString());
	}

	public ApiResult getTaskExtend(String taskid) throws Exception {
		if (StringEx.stringIsNullOrEmpty(taskid)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		return Rpc.httpCall("/v1/bes/task/extend").addUrl("taskId", taskid).get();
	}

	public ApiResult assignTask(String taskId, String batchId, String userId, Integer step, String data)
			throws Exception {
		// Keys the user as userId (capital I) here, and String.valueOf turns a null step into
		// "null".
		return Rpc.httpCall("/v1/marker-task-data/assign").addUrl("taskId", taskId).addUrl("batchId", batchId)
				.addUrl("userId", userId).addUrl("step", String.valueOf(step)).put(data);
	}

	public ApiResult transfer(String taskId, String markTaskId, String userId) throws Exception {
		// Also keys the user as userId; bodyless PUT with no checks.
		return Rpc.httpCall("/v1/marker-task-data/transfer").addUrl("taskId", taskId).addUrl("markTaskId", markTaskId)
				.addUrl("userId", userId).put();
	}

	public ApiResult restoreTask(String taskId, String markTaskId) throws Exception {
		return Rpc.httpCall("/v1/marker-task-data/restore-assign").addUrl("taskId", taskId)
				.addUrl("markTaskId", markTaskId).put();

	}

	/**
	 * Throws instead of returning an error result: IllegalArgumentException for a missing id, and
	 * Exception carrying the data text when the call fails. On success the data is parsed as a
	 * JSON array of MarkTask.
	 */
	public List<MarkTask> getUncompletedTaskByUser(String userId, String taskId) throws Exception {
		if (StringEx.stringIsNullOrEmpty(userId) || StringEx.stringIsNullOrEmpty(taskId)) {
			throw new IllegalArgumentException(String.format("userId或taskId不能为空【userId=%s,taskId=%s】", userId, taskId));
		}
		ApiResult apiResult = Rpc.httpCall("/v1/marker-task-data/marking-task").addUrl("taskId", taskId)
				.addUrl("userid", userId).get();
		if (!apiResult.isSuccess()) {
			throw new Exception(String.valueOf(apiResult.getData()));
		}
		return JSON.parseArray(String.valueOf(apiResult.getData()), MarkTask.class);
	}

	public ApiResult listResultByBatchId(String taskId, String batchId, int reStep, int leStep, String search,
			String rule) throws Exception {
		return Rpc.httpCall("/v1/history/result/info/batch/newest").addUrl("taskId", taskId).addUrl("batchId", batchId)
				.addUrl("reStep", String.valueOf(reStep)).addUrl("leStep", String.valueOf(leStep))
				.addUrl("search", search).addUrl("rule", rule).get();
	}

	/**
	 * Uses the same step for reStep and leStep, with search "createTime" and rule "ASC"; for
	 * example step 2 sends reStep=2 and leStep=2.
	 */
	public ApiResult listResultByBatchId(String taskId, String batchId, int step) throws Exception {
		return listResultByBatchId(taskId, batchId, step, step, "createTime", "ASC");
	}

	/**
	 * Asks for the user's entries with progressType 0 in the given task and step. Returns true
	 * only when the call succeeds and its list array holds at least one entry, and false when the
	 * call fails.
	 */
	public boolean isExistMarkingTaskOfTask(String userId, String taskId, String step) throws Exception {
		ApiResult apiResult = Rpc.httpCall("/v1/marker-task-data/task/list/by_user").addUrl("userid", userId)
				.addUrl("progressType", "0").addUrl("taskId", taskId).addUrl("step", step).get();
		if (apiResult.isSuccess()) {
			JSONArray tempArray = JSONObject.parseObject(apiResult.getData().toString()).getJSONArray("list");
			if (tempArray.size() > 0) {
				return true;
			}
		}
		return false;
	}
}
