/*
 * Spring component whose single call POSTs data to the marker-task repulse path, with userid,
 * taskid, step and markTaskId in the URL.
 */
package com.elsavan.ibk.business.buttonoperation.tool.marker;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

@Component
public class MarkerGiveUpHandleTool extends BaseTool {

    /**
     * 走向回流接口
     * @return
     * @throws Exception
     */
    public ApiResult markerGiveUp(String userid, String taskId, String markTaskId, Integer step, String data) throws Exception {

        // String.valueOf turns a null step into the text "null" instead of dropping the parameter.
        return Rpc.httpCall("/v1/marker-task-data/info/repulse")
                .addUrl("userid", userid).addUrl("taskid", taskId).addUrl("step", String.valueOf(step))
                .addUrl("markTaskId", markTaskId).post(data);
    }


}
