/*
 * Lists a batch's files: taskId and batchId are read from the JSON data, and the caller's userId
 * is passed to getTaskFileList.
 */
package com.elsavan.ibk.business.task.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * MPS：按 data 中的 taskId、batchId 获取batch文件列表
 */
@Component
public class GetBatchFileHandleImpl extends GetBatchFileHandle {

    @Override
    public ApiResult handle(String userId, String data) throws Exception {
        JSONObject json = JSON.parseObject(data);
        // The keys are the parent's TASKID1 and BATCHID1 constants. An absent key becomes null.
        return getInstance().getTaskFileList(json.getString(TASKID1), json.getString(BATCHID1), userId);
    }
}
