/*
 * Base for steps run after a batch file is saved. Subclasses implement handle with a user id and a
 * data string, and can reach a BatchTool through getInstance, which builds it on the first call.
 */
package com.elsavan.ibk.business.task.handle;

import com.elsavan.ibk.business.task.tool.BatchTool;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * MPS：自定义文件保存后的操作
 */
public abstract class SaveBatchHandle extends BaseTool {
    private static volatile BatchTool batchTool;

    /**
     * Double-checked locking: once the field is set, the volatile read skips the lock. The second
     * check, inside the lock on BatchTool.class, stops two threads from each building an instance.
     */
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
     * 文件保存后的处理
     * @param userid
     * @param data
     * @return 处理结果
     * @throws Exception
     */
    public abstract ApiResult handle(String userid, String data) throws Exception;

}
