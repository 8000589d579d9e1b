/*
 * Takes a marker's submit POST and passes userid, taskId, markTaskId, step and the optional raw
 * body to MarkerSubmitHandle. It returns that handler's result, or a generic component error when
 * the handler throws.
 */
package com.elsavan.ibk.business.buttonoperation.api;

import com.elsavan.ibk.business.buttonoperation.handle.marker.MarkerSubmitHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description : 打标员 提交
 */
@RestController
@RequestMapping("/com/submit")
public class SubmitController extends BaseApi {

    @Autowired(required = false)
    private MarkerSubmitHandle markerSubmitHandle;

    /**
    * @Description : 打标员提交
    * @param clt_id
    * @param userid
    * @param taskId      : 批次
    * @param markTaskId : 打标任务id
    * @param step          : 当前步骤
    * @param data
    * @return : {@link ApiResult}
    */
    @PostMapping("/markerSubmit")
    public ApiResult markerSubmit(String clt_id, String userid, String taskId, String markTaskId, Integer step, @RequestBody(required = false) String data) {
        // No checks happen here: an absent step binds to null and an absent body leaves data null,
        // and both are handed on as they are.
        try {
            return markerSubmitHandle.handle(userid, taskId, markTaskId, step, data);
        }catch (Exception e){
            // The exception is dropped without logging, so only Const.COMPANT_ERROR_CODE reaches
            // the caller.
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

}
