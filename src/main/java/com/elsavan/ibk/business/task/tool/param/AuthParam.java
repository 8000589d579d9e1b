/*
 * Holds a task's permission settings: the mark and check allow flags (0 or 1) and the ids of the
 * assigned marker and checker teams, with plain getters and setters. BaseTool reads the declared
 * field names of this class, so that wipeOffKey can strip these keys from JSON.
 */
package com.elsavan.ibk.business.task.tool.param;

public class AuthParam {
	
	private Integer markstatus; // 标注权限，0 标注员不能标注 1 标注员可以标注
	
	private Integer checkstatus; // 检测权限，0 检测员不能检测 1 检测员可以检测
	
	private String markteamid; // 分配过的标注者

	private String checkteamid; // 分配过的检测人
	
	public Integer getMarkstatus() {
		return markstatus;
	}
	public void setMarkstatus(Integer markstatus) {
		this.markstatus = markstatus;
	}
	public Integer getCheckstatus() {
		return checkstatus;
	}
	public void setCheckstatus(Integer checkstatus) {
		this.checkstatus = checkstatus;
	}
	public String getMarkteamid() {
		return markteamid;
	}
	public void setMarkteamid(String markteamid) {
		this.markteamid = markteamid;
	}
	public String getCheckteamid() {
		return checkteamid;
	}
	public void setCheckteamid(String checkteamid) {
		this.checkteamid = checkteamid;
	}
}
