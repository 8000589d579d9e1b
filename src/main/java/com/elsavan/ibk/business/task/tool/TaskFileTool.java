/*
 * Fetches a file from the common files endpoint by path, type and file type and returns the RPC
 * reply as an ApiResult.
 */
package com.elsavan.ibk.business.task.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

/**
 * MPS：获取任务文件
 */
@Component
public class TaskFileTool extends BaseTool {

    /**
     * MPS：*******根据路径获取文件
     * @param path
     * @return
     * @throws Exception
     */
    public ApiResult getFile(String path,String type,Integer fileType) throws Exception {

        // path and type are checked, but fileType is not. Its toString is called, so a null
        // fileType throws NullPointerException before any request is made.
        if (StringEx.stringIsNullOrEmpty(path) || StringEx.stringIsNullOrEmpty(type)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        return Rpc.httpCall("/v1/be/common/files").addUrl("path", path).addUrl("type", type).addUrl("fileType", fileType.toString()).get();
    }


}
