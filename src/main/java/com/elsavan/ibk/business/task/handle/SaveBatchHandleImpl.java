package com.elsavan.ibk.business.task.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * MPS：创建batch，返回创建的batch
 */
@Component
public class SaveBatchHandleImpl extends SaveBatchHandle {

    @Override
    public ApiResult handle(String userid, String data) throws Exception {
        // Creates a batch from the raw data for the user and wraps the created batch in a
        // successful result with success().
        return success(getInstance().createBatch(userid, data));
    }
}
