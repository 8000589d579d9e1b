/*
 * Exposes a GET endpoint at /com/common/files that passes the path and fileType query values to an
 * optionally injected GetFileHandle and returns its ApiResult. Any exception thrown along the way
 * becomes a component-error result.
 */
package com.elsavan.ibk.business.common.api;

import com.elsavan.ibk.business.common.handle.GetFileHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/com/common")
public class CommonController extends BaseApi {

    /**
     * Optional injection means this stays null when no GetFileHandle bean exists; the resulting
     * NullPointerException in getFile is caught and reported as a component error.
     */
    @Autowired(required = false)
    private GetFileHandle getFileHandle;

    /**
     * 获取文件内容
     */
    @GetMapping("/files")
    public ApiResult getFile(String path, Integer fileType) {
        try {
            return getFileHandle.handle(path, fileType);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }




}
