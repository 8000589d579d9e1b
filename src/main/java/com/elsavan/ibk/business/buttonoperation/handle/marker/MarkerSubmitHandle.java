package com.elsavan.ibk.business.buttonoperation.handle.marker;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * @Description :  打标员 提交
 */
public abstract class MarkerSubmitHandle extends BaseTool {

    /**
     * @Description : 提交时参数校验 、版本走向处理、打点数据及状态处理
     * @param userid
     * @param taskId      : 批次
     * @param markTaskId : 打标员任务id
     * @param step          : 当前步骤
     * @param data : 按钮提交传参
     * @return : {@link ApiResult}
     */
    public abstract ApiResult handle(String userid, String taskId, String markTaskId, Integer step, String data) throws Exception;
}
