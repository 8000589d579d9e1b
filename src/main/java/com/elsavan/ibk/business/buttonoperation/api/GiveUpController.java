/*
 * Receives a marker's request to abandon marking, checks its four parameters, and passes them to
 * MarkerRecycleHandle. It returns that handler's ApiResult, or a fixed component-error result.
 */
package com.elsavan.ibk.business.buttonoperation.api;

import com.elsavan.ibk.business.marker.handle.MarkerRecycleHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description : 放弃修改，放弃标注
*/
@RestController
@RequestMapping("/com/give/up")
public class GiveUpController extends BaseApi {

    /**
     * With required = false this stays null when no MarkerRecycleHandle bean exists; the call
     * below then throws, and the catch turns that into the component error.
     */
    @Autowired(required = false)
    private MarkerRecycleHandle markerRecycleHandle;

    @PostMapping("/markerGiveUp")
    public ApiResult markerGiveUp(String taskId, String userid, String markTaskId, String source) {
        // 参数校验
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId) ||source == null) {
            // Reached when taskId, userid or markTaskId fails StringEx.stringIsNullOrEmpty or
            // source is null; an empty source still passes.
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        try {
                return markerRecycleHandle.handle(taskId, userid, markTaskId, source);
        }catch (Exception e){
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }
}
