/*
 * Holds one medal data file that awaits extraction, as a plain bean with defaults only for status
 * and creation time. Several fields keep JSON as raw strings and are not parsed here, and the
 * class has no logic beyond its getters and setters.
 */
package com.elsavan.ibk.business.medal.entity;

/**
 * 需要清洗得抽取数据表信息
 */
public class MedalFile {
	/**
	 * Because of the leading underscore, the accessors are named get_id and set_id.
	 */
	private String _id;
	private String medalid;//勋章得id
	private String name;//文件名称
	/**
	 * A new instance starts at 0, meaning it still needs extraction. The type is a boxed Integer,
	 * so setStatus can also store null.
	 */
	private Integer status=0;//文件状态 0代表需要抽取数据   1表示已经提取完成过了数据,
	private String fileurl;//文件地址
	private String fileinfo;
	/**
	 * Holds the epoch milliseconds at which the object was built, so a bean saved later keeps that
	 * time unless setCreatetime replaces it.
	 */
	private Long createtime=System.currentTimeMillis();//创建时间
	private String defaultresult;//默认得标注结果
	//方便计算得数据
	private String mda;//抽取出来得数据(json格式)(可能带有多个json串)
	private String extend;//扩展字段
	/**
	 * The value is stored as raw JSON text, so changing a person's status means rewriting the
	 * whole string.
	 */
	private String distributeinfo;//分发人员情况(json)([{id:用户id,name:用户名称,status 0代表未开始，1代表完成}])
	private String updateinfo;//最近一次修改得日志
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getMedalid() {
		return medalid;
	}
	public void setMedalid(String medalid) {
		this.medalid = medalid;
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
	
}
