/*
 * Holds the relative path used to fetch marker-team member users.
 */
package com.elsavan.ibk.core.common.address;

public class MarkerTeamAddress {
	
	
	
	
	/**********************    接口定义    **********************/

	/**
	 * 获取标注团队成员用户
	 */
	public static final String GET_MEMBERS = "/v1/marker-team/member/users";
	
}
