/*
 * Abstract hook that a concrete bean implements to answer CommonController's file requests by path
 * and file type.
 */
package com.elsavan.ibk.business.common.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

public abstract class GetFileHandle extends BaseTool { 
    public abstract ApiResult handle(String path, Integer fileType) throws Exception;
}
