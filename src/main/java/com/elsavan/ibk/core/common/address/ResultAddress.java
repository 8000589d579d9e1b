/*
 * Holds the result batch query path, the same text as MarkDataAddress.GET_RESULT.
 */
package com.elsavan.ibk.core.common.address;

public class ResultAddress {
	
	
	
	
	/**********************    接口定义    **********************/
	
	/**
	 * 查询标注结果
	 */
	public static final String RESULT = "/v1/history/result/info/batch";
}
