/*
 * Contract for the send-back step: implementations take userid, taskId and markTaskId and return
 * an ApiResult.
 */
package com.elsavan.ibk.business.buttonoperation.handle.marker;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * @Description :  打标员回流操作
 */
public abstract class MarkerRepulseHandle extends BaseTool {

    public abstract ApiResult handle(String userid, String taskId, String markTaskId) throws Exception;
}
