/*
 * Maps the /com/mark endpoints for marking tasks. Each working endpoint passes its request values
 * to an optionally injected handler bean and returns that handler's ApiResult. Some endpoints
 * first check their required parameters and return an empty-parameter error before the handler
 * runs. Any exception from a handler, including the one raised when no handler bean is present,
 * becomes a component-error result. Request bodies arrive as raw strings and are forwarded without
 * parsing.
 */
package com.elsavan.ibk.business.marker.api;

import com.elsavan.ibk.business.marker.handle.MarkFileInfoHandle;
import com.elsavan.ibk.business.marker.handle.MarkTaskDetailHandle;
import com.elsavan.ibk.business.marker.handle.MarkerIssueHandle;
import com.elsavan.ibk.business.marker.handle.MarkerOperationHandle;
import com.elsavan.ibk.business.marker.handle.MarkerRecycleHandle;
import com.elsavan.ibk.business.marker.handle.MarkerRepulseHandle;
import com.elsavan.ibk.business.marker.handle.MarkerSubmitHandle;
import com.elsavan.ibk.business.marker.handle.MarkerTaskDataHandle;
import com.elsavan.ibk.business.marker.handle.MarkerTransferHandle;
import com.elsavan.ibk.business.marker.handle.SaveMarkResultHandle;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseApi;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>标注任务相关类</p>
 */
@RestController
@RequestMapping("/com/mark")
public class MarkController extends BaseApi {

    /**
     * Every handler is optional; a missing bean leaves its field null, so the matching endpoint
     * throws a NullPointerException that its catch turns into a component error.
     */
    @Autowired(required = false)
    private SaveMarkResultHandle saveMarkResultHandle;

    @Autowired(required = false)
    private MarkerIssueHandle markerIssueHandle;

    @Autowired(required = false)
    private MarkerRecycleHandle markerRecycleHandle;

    @Autowired(required = false)
    private MarkerSubmitHandle markerSubmitHandle;

    @Autowired(required = false)
    private MarkTaskDetailHandle markTaskDetailHandle;

    @Autowired(required = false)
    private MarkerOperationHandle markerOperationHandle;

    @Autowired(required = false)
    private MarkerTransferHandle markerTransferHandle;

    @Autowired(required = false)
    private MarkFileInfoHandle markFileInfoHandle;

    @Autowired(required = false)
    private MarkerTaskDataHandle markerTaskDataHandle;

    @Autowired(required = false)
    private MarkerRepulseHandle markerRepulseHandle;

    /**
     * 获取标注数据
     */
    @GetMapping("/info")
    public ApiResult getMarkTaskData(String userid, String taskId, String markTaskId) {
        // No parameters are checked before the handler call, so any of the three may reach it as
        // null.
        try {
            return markerTaskDataHandle.handle(userid, taskId, markTaskId);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }


    /**
     * 保存标注接口
     */
    @PostMapping("/saveresult")
    public ApiResult saveMarkResult(String userid, String taskId, String markTaskId, String markFileId, String step, @RequestBody String data) {
        try {
            // data is the raw request body, and @RequestBody makes it required by default, so
            // Spring rejects a request without a body before this method runs.
            return saveMarkResultHandle.handle(userid, taskId, markTaskId, markFileId, step, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 获取任务详情信息
     */
    @GetMapping("/mark_task_detail")
    public ApiResult getMarkTaskDetail(String userid, String data) {
        try {
            // Because this is a GET, userid and data are query parameters; neither is checked, so
            // both may be passed on as null.
            return markTaskDetailHandle.handle(userid, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 创建自检任务
     */
    @PostMapping("/self/inspection")
    public ApiResult createSelfInspection() {
        return null;
    }

    @PutMapping("/recycle")
    public ApiResult recycle(String taskId, String userid, String markTaskId, String source) {
        // source is only null-checked, so an empty source string passes, while the three ids must
        // be non-empty.
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId) || source == null) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markerRecycleHandle.handle(taskId, userid, markTaskId, source);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }


    @PostMapping("/transfer")
    public ApiResult transfer(String taskId, String userid, String sid, String markTaskId, @RequestBody(required = false) String data) {
        // sid is not checked and may reach the handler as null; Spring treats the body as
        // optional, but a missing or empty body fails the isEmpty check and returns the
        // empty-parameter error.
        if (StringUtils.isEmpty(taskId) || StringUtils.isEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId) || StringUtils.isEmpty(data)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markerTransferHandle.handle(taskId, userid, sid, markTaskId, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }


    /**
     * 多阶段任务推进按钮
     */
    @PutMapping("/phasehandle")
    public ApiResult phaseHandle() {
        return null;
    }

    /**
     * 标注完成
     */
    @PostMapping("/submit")
    public ApiResult submitTask(String userid, @RequestBody String data){
        try {
            // The body is required by @RequestBody, and userid is passed on without a check.
            return markerSubmitHandle.handle(userid, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 获取自建任务
     */
    @GetMapping("/self/tasklist")
    public ApiResult getSelfTaskList() {
        return null;
    }

    /**
     * 获取结果校验
     */
    @GetMapping("/correct")
    public ApiResult correctCal() {
        return null;
    }

    @PostMapping("/dataextract")
    public ApiResult dataExtract() {
        return null;
    }

    /**
     * 发布任务
     */
    @PostMapping("/issue")
    public ApiResult issueTask(String taskId, String userid, @RequestBody(required = false) String data, String step) {
        // Spring treats the body as optional, so a missing body arrives as null and is caught by
        // the data check; step is not checked and may be null.
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(data)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markerIssueHandle.handle(taskId, userid, data, step);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 标注员点击按钮事件
     */
    @PutMapping("/updateStatus")
    public ApiResult upadateStatus(String userid, String taskId, String markTaskId, Integer flag) {
        // flag is an Integer, so a missing query value arrives as null rather than 0, and this
        // check rejects it.
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId) || flag == null) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markerOperationHandle.handle(userid, taskId, markTaskId, flag);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 查看标注结果
     */
    @GetMapping("/viewresult")
    public ApiResult getMarkResult() {
        return null;
    }

    /**
     * 获取标注文件信息
     */
    @GetMapping("/file/info")
    public ApiResult markFileInfo(String userid, String taskId, String markTaskId, String markFileId, Integer step){
        // userid and step are not checked; when the step query value is absent, the handler
        // receives null rather than 0.
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(markTaskId) || StringEx.stringIsNullOrEmpty(markFileId)) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markFileInfoHandle.handle(userid, taskId, markTaskId, markFileId, step);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }

    /**
     * 任务打回
     */
    @PutMapping("/repulse")
    public ApiResult repulse(String userid, String taskId, String markTaskId, @RequestBody(required = false) String data) {
        // data is only null-checked, not checked for emptiness like the ids, so any body that is
        // present reaches the handler.
        if (StringEx.stringIsNullOrEmpty(taskId) || StringEx.stringIsNullOrEmpty(userid) || StringEx.stringIsNullOrEmpty(markTaskId) || data == null) {
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
        }
        try {
            return markerRepulseHandle.handle(userid, taskId, markTaskId, data);
        } catch (Exception e) {
            return error(Const.COMPANT_ERROR_CODE, "业务组件出错");
        }
    }


}
