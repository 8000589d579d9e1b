/*
 * Wraps calls to backend HTTP services through Rpc.httpCall: each method builds a URL with query
 * parameters, sends a GET, POST or PUT, and returns the backend's ApiResult as received. Most
 * lookups first reject a null or empty identifier with an empty-parameter error, so no network
 * call is made in that case. Single messages are wrapped in a one-element array, so both send
 * methods post to the same batch message endpoint.
 */
package com.elsavan.ibk.business.common.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.common.entity.AuthCheck;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

@Component
public class CommonTool extends BaseTool {


    public ApiResult getBaseTaskInfo(String taskid, String userid) throws Exception {
        // Both ids are required; a null or empty one returns the error without any network call.
        if (StringEx.stringIsNullOrEmpty(taskid) || StringEx.stringIsNullOrEmpty(userid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/task/info/id")
                .addUrl("taskid", taskid)
                .addUrl("userid", userid)
                .get();
    }

    public ApiResult getBaseBatchInfo(String batchId, String userId) throws Exception {
        if (StringEx.stringIsNullOrEmpty(batchId) || StringEx.stringIsNullOrEmpty(userId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // This is the same endpoint getTaskBatchInfo uses, but it looks up by batchId instead of
        // taskId, with dealType fixed to default.
        return Rpc.httpCall("/v1/bes/task/batch")
                .addUrl("batchId", batchId)
                .addUrl("userid", userId)
                .addUrl("dealType", "default")
                .get();

    }

    public ApiResult getTaskBatchInfo(String taskId, String userId) throws Exception {
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        return Rpc.httpCall("/v1/bes/task/batch")
                .addUrl("taskId", taskId)
                .addUrl("userid", userId)
                .addUrl("dealType", "default")
                .get();
    }

    public ApiResult getBaseMarkTaskInfo(String taskId, String userId, String markId) throws Exception {
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userId) || StringEx.stringIsNullOrEmpty(markId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // The user id is sent as currUid here, while the other lookups send it as userid.
        return Rpc.httpCall("/v1/markerTaskData/info")
                .addUrl("currUid", userId)
                .addUrl("taskid", taskId)
                .addUrl("markTaskId", markId)
                .get();
    }


    public ApiResult sendMsg(JSONObject json) throws Exception {
        // All four keys must be present, but only their presence is checked, so a key mapped to
        // null still passes; missing any one key returns a parameter error.
        if (json.containsKey("userId") && json.containsKey("title") && json.containsKey("content") && json.containsKey("createTime")) {
            // The single message goes into a one-element array because the endpoint is called with
            // dealType=batch and receives a list, the same form sendMsgByList posts.
            JSONArray array = new JSONArray(1);
            array.add(json);
            return Rpc.httpCall("/v1/message/msg/list")
                    .addUrl("dealType", "batch")
                    .post(array.toJSONString());
        }
        return error(Const.ERROR_PARAM_CODE, "参数错误");
    }

    public ApiResult sendMsgByList(JSONArray jsonArray) throws Exception {
        // Only an empty array is rejected; the elements are not checked for the keys that sendMsg
        // requires.
        if (jsonArray.isEmpty()) {
            return error(Const.ERROR_PARAM_CODE, "参数错误");
        }
        return Rpc.httpCall("/v1/message/msg/list")
                .addUrl("dealType", "batch")
                .post(jsonArray.toJSONString());
    }

    public ApiResult getCssFiles(String rid) throws Exception {
        if (StringEx.stringIsNullOrEmpty(rid)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // 获取文件数据
        JSONObject pathJson = new JSONObject(2);
        pathJson.put("rid", rid);
        pathJson.put("serial", 0);

        // The type css and fileType 1 values are fixed, so this method only ever requests css
        // files for the given rid.
        return Rpc.httpCall("/v1/be/common/files")
                .addUrl("path", pathJson.toJSONString())
                .addUrl("type", "css")
                .addUrl("fileType", "1")
                .get();
    }

    /**
     * Unlike the lookups, no parameters are validated here; data is sent as the PUT body as given.
     */
    public ApiResult updateTaskFile(String userId, String taskId, String data) throws Exception{
        return Rpc.httpCall("/v1/taskfile/info")
                .addUrl("userid", userId)
                .addUrl("taskId", taskId)
                .put(data);
    }

    /**
     * The whole AuthCheck is serialized with fastjson and posted as the body, with no query
     * parameters.
     */
    public ApiResult handleAuthCheck(AuthCheck authCheck) throws Exception {
        return Rpc.httpCall("/v1/handleAuthCheck")
                .post(JSON.toJSONString(authCheck));
    }
}
