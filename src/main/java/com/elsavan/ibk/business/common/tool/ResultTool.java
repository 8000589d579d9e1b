/*
 * Fetches history results for a task and mark task from the backend, rejecting a null or empty id
 * with an empty-parameter error before any call.
 */
package com.elsavan.ibk.business.common.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

@Component
public class ResultTool extends BaseTool {

    public ApiResult getResult(String taskId, String markTaskId) throws Exception {
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(markTaskId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        // Both ids are sent as query parameters, and the ApiResult comes back as the backend sends
        // it.
        return Rpc.httpCall("/v1/history/result/info/batch").addUrl("taskId", taskId).addUrl("markTaskId", markTaskId)
                .get();
    }

}
