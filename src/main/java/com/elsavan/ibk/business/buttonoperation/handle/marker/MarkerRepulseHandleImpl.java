/*
 * Handles the marker repulse button by passing the user, task and mark-task ids unchanged to
 * MarkerRepulseHandleTool and returning its ApiResult as is. The explicit bean name keeps this
 * bean apart from the class with the same simple name in marker.handle, which would otherwise get
 * the same default bean name.
 */
package com.elsavan.ibk.business.buttonoperation.handle.marker;

import com.elsavan.ibk.business.buttonoperation.tool.marker.MarkerRepulseHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description :  打标员回流操作
 */
@Component("buttonMarkerRepulseHandle")
public class MarkerRepulseHandleImpl extends MarkerRepulseHandle {

    @Autowired
    private MarkerRepulseHandleTool markerRepulseHandleTool;

    @Override
    public ApiResult handle(String userid, String taskId, String markTaskId) throws Exception {
        return markerRepulseHandleTool.markerRepulse(userid, taskId, markTaskId);
    }
}
