/*
 * REST endpoints for batch tasks that check required inputs and hand the work to injected handle
 * beans: creating a batch, listing a batch's files and exporting split results. Each endpoint
 * returns an EMPTY_PARAM_CODE error when a required value is null or empty. Any exception from the
 * handler is caught and turned into a COMPANT_ERROR_CODE error result instead of reaching Spring.
 * Only createTask logs the failure.
 */
package com.elsavan.ibk.business.task.api;

import com.elsavan.ibk.business.task.handle.GetBatchFileHandle;
import com.elsavan.ibk.business.task.handle.HandleExprotResult;
import com.elsavan.ibk.business.task.handle.SaveBatchHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TaskController extends BaseApi {

    @Autowired(required = false)
    private GetBatchFileHandle getBatchFileHandle;
    @Autowired(required = false)
    private HandleExprotResult handleExprotResult;
    @Autowired(required = false)
    private SaveBatchHandle saveBatchHandle;

    /**
     * 创建 task
     */
    @PostMapping("/com/task/batch/create")
    public ApiResult createTask(@RequestParam("userid") String userid, @RequestBody(required = false) String data){
        // The body is optional, so a missing body arrives as null and is rejected here rather than
        // by Spring.
        if(StringEx.stringIsNullOrEmpty(data)){
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        try{
            // userid is passed on unchecked, and whatever ApiResult the handler builds is returned
            // directly.
            return saveBatchHandle.handle(userid,  data);
        }catch (Exception e){
            // Only the exception message is logged, not the stack trace.
            logger.error("批次保存失败,{}",e.getMessage());
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 获取批次文件信息
     * @param data
     * @return
     */
    @GetMapping("/com/task/batch/file")
    public ApiResult getBatchFileList(@RequestParam("userid")String userId, String data) {
        if (StringEx.stringIsNullOrEmpty(data)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }

        try {
            return getBatchFileHandle.handle(userId, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 执行切分结果导出
     */
    @PostMapping("/com/task/batch/export")
    public ApiResult runExportResult(@RequestParam String taskId, @RequestParam String batchId, @RequestParam String userid, @RequestBody(required = false) String data){
        // userid is not checked for empty here; Spring rejects a missing one earlier because
        // @RequestParam makes it required.
        if(StringEx.stringIsNullOrEmpty(taskId)||StringEx.stringIsNullOrEmpty(batchId)||StringEx.stringIsNullOrEmpty(data)){
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try{
            return handleExprotResult.handleResult(taskId, batchId, userid, data);
        }catch (Exception e){
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }
}
