/*
 * Base for handlers that return batch file data from a user id and a data string. Subclasses
 * implement handle and can share one lazily built BatchTool through getInstance.
 */
package com.elsavan.ibk.business.task.handle;

import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * MPS：获取BATCH相关文件
 */
public abstract class GetBatchFileHandle extends BaseTool {
    /**
     * Holds this class's own instance, separate from the one SaveBatchHandle builds and from the
     * Spring-managed batchTool bean.
     */
    private static volatile BatchTool batchTool;

    public static BatchTool getInstance(){
        if(null==batchTool){
            synchronized(BatchTool.class){
                if(null==batchTool){
                    batchTool=new BatchTool();
                }
            }
        }
        return batchTool;
    }


    /**
     * 提供获取BatchFile的函数
     * @param userId
     * @param data
     * @return 文件列表数据
     * @throws Exception
     */
    public abstract ApiResult handle(String userId, String data) throws Exception;

}
