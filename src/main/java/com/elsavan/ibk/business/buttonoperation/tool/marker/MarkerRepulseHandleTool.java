/*
 * Spring component that sends one bodiless PUT to the marker-task give/up path, with userid,
 * taskId and markTaskId as query parameters, and returns the remote ApiResult.
 */
package com.elsavan.ibk.business.buttonoperation.tool.marker;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

/**
 * @Description :  打标员任务回流
 */
@Component
public class MarkerRepulseHandleTool extends BaseTool {

    public ApiResult markerRepulse(String userid, String taskId, String markTaskId) throws Exception {
        return Rpc.httpCall("/v1/marker-task-data/info/give/up")
                .addUrl("userid", userid).addUrl("taskId", taskId).addUrl("markTaskId", markTaskId).put();

    }
}
