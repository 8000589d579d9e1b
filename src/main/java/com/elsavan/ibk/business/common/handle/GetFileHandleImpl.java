/*
 * Fetches a file by path, giving TaskFileTool the path, the extension taken from it and the
 * requested fileType.
 */
package com.elsavan.ibk.business.common.handle;

import com.elsavan.ibk.business.task.tool.TaskFileTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 按路径获取文件，文件类型取路径的扩展名
 */
@Component
public class GetFileHandleImpl extends GetFileHandle {

    @Autowired
    private TaskFileTool taskFileTool;

    @Override
    public ApiResult handle(String path, Integer fileType) throws Exception {
        // The extension is the text after the last dot, without the dot: "a/b/c.json" gives
        // "json". A path without a dot gives null.
        return taskFileTool.getFile(path, StringUtils.getFilenameExtension(path), fileType);
    }
}
