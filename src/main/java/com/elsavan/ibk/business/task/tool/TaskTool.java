/*
 * Wraps the task service's read calls and returns each service reply as an ApiResult. Most methods
 * first check the required ids. A blank id returns a local error (code 500002 with the
 * empty-parameter message) and no request is sent. Otherwise the method joins a TaskAddress path,
 * adds the ids as URL parameters and issues a GET through Rpc. Parameter spellings differ from
 * endpoint to endpoint, so keep each name exactly as it is sent.
 */
package com.elsavan.ibk.business.task.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.common.address.TaskAddress;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

/**
 * 任务操作类
 */
@Component
public class TaskTool extends BaseTool {
	
	/**
	 * 得到任务详细信息
	 * @param taskId
	 * @return
	 * @throws Exception
	 */
	public ApiResult getTaskInfo(String taskId)throws Exception{
		// A null or empty id stops here, and the error result carries the message as its data.
		if(StringEx.stringIsNullOrEmpty(taskId))
            return error(Const.EMPTY_PARAM_CODE, Const.EMPTY_PARAM_MSG);
		// BASE_ADDRESS + "/id" gives "/v1/task/info/id", the same text as
		// TaskAddress.TASK_ID_ADDRESS. The id goes out under the lowercase name "taskid".
		return Rpc.httpCall(TaskAddress.BASE_ADDRESS + "/id").addUrl(TASKID, taskId).get();
	}

	/**
	 * 得到任务扩展信息，包括参数
	 * @param taskId
	 * @return
	 * @throws Exception
	 */
	public ApiResult getTaskExtend(String taskId)throws Exception{
		if(StringEx.stringIsNullOrEmpty(taskId))
            return error(Const.EMPTY_PARAM_CODE, Const.EMPTY_PARAM_MSG);
		// This endpoint takes the camel-case name "taskId" (TASKID1), not "taskid".
		return Rpc.httpCall(TaskAddress.TASK_EXTEND_ADDRESS).addUrl(TASKID1, taskId).get();
	}

	/**
	 * 得到任务的操作记录
	 * @param taskId
	 * @return
	 * @throws Exception
	 */
	public ApiResult getTaskOperation(String taskId) throws Exception {
		if(StringEx.stringIsNullOrEmpty(taskId))
            return error(Const.EMPTY_PARAM_CODE, Const.EMPTY_PARAM_MSG);
		// A single id is sent under the plural name "taskids".
		return Rpc.httpCall(TaskAddress.TASK_OPERATION).addUrl("taskids", taskId).get();
	}

	/**
	 * 得到任务权限控制数据
	 * @param taskId
	 * @return
	 * @throws Exception
	 */
	public ApiResult getTaskAuthInfo(String taskId) throws Exception {
		if(StringEx.stringIsNullOrEmpty(taskId))
            return error(Const.EMPTY_PARAM_CODE, Const.EMPTY_PARAM_MSG);
		// The task id goes out under the name "sourceid".
		return Rpc.httpCall(TaskAddress.TASK_AUTH).addUrl("sourceid", taskId).get();
	}

	/**
	 * 用户任务权限验证
	 * @param userId
	 * @param taskId
	 * @param step
	 * @return
	 * @throws Exception
	 */
	public ApiResult taskUserAuthCheck(String userId,String taskId,String step) throws Exception {
		// No empty check is made before this call. userId is sent twice, as "userid" and as
		// "userId", and step is passed through as text.
		return Rpc.httpCall(TaskAddress.USER_TASK_AUTHORITY)
				.addUrl(USERID, userId)
				.addUrl(USERID1, userId)
				.addUrl("sourceid", taskId)
				.addUrl(STEP, step)
				.get();
	}
	
	/**
	 * 得到放弃次数
	 * @param taskId
	 * @param userId
	 * @param step
	 * @return
	 * @throws Exception
	 */
	public ApiResult getGiveUpCount(String taskId,String userId, Integer step) throws Exception {
		// Only taskId and userId are checked; step is not.
		if( StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId))
            return error(Const.EMPTY_PARAM_CODE, Const.EMPTY_PARAM_MSG);
		// step+"" turns a step of 2 into "2" and a null step into the text "null". operationType
		// is always "1".
		return Rpc.httpCall(TaskAddress.GIVE_UP_COUNT).addUrl("userid", userId).addUrl("taskId", taskId).addUrl("step", step+"").
				addUrl("operationType", "1").get();
	}
}
