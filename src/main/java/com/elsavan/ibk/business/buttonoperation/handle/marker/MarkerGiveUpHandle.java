package com.elsavan.ibk.business.buttonoperation.handle.marker;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * @Description :  放弃标注步骤
 */
public abstract class MarkerGiveUpHandle extends BaseTool {

    /**
     * @Description : 放弃标注处理
     * @param userid
     * @param markTaskId : 打标员任务id
     * @return : {@link ApiResult}
     */
    public abstract ApiResult handle(String userid, String markTaskId) throws Exception;
}
