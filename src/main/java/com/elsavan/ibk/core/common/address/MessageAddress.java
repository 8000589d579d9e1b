/*
 * Holds the relative path for sending message notifications.
 */
package com.elsavan.ibk.core.common.address;

public class MessageAddress {
	
	/**********************    接口定义    **********************/
	
	/**
	 * 发送消息通知
	 */
	public static final String SEND_MESSAGE_ADDRESS = "/v1/message/msg/list"; 
	
}
