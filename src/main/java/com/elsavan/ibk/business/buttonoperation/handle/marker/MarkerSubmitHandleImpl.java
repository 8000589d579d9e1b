/*
 * Handles the marker submit button. The JSON text in data is split into status, isNow, checkResult
 * and testResult, and these are passed with the ids to MarkerSubmitHandleTool. Like the repulse
 * button handler, it carries an explicit bean name because marker.handle holds a class with the
 * same simple name.
 */
package com.elsavan.ibk.business.buttonoperation.handle.marker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.buttonoperation.tool.marker.MarkerSubmitHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description :  打标员 提交（data：status、isNow、checkResult、testResult）
 */
@Component("buttonMarkerSubmitHandle")
public class MarkerSubmitHandleImpl extends MarkerSubmitHandle {

    @Autowired
    private MarkerSubmitHandleTool markerSubmitHandleTool;

    @Override
    public ApiResult handle(String userid, String taskId, String markTaskId, Integer step, String data) throws Exception {
        JSONObject json = JSON.parseObject(data);
        // Absent keys arrive as null; the markerSubmit test leaves out testResult. status and
        // isNow are read as strings, so a number 2 becomes "2". checkResult and testResult are
        // read as nested objects.
        return markerSubmitHandleTool.markerSubmit(userid, taskId, markTaskId, json.getString("status"),
                json.getString("isNow"), json.getJSONObject("checkResult"), json.getJSONObject("testResult"));
    }
}
