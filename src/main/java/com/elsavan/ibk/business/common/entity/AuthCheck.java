/*
 * Holds the inputs for an authorization check: four boolean flags named task, batch, medal and
 * markTask, the task, mark-task and batch ids, a mark-task status and the user id.
 * CommonTool.handleAuthCheck serializes an instance with fastjson and posts it, so the getter and
 * setter names decide the JSON field names sent to the backend.
 */
package com.elsavan.ibk.business.common.entity;

/**
 * There is no no-argument constructor, so every instance is built with all nine values at once;
 * the setters allow later changes.
 */
public class AuthCheck {
    /**
     * Primitive booleans default to false and are written to JSON under the names task, batch,
     * medal and markTask.
     */
    private boolean task;
    private boolean batch;
    private boolean medal;
    private boolean markTask;

    private String taskId;
    private String markTaskId;
    private String batchId;
    /**
     * Status is kept as a free-form string; no set of allowed values is enforced here.
     */
    private String markTaskStatus;
    private String userId;

    // 授权部分
    public AuthCheck(boolean task, boolean batch, boolean medal, boolean markTask, String taskId, String markTaskId, String batchId, String markTaskStatus, String userId) {
        // Arguments are stored as given, with no null or empty checks on any id.
        this.task = task;
        this.batch = batch;
        this.medal = medal;
        this.markTask = markTask;
        this.taskId = taskId;
        this.markTaskId = markTaskId;
        this.batchId = batchId;
        this.markTaskStatus = markTaskStatus;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isTask() {
        return task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public boolean isBatch() {
        return batch;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public boolean isMedal() {
        return medal;
    }

    public void setMedal(boolean medal) {
        this.medal = medal;
    }

    public boolean isMarkTask() {
        return markTask;
    }

    public void setMarkTask(boolean markTask) {
        this.markTask = markTask;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMarkTaskId() {
        return markTaskId;
    }

    public void setMarkTaskId(String markTaskId) {
        this.markTaskId = markTaskId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getMarkTaskStatus() {
        return markTaskStatus;
    }

    public void setMarkTaskStatus(String markTaskStatus) {
        this.markTaskStatus = markTaskStatus;
    }
}
