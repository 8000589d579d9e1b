/*
 * Plain data holder for one file in a batch task, with a getter and setter for each field. status
 * starts at 0 and createtime at the current time in milliseconds when the object is built, so both
 * have values before any setter runs. The other fields hold text such as a download URL, default,
 * machine and multi-dimensional split results, and information about assigned and updating users.
 */
package com.elsavan.ibk.business.task.entity;

public class TaskFile {
    /**
     * get_id and set_id keep the underscore, so bean-based mappers see this property as "_id".
     */
    private String   _id;           // 主键 oid
    private String   batchid;       // 批次 oid
    private String   name;          // 文件名
    /**
     * Defaults to 0 for a new object; setStatus may set it to null because the type is boxed.
     */
    private Integer status = 0;       // 状态
    private String   fileurl;       // 文件下载地址
    private String   fileinfo;      // 文件相关信息
    private String   defaultresult; // 默认切分结果
    private String   mda;           // 当前的多维结果数据
    private String   extend;        // 维度扩展文件信息
    private String   distributeinfo;// 被分配人员信息
    private String   updateinfo;    // 更新人员信息

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFileinfo() {
        return fileinfo;
    }

    public void setFileinfo(String fileinfo) {
        this.fileinfo = fileinfo;
    }

    /**
     * Returns epoch milliseconds taken when the object was built, unless setCreatetime replaced
     * it.
     */
    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public String getDefaultresult() {
        return defaultresult;
    }

    public void setDefaultresult(String defaultresult) {
        this.defaultresult = defaultresult;
    }

    public String getMda() {
        return mda;
    }

    public void setMda(String mda) {
        this.mda = mda;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getDistributeinfo() {
        return distributeinfo;
    }

    public void setDistributeinfo(String distributeinfo) {
        this.distributeinfo = distributeinfo;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

    /**
     * Holds the machine's split result, separate from defaultresult and mda.
     */
    public String getMachineresult() {
        return machineresult;
    }

    public void setMachineresult(String machineresult) {
        this.machineresult = machineresult;
    }

    /**
     * Declared after the accessors, but field initializers still run at construction, so
     * createtime is set when a TaskFile is created.
     */
    private Long     createtime = System.currentTimeMillis();    // 创建时间
    private String   machineresult; // 机器切分出的结果
}
