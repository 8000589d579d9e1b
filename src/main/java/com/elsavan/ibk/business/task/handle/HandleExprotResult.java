package com.elsavan.ibk.business.task.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 *
 * MPS：处理导出得到的结果
 */
public abstract class HandleExprotResult extends BaseTool {

    /**
     * 处理导出
     * @param taskId
     * @param batchId
     * @param userId
     * @param data
     * @return 处理结果
     * @throws Exception
     */
    public abstract ApiResult handleResult(String taskId, String batchId, String userId, String data) throws Exception;
}
