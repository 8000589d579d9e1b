/*
 * Wraps the batch, task-file and marker-task-data RPC endpoints. Many public methods reject
 * missing arguments with an EMPTY_PARAM_CODE error, then build an Rpc call with URL parameters
 * and, for POST and PUT, a JSON text body. Most methods return the call's ApiResult as it came.
 * getBatchInfo, getBatchList and getOnlineOrderByPriority reshape it, and createBatch and
 * getOnlineOrderByPriority throw on failure rather than returning the error. The class holds only
 * static final constants, so the Spring bean and the instances built by the handle base classes
 * behave alike.
 */
package com.elsavan.ibk.business.task.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.task.entity.Batch;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component("batchTool")
public class BatchTool extends BaseTool {
    private static final String BATCH_ID = "batchId";
    /**
     * TASK_ID through STATUS are the six keys combinationJSon keeps out of extend. EXTEND names
     * the nested object it adds.
     */
    private static final String TASK_ID = "taskId";
    private static final String BATCH_NAME = "batchName";
    private static final String MARK_STANDARD = "markStandard";
    private static final String FILE_STATUS = "fileStatus";
    private static final String PRIORITY = "priority";
    private static final String STATUS = "status";
    private static final String EXTEND = "extend";
    /**
     * Type codes compared against the int type argument: 1 selects add in saveBatch, and 2 selects
     * overwrite in saveBatchFile.
     */
    private static final Integer ADD_TYPE = 1;
    private static final Integer UPDATE_TYPE = 2;
    private static final String FILENUM = "fileNum";
    private static final String FILESIZE = "fileSize";
    private static final String TASK_NAME = "taskName";

    /**
     * MPS：*******保存batch（新增或编辑）
     * @param taskid
     * @param userid
     * @return
     * @throws Exception
     */
    @Deprecated
    public ApiResult saveBatch(String taskid, String userid, String data, int type) throws Exception {

        ApiResult result;
        // Comparing an int with an Integer unboxes it, so this is a numeric test. Any type other
        // than 1, e.g. 0 or 2, takes the edit path.
        if (type == ADD_TYPE) {
            result = addbatch(taskid, userid, data);
        } else {
            result = editBatch(taskid, userid, data);
        }
        return result;
    }

    /**
     * 创建batch
     */
    public String createBatch(String userId, String data) throws Exception {
        // POSTs data as the body with only userid in the URL. The reply's data is returned as
        // text, e.g. a numeric 42 becomes "42", and null data becomes "null".
        ApiResult result = Rpc.httpCall("/v1/bes/task/batch").addUrl("userid", userId).post(data);
        // A failure throws, with the reply's data text as the message, so callers never get an
        // error ApiResult from this method.
        if (!result.isSuccess()) {
            throw new Exception(String.valueOf(result.getData()));
        }
        return String.valueOf(result.getData());
    }

    /**
     * MPS：*******保存batch文件清单
     * @param taskid
     * @param userid
     * @return
     * @throws Exception
     */
    public ApiResult saveBatchFile(String taskid, String userid, String data, int type) throws Exception {

        // userid is not checked here and is sent as given.
        if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(data)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        // Type 2 adds iscover=true to the same POST. Any other type posts without it.
        if (type == UPDATE_TYPE) {
            return Rpc.httpCall("/v1/taskfile/info").addUrl("taskId", taskid)
                    .addUrl("userid", userid).addUrl("iscover", "true").post(data);
        }
        return Rpc.httpCall("/v1/taskfile/info").addUrl("taskId", taskid)
                .addUrl("userid", userid).post(data);
    }

    /**
     * MPS：获取task的文件列表
     * @param taskid
     * @param batchid
     * @return
     */
    public ApiResult getTaskFileList(String taskid, String batchid, String userid) throws Exception {
        // All three ids are required. getFileList in BatchExportTool queries the same endpoint
        // with paging instead.
        if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(batchid)||StringEx.stringIsNullOrEmpty(userid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        return Rpc.httpCall("/v1/taskfile/info").addUrl("taskId", taskid).addUrl("batchId", batchid).addUrl("userid", userid).get();
    }

    /**
     * 获取taskFileList
     * @param taskid
     * @param batchid
     * @param userid
     * @param extend
     * @return
     * @throws Exception
     */
    public ApiResult getTaskFileList(String taskid, String batchid, String userid, String extend) throws Exception {
        // Same request as the three-argument overload plus the extend parameter, which is not
        // checked.
        if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(batchid)||StringEx.stringIsNullOrEmpty(userid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        return Rpc.httpCall("/v1/taskfile/info").addUrl("taskId", taskid).addUrl("batchId", batchid).addUrl("extend",extend).addUrl("userid", userid).get();
    }

    /**
     * 获取批次信息，返回查询结果中的第一个批次
     * @param taskid
     * @param batchid
     * @param userid
     * @return
     * @throws Exception
     */
    public ApiResult getBatchInfo(String taskid, String batchid, String userid) throws Exception {
        // The response data is expected to be a JSON array text. Only its first element is
        // returned, and an empty array gives success(null). A failure is returned as it came.
        ApiResult result = Rpc.httpCall("/v1/bes/task/batch").addUrl("taskId", taskid).addUrl("batchId", batchid).addUrl("userId", userid).addUrl("dealType", "default").get();
        if (!result.isSuccess()) {
            return result;
        }
        // The data is parsed from its text form, so it can be a JSON string or a fastjson
        // JSONArray, whose toString gives JSON text.
        JSONArray jsonArray = JSONArray.parseArray(result.getData().toString());
        // E.g. data [{"batchId":"b1"},{"batchId":"b2"}] yields success carrying the b1 object.
        if (jsonArray.size()>0) {
            return success(jsonArray.get(0));
        } else {
            return success(null);
        }
    }

    /**
     * 更新batch统计数据
     * @param batchid
     * @param userid
     * @param fileNum
     * @param fileSize
     * @return
     * @throws Exception
     */
    public ApiResult updateBatchStatistics(String batchid, String userid, Long fileNum, Long fileSize, Integer status) throws Exception {
        // Only batchid and userid are checked. fileNum and fileSize have toString called on them,
        // so they must be non-null, while a null status is sent as the text null.
        if (StringEx.stringIsNullOrEmpty(batchid) || StringEx.stringIsNullOrEmpty(userid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/bes/task/batchFile").addUrl("batchId", batchid)
                .addUrl("fileNum", fileNum.toString())
                .addUrl("fileSize", fileSize.toString())
                .addUrl("status", String.valueOf(status))
                .put();
    }

    public ApiResult updateBatchFileStatus(String batchId, Integer fileStatus) throws Exception {
        // Both arguments are required, and fileStatus is sent as decimal text.
        if (null == fileStatus || StringEx.stringIsNullOrEmpty(batchId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/bes/task/batchFileStatus")
                .addUrl("fileStatus", String.valueOf(fileStatus))
                .addUrl("batchId", batchId)
                .put();
    }

    /**
     * 批次列表
     * @param taskid
     * @return
     * @throws Exception
     */
    public ApiResult getBatchList(String taskid, String userid, Integer status) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        // status + "" sends a null status as the text null.
        ApiResult result = Rpc.httpCall("/v1/bes/task/batch").addUrl("taskId", taskid).addUrl("userid", userid).addUrl("status", status + "").get();
        // On success only the data is kept, rewrapped as a success result. A failure is returned
        // as it came.
        return result.isSuccess() ? success(result.getData()) : result;
    }

    /**
     * MPS：编辑batch内容
     * @param taskid
     * @param userid
     * @param data
     * @return
     * @throws Exception
     */
    private ApiResult editBatch(String taskid, String userid, String data) throws Exception {

        // Only userid goes in the URL and data is the PUT body; taskid is not sent.
        return Rpc.httpCall("/v1/bes/task/batch").addUrl("userid", userid).put(data);
    }

    /**
     * MPS：添加batch
     * @param taskid
     * @param userid
     * @param data
     * @return
     * @throws Exception
     */
    private ApiResult addbatch(String taskid, String userid, String data) throws Exception{

        // Same endpoint and body as createBatch, but this returns the raw result instead of
        // throwing on failure. taskid is not sent.
        return Rpc.httpCall("/v1/bes/task/batch").addUrl("userid", userid).post(data);

    }

    /**
     * PUTs data as the body with userid in the URL, checks nothing first and returns the reply
     * unchanged.
     */
    public ApiResult updateMarkProgress(String userId, String data) throws Exception {

        return Rpc.httpCall("/v1/bes/task/batch/update_progress_count")
                .addUrl("userid", userId)
                .put(data);
    }


    /**
     * 组合任务,将自定义字段丢到extend里
     * @return
     */
    private JSONObject combinationJSon(String data) {
        JSONObject json = JSON.parseObject(data);

        // Every key other than the six reserved ones is copied into extend and also kept at the
        // top level, e.g. {"taskId":"t1","color":"red"} becomes
        // {"taskId":"t1","color":"red","extend":{"color":"red"}}.
        JSONObject extend = new JSONObject();
        for (Map.Entry<String,Object> entry:json.entrySet()
                ) {
            if (entry.getKey().equals(TASK_ID) || entry.getKey().equals(BATCH_NAME) ||
                    entry.getKey().equals(MARK_STANDARD) || entry.getKey().equals(FILE_STATUS) ||
                    entry.getKey().equals(PRIORITY) || entry.getKey().equals(STATUS)) {
                continue;
            }

            extend.put(entry.getKey(),entry.getValue());
        }

        // extend is added only after the loop, so it never contains itself. An input key named
        // extend is first copied inside the new object and then replaced at the top level.
        json.put(EXTEND, extend);

        return json;
    }

    /**
     * 更新check total
     * @param userid
     * @param data
     * @return
     * @throws Exception
     */
    public ApiResult updateBatchCheckTotal(String userid, String data) throws Exception {
        // PUTs data with userid in the URL and returns the reply unchanged, with no argument
        // check.
        return Rpc.httpCall("/v1/bes/task/batch/update_check_total")
                .addUrl("userid", userid)
                .put(data);
    }

    /**
     * 获取任务下的batchlist
     * @param taskId
     * @return
     * @throws Exception
     */
    public ApiResult getBatchListByTask(String taskId) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // The delFlag=0 filter is the only difference from getBatchExtend, which queries the same
        // endpoint without it.
        return Rpc.httpCall("/v1/bes/task/batch")
                .addUrl("taskId", taskId)
                .addUrl("delFlag", "0")
                .get();
    }

    public ApiResult getBatchExtend(String taskId) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/bes/task/batch")
                .addUrl("taskId", taskId)
                .get();
    }

    /**
     * 根据taskid、batchid获取markdata
     * @param userId
     * @param taskId
     * @param batchId
     * @return
     * @throws Exception
     */
    public ApiResult getMarkTaskData(String userId, String taskId, String batchId) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId) || StringEx.stringIsNullOrEmpty(batchId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Uses the lower-case userid key, while getMarkInfo, getUserTest and getUserUnCompletion
        // send userId to the same endpoint.
        return Rpc.httpCall("/v1/marker-task-data/info/list")
                .addUrl("userid", userId)
                .addUrl("taskId", taskId)
                .addUrl("batchId", batchId)
                .get();
    }


    /**
     * 获取批次信息（历史记录）
     * @param taskId
     * @return
     * @throws Exception
     */
    public ApiResult getBatchInfo(String taskId, String markTaskId) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(markTaskId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Same endpoint as getExportResult in BatchExportTool, filtered here only by task and
        // markTaskId.
        return Rpc.httpCall("/v1/history/result/info/batch")
                .addUrl("taskId", taskId).addUrl("markTaskId", markTaskId).get();
    }

    public ApiResult getMarkInfo(String taskId, String batchId, String userId, String status, String step) throws Exception{
        // Only taskId and batchId are checked; userId, status and step are passed as given.
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(batchId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/marker-task-data/info/list")
                .addUrl("taskId", taskId)
                .addUrl("batchId", batchId)
                .addUrl("userId", userId)
                .addUrl("status", status)
                .addUrl("step", step)
                .get();
    }

    /**
     * 复审获取数据
     * @param taskId
     * @param userId
     * @param step
     * @return
     * @throws Exception
     */
    public ApiResult getCheck(String taskId,String userId,String step) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Reads from the assign endpoint, not the list endpoint used by the neighbouring methods.
        // step is not checked.
        return Rpc.httpCall("/v1/marker-task-data/info/assign")
                .addUrl("taskId", taskId)
                .addUrl("userId", userId)
                .addUrl("step", step)
                .get();
    }

    public ApiResult getUserTest(String taskId, String batchId, String userId, String tarUserId, String status, String step) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(batchId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Besides the list filters, this sends tarUserId; only taskId and batchId are checked.
        return Rpc.httpCall("/v1/marker-task-data/info/list")
                .addUrl("userId", userId)
                .addUrl("taskId", taskId)
                .addUrl("batchId", batchId)
                .addUrl("tarUserId", tarUserId)
                .addUrl("status", status)
                .addUrl("step", step)
                .get();
    }

    public ApiResult getUserUnCompletion(String taskId, String userId, String tarUserId, String baseOnly) throws Exception{
        if(StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Checks taskId and userId. tarUserId and baseOnly are passed as given, and no batch
        // filter is sent.
        return Rpc.httpCall("/v1/marker-task-data/info/list")
                .addUrl("userId", userId)
                .addUrl("taskId", taskId)
                .addUrl("tarUserId", tarUserId)
                .addUrl("baseOnly", baseOnly)
                .get();
    }

    public ApiResult getBatch(String batchId) throws Exception {
        if (StringEx.stringIsNullOrEmpty(batchId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Unlike the three-argument getBatchInfo, the reply is returned unchanged rather than
        // reduced to its first element, and no task or user filter is sent.
        return Rpc.httpCall("/v1/bes/task/batch")
                .addUrl("batchId", batchId).addUrl("dealType", "default").get();
    }

    /**
     * 获取可以上线的批次列表(按优先级排序)
     * @param taskId
     * @return
     */
    public List<Batch> getOnlineOrderByPriority(String taskId) throws Exception{
        if (StringEx.stringIsNullOrEmpty(taskId)) {
            // An empty taskId throws NullPointerException instead of returning an error result.
            throw new NullPointerException("taskId参数不能为空");
        }
        /**
         * 调用接口获取数据
         * 参数：任务id、状态、删除标识、冻结标识
         */
        ApiResult apiResult = Rpc.httpCall("/v1/bes/task/batch/priority").
                addUrl("taskId", taskId).
                addUrl("status", "4").
                addUrl("delFlag", "0").
                addUrl("frozen", "0").
                get();

        // A failed call throws, with the reply's data text as the message.
        if (!apiResult.isSuccess()) {
            throw new Exception(String.valueOf(apiResult.getData()));
        }

        // The data's text form is parsed as a JSON array of Batch objects, in the order the reply
        // lists them.
        return JSON.parseArray(String.valueOf(apiResult.getData()), Batch.class);
    }

}
