/*
 * Holds the relative path for the task assign service call.
 */
package com.elsavan.ibk.core.common.address;

public class MarkIssueAddress {
	
	
	
	
	/**********************    接口定义    **********************/

	/**
	 * 分配任务
	 */
	public static final String ASSIGN_ADDRESS = "/v1/be/task/assign";

	
}
