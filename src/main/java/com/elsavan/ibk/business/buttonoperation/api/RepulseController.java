/*
 * Accepts a marker's PUT request to send a task back and delegates it to MarkerRepulseHandle;
 * nothing is checked here, so null parameters reach the handler unchanged.
 */
package com.elsavan.ibk.business.buttonoperation.api;

import com.elsavan.ibk.business.buttonoperation.handle.marker.MarkerRepulseHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description :  打标员回流操作
 */
@RestController
@RequestMapping("/com/repulse")
public class RepulseController extends BaseApi {

    /**
     * With required = false this is null when no handler bean exists, and the resulting exception
     * is caught below like any handler failure.
     */
    @Autowired(required = false)
    private MarkerRepulseHandle markerRepulseHandle;

    /**
     * @Description : 打标员回流操作
     * @param userid
     * @param taskId
     * @param markTaskId
     * @return : {@link ApiResult}
    */
    @PutMapping("/markerRepulse")
    public ApiResult markerRepulse(String userid, String taskId, String markTaskId) {
        try {
            // 执行回流操作
            return markerRepulseHandle.handle(userid, taskId, markTaskId);
        }  catch (Exception e){
            // The failure is logged through the logger inherited from BaseApi; the caller sees
            // only the generic code.
            logger.error("打标员回流操作失败", e);
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

}
