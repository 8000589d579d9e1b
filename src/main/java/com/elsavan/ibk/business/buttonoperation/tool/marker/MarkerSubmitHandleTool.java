/*
 * Wraps the remote services that a marker's submit flow relies on. Each method builds one
 * Rpc.httpCall to a fixed path, adds query parameters and sometimes a fastjson body, and sends a
 * GET, POST or PUT. All methods except updTaskProgress and updResultStatus return the remote
 * ApiResult; those two send asynchronously and return nothing. The only state is the
 * parameter-name constants, so the calls need no particular order. Several methods share one path
 * and differ only by HTTP method or by the dealType parameter.
 */
package com.elsavan.ibk.business.buttonoperation.tool.marker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

@Component
public class MarkerSubmitHandleTool extends BaseTool {
    private static final String USER_ID = "userid";

    private static final String TASK_ID = "taskId";
    /**
     * Lowercase variant used only by updUserTaskStatus; every other call in this class sends the
     * camel-case TASK_ID.
     */
    private static final String TASK_ID_S = "taskid";
    private static final String MARK_TASK_ID = "markTaskId";

    private static final String STEP = "step";
    /**
     * Used only by rates.
     */
    private static final String TYPE = "type";

    /**
     * Used only by the two task-list lookups.
     */
    private static final String PROGRESS_TYPE = "progressType";

    /**
     * Used only by updResultStatus.
     */
    private static final String LEFT_MARKTASKID = "leftMarkTaskId";

    /**
     * 标注员提交
     * @param userid
     * @param taskId
     * @param markTaskId
     * @param status
     * @param isNow
     * @return
     * @throws Exception
     */
    public ApiResult markerSubmit(String userid, String taskId, String markTaskId,
                                  String status, String isNow, JSONObject checkResult,
                                  JSONObject testResult) throws Exception {
        // The body carries taskId, markTaskId, status and isNow, while userid travels in the URL;
        // the two result objects are added only when non-null, so a caller can pass null for
        // either.
        JSONObject params = new JSONObject();
        params.put(TASK_ID, taskId);
        params.put(MARK_TASK_ID, markTaskId);
        params.put("status", status);
        params.put("isNow", isNow);
        if (checkResult != null) {
            params.put("checkResult", checkResult);
        }
        if (testResult != null) {
            params.put("testResult", testResult);
        }
        // Same path as submit, which posts a body the caller has already built.
        return Rpc.httpCall("/v1/marker-task-data/info/submit").addUrl(USER_ID, userid).
                post(JSONObject.toJSONString(params));
    }

    /**
     * 按请求体提交
     * @param userId
     * @param bodyParams
     * @return
     * @throws Exception
     */
    public ApiResult submit(String userId, JSONObject bodyParams) throws Exception {
        // bodyParams must be non-null; it is serialized exactly as given, and userid goes in the
        // URL.
        return Rpc.httpCall("/v1/marker-task-data/info/submit").addUrl(USER_ID, userId).
                post(bodyParams.toJSONString());
    }

    /**
     * @Description : 获取打标任务，根据progressType
     * @param userid
     * @param progressType
     * @return : {@link ApiResult}
     */
    public ApiResult getUserMarkTask(String userid, String progressType, String step) throws Exception {
        // Shares its path with getUserMarkTaskByTaskId; this variant filters by step instead of
        // taskId.
        return Rpc.httpCall("/v1/marker-task-data/task/list/by_user")
                .addUrl(USER_ID, userid).addUrl(PROGRESS_TYPE, progressType).addUrl(STEP, step).get();
    }

    /**
    * @Description : 查询用户所有打标任务，根据progressType和taskId
    * @param userid       :  user_id
    * @param progressType : 任务类型
     * @param taskId : 批次id
    * @return : {@link ApiResult}
    */
    public ApiResult getUserMarkTaskByTaskId(String userid, String progressType, String taskId) throws Exception {
        // taskId is sent under the camel-case TASK_ID key here.
        return Rpc.httpCall("/v1/marker-task-data/task/list/by_user")
                .addUrl(USER_ID, userid).addUrl(PROGRESS_TYPE, progressType).addUrl(TASK_ID, taskId).get();
    }

    /**
    * @Description : 更新用户任务状态
     * @param openid
     * @param taskid : 批次
     * @param status :  任务状态
    * @return : {@link ApiResult}
    */
    public ApiResult updUserTaskStatus(String openid, String taskid, String status) throws Exception {
        // openid is sent under the key openid, and taskid under the lowercase TASK_ID_S key.
        return Rpc.httpCall("/v1/usertask/user/info")
                .addUrl("openid", openid).addUrl(TASK_ID_S, taskid)
                .addUrl("status", status).put();
    }


    /**
    * @Description : 异步更新批次进度数量
    * @param fileNum : 文件数量
     * @param batchId : 批次
     * @param step :  步骤
    */
    public void updTaskProgress(String fileNum, String batchId, String step) throws Exception {
        // The body maps fileNum to count, batchId to batchId and step to type; for example, ("5",
        // "b1", "2") gives count "5", batchId "b1" and type "2", all as strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("count",fileNum);
        jsonObject.put("batchId",batchId);
        jsonObject.put("type",step);
        // Sent with putAsync and a callback that just returns true, so the response is not
        // examined and the caller gets nothing back.
        Rpc.httpCall("/v1/bes/task/batch/update_progress_count").putAsync(JSON.toJSONString(jsonObject), response -> true);
    }


    /**
    * @Description : 初始化文件状态
     * @param taskId
     * @param markTaskId
     * @param userId
    * @return : {@link ApiResult}
    */
    public ApiResult initialFileStatus(String taskId, String markTaskId, String userId) throws Exception {
        // A PUT with no body: all three identifiers go as query parameters.
        return Rpc.httpCall("/v1/marker-task-data/info/initialFileStatus")
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId).addUrl(USER_ID, userId).put();
    }

    /**
    * @Description : 批量查询历史结果
     * @param taskId
     * @param batchId
     * @param step : 当前步骤
     * @param stamp
     * @param isStatus : 记录状态
     * @param markTaskId : 打标任务id
    * @return : {@link ApiResult}
    */
    public ApiResult getMarkResult(String taskId, String batchId, String step, String stamp,
                                   String isStatus, String markTaskId) throws Exception {
        // Shares its path with getResul; here batchId, step, stamp and isStatus are added to
        // taskId and markTaskId.
        return Rpc.httpCall("/v1/history/result/info/batch")
                .addUrl("batchId", batchId).addUrl(TASK_ID, taskId).addUrl(STEP, step)
                .addUrl("stamp", stamp).addUrl("isStatus", isStatus).addUrl(MARK_TASK_ID, markTaskId)
                .get();
    }

    /**
     * @Description : 查询历史结果
     * @param taskId
     * @param markTaskId : 打标任务id
     * @return : {@link ApiResult}
     */
    public ApiResult getResul(String taskId, String markTaskId) throws Exception {
        // Omits the batchId, step, stamp and isStatus parameters that getMarkResult sends.
        return Rpc.httpCall("/v1/history/result/info/batch")
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId).get();
    }

    /**
    * @Description : 调用相似度接口
     * @param data
    * @return : {@link ApiResult}
    */
    public ApiResult rates(String data, String type) throws Exception {
        // data is posted as is, already serialized by the caller, with type in the URL.
        return Rpc.httpCall("/v1/com/similarity/list").addUrl(TYPE, type).post(data);
    }

    public ApiResult fileFinish(String taskId, String batchId, String userId, String data) throws Exception {
        // The text is wrapped in an object, so data "[1,2]" is sent as {"data":"[1,2]"}: a JSON
        // string, not a nested array.
        JSONObject object = new JSONObject();
        object.put("data",data);
        // The user key here is the literal userId, not the lowercase USER_ID used elsewhere.
        return Rpc.httpCall("/v1/taskfile/info/finish")
                .addUrl(TASK_ID, taskId).addUrl("batchId", batchId).addUrl("userId", userId)
                .put(JSON.toJSONString(object));
    }

    /**
     *  获取当前打标任务
     * @param userid
     * @param taskId
     * @param markTaskId
     * @return
     */
    public ApiResult getMarkTask(String userid, String taskId, String markTaskId) throws Exception {
        // The info/list path serves several calls, told apart by HTTP method and dealType. GET or
        // PUT with info is used here and in modifyMarkTaskStatus, PUT with accuracy in
        // updateFileAccuracy, and GET with list in the two list methods.
        return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl(USER_ID, userid)
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId).addUrl("dealType", "info").get();
    }

    /**
     * 修改打标员任务状态
     * @param userid
     * @param taskId
     * @param markTaskId
     * @param status
     * @return
     */
    public ApiResult modifyMarkTaskStatus(String userid, String taskId, String markTaskId,
                                          String status) throws Exception {
        JSONObject json = new JSONObject();
        // Integer.valueOf makes status a JSON number, so "2" becomes {"status":2}; a null or
        // non-numeric status throws NumberFormatException before any request is sent.
        json.put("status", Integer.valueOf(status));
        return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl(USER_ID, userid)
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId)
                .addUrl("dealType", "info").put(JSON.toJSONString(json));
    }

    /**
     * 获取使用者信息
     * @param userid
     * @return
     * @throws Exception
     */
    public ApiResult getUserInfo(String userid) throws Exception {
        // real and extend are always sent as true.
        return Rpc.httpCall("/v1/user/info")
                .addUrl(USER_ID, userid)
                .addUrl("real", "true")
                .addUrl("extend", "true").get();
    }


    /**
     * 获取使用者当前的文件
     * @param userid
     * @param taskId
     * @param markTaskId
     * @return
     */
    public ApiResult getMarkTaskFile(String userid, String taskId, String markTaskId) throws Exception {
        // Same parameters as getAllMarkTaskFile, but it uses the info/file path instead of
        // info/file/all.
        return Rpc.httpCall("/v1/marker-task-data/info/file").addUrl(USER_ID, userid)
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId).get();
    }

    /**
     * 获取使用者任务所有文件
     * @param userid
     * @param taskId
     * @param markTaskId
     * @return
     */
    public ApiResult getAllMarkTaskFile(String userid, String taskId, String markTaskId) throws Exception {
        return Rpc.httpCall("/v1/marker-task-data/info/file/all").addUrl(USER_ID, userid)
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId).get();
    }

    /**
     * 异步更新轨迹表状态
     * @param batchId
     * @param taskId
     * @param markTaskId
     * @param leftMarkTaskId
     * @param status
     * @throws Exception
     */
    public void updResultStatus(String batchId, String taskId, String markTaskId,
                                String leftMarkTaskId, String status, String step) throws Exception {
        // Posted asynchronously with a null body and a callback that returns null, so no result
        // comes back; leftMarkTaskId is sent alongside markTaskId.
        Rpc.httpCall("/v1/history/result/info/submit").addUrl(TASK_ID, taskId)
                .addUrl("batchId", batchId).addUrl(LEFT_MARKTASKID, leftMarkTaskId)
                .addUrl(MARK_TASK_ID, markTaskId).addUrl("status", status)
                .addUrl(STEP, step)
                .postAsync(null, response -> null);
    }

    /**
     * 更新文件准确率
     * @param taskId
     * @param markTaskId
     * @param data
     * @return
     * @throws Exception
     */
    public ApiResult updateFileAccuracy(String taskId, String markTaskId, String data) throws Exception {
        // No userid is sent; data is the caller's serialized body, sent as the PUT payload under
        // dealType accuracy.
        return Rpc.httpCall("/v1/marker-task-data/info/list")
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId)
                .addUrl("dealType", "accuracy").put(data);
    }

    /**
     * 查询打标训练批次下的子任务集
     * @param userId
     * @param taskId
     * @param markTaskId
     * @return
     * @throws Exception
     */
    public ApiResult listMarkTaskWithFiles(String userId, String taskId, String markTaskId) throws Exception {
        // Same parameters as getMarkTask, but with dealType list.
        return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl(USER_ID, userId)
                .addUrl(TASK_ID, taskId).addUrl(MARK_TASK_ID, markTaskId)
                .addUrl("dealType", "list").get();
    }

    /**
     * Same list query as listMarkTaskWithFiles, but keyed by batchId instead of markTaskId.
     */
    public ApiResult listMarkTaskByBatch(String userId, String taskId, String batchId) throws Exception {
        return Rpc.httpCall("/v1/marker-task-data/info/list").addUrl(USER_ID, userId)
                .addUrl(TASK_ID, taskId).addUrl("batchId", batchId)
                .addUrl("dealType", "list").get();
    }

    public ApiResult getTaskfileInfo(String userId, String taskId, String batchId) throws Exception {
        // page=false is always added, with taskId, userid and batchId as query parameters.
        return Rpc.httpCall("/v1/taskfile/info").addUrl(TASK_ID, taskId)
                .addUrl(USER_ID, userId).addUrl("batchId", batchId)
                .addUrl("page", "false").get();
    }


}
