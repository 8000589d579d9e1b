/*
 * Keeps a running outcome for a request. Each helper calls record with a fixed code and success
 * flag. record appends a timestamped TimeMonitor, overwrites code and status, and returns the
 * flag, so a caller can write "return status.forbidError(msg)". The last call decides the current
 * code and status, while the list keeps every call in order.
 */
package com.elsavan.ibk.core.monitor;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestStatus {

    private static final Logger logger = LoggerFactory.getLogger(RequestStatus.class);
    /**
     * Shared with ProcessTrack, which formats it; entries are never removed here.
     */
    protected final List<TimeMonitor> debugs = new LinkedList<>();
    protected int code = 0;
    /**
     * Starts true, so a request with no recorded outcome counts as having no error.
     */
    protected boolean status = true;

    /**
     * 互资源不存在(即附件和容器是如何关联的都不存在)
     */
    public boolean contentForbidError(String msg) {
        return record(false, 415, msg);
    }

    /**
     * 更新或修改成功
     */
    public boolean createdSuccess(String msg) {
        return record(true, 201, msg);
    }

    /**
     * 权限不足错误
     */
    public boolean forbidError(String msg) {
        return record(false, 403, msg);
    }

    /**
     * 资源被锁定
     */
    public boolean lockedError(String msg) {
        return record(false, 423, msg);
    }

    /**
     * 关键参数缺失错误
     */
    public boolean missingParameterError(String msg) {
        return record(false, 412, msg);
    }

    /**
     * 未指定内容长度
     */
    public boolean noContentLengthError(String msg) {
        return record(false, 411, msg);
    }

    /**
     * 其他错误
     */
    public boolean otherError(int code, String msg) {
        return record(false, code, msg);
    }

    /**
     * 范围值不合规
     */
    public boolean rangeError(String msg) {
        return record(false, 416, msg);
    }

    /**
     * Final, so every helper and subclass goes through the same append-then-overwrite steps; e.g.
     * forbidError then success leaves code 200 and status true, with both entries kept.
     */
    public final boolean record(boolean status, int code, String msg) {
        this.debugs.add(new TimeMonitor(code, msg));
        this.status = status;
        this.code = code;
        return status;
    }

    /**
     * 互资源已被删除
     */
    public boolean resIsDeleteError(String msg) {
        return record(false, 410, msg);
    }

    /**
     * 互资源不存在(容器或附件)
     */
    public boolean resNotFindError(String msg) {
        return record(false, 404, msg);
    }

    /**
     * 语义错误(无法处理请求)
     */
    public boolean semanticError(String msg) {
        return record(false, 422, msg);
    }

    /**
     * 方法不支持错误(无法处理请求)
     */
    public boolean serverUnrealizedError(String msg) {
        return record(false, 501, msg);
    }

    /**
     * 处理正常
     */
    public boolean success(String msg) {
        return record(true, 200, msg);
    }

    /**
     * 内外容器均已存在
     */
    public boolean successButNotModify(String msg) {
        return record(true, 202, msg);
    }

    /**
     * 语法错误
     */
    public boolean syntaxError(String msg) {
        return record(false, 400, msg);
    }

    /**
     * 未授权错误
     */
    public boolean unauthorizedError(String msg) {
        return record(false, 401, msg);
    }

    /**
     * 普通提示信息(状态默认为false)
     */
    public boolean info(String msg) {
        // Code 0 with status false: hasError turns true, yet ProcessTrack.getErrors skips the
        // entry because 0 is below 300.
        return record(false, 0, msg);
    }

    /**
     * 服务器内部错误
     */
    public boolean serverError(Exception e, String msg) {
        logger.error("ser_error:" + msg, e);
        // Falls back to the exception message only when msg is null; an empty msg is kept.
        return record(false, 500, null == msg ? e.getMessage() : msg);
    }

    /**
     * 服务器内部错误
     */
    public boolean serverError(Exception e) {
        logger.error("ser_error:", e);
        return record(false, 500, e.getMessage());
    }

    /**
     * 服务器内部错误
     */
    public boolean serverError(String msg) {
        return record(false, 500, msg);
    }

}
