/*
 * Plain holder for a user's points record: six string fields, where userid and identity can only
 * be read through accessors, while type, status, audit and createTime can also be set. Every
 * value, the creation time included, is kept as a string, so no format or range is checked here.
 */
package com.elsavan.ibk.business.common.entity;

/**
 * 用户积分
 */
public class Integral {
    private String userid;     // 用户ID
    private String identity;   // 身份
    private String type;       // 积分类型
    private String status;     // 状态
    private String audit;      // 是否审核
    private String createTime; // 创建时间

    public String getUserid() {
        return userid;
    }

    public String getIdentity() {
        return identity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
