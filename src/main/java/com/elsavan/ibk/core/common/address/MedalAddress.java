/*
 * Holds the relative service paths for medal info, medal data, answers, search and result
 * comparison as string constants.
 */
package com.elsavan.ibk.core.common.address;

/**
 * BASE_ADDRESS and UPD_BASE_ADDRESS share "/v1/medal/info", and LIST_ADDRESS and INSER_MEDAL_INFO
 * share "/v1/medalData/medalInfo". MEDAL_RESULT_SIMILARITY is "/v1/com/similarity", while
 * MarkDataAddress.RATES adds "/list" to it.
 */
public class MedalAddress {
	
	/**********************    接口定义    **********************/
	
	/**
	 * 根据任务id获取任务文件列表
	 */
	public static final String FILE_LIST_ADDRESS = "/v1/medalData/fileList"; 
	
	/**
	 * 根据奖牌Id获取奖牌相关信息
	 */
	public static final String BASE_ADDRESS = "/v1/medal/info";

	/**
	 * 修改奖牌基本信息
	 */
	public static final String UPD_BASE_ADDRESS = "/v1/medal/info";
	
	/**
	 * 保存奖牌拓展数据
	 */
	public static final String EXTEND_ADDRESS = "/v1/medalData/info";
	
	/**
	 * 保存奖牌分析状态
	 */
	public static final String FILE_ADDRESS = "/v1/medalData/data";

	/**
	 * 保存奖牌已答题文件数据
	 */
	public static final String UPDATE_FILE_ADDRESS = "/v1/medalData/userData/files";
	
	/**
	 * 保存奖牌问答统计信息
	 */
	public static final String LIST_ADDRESS = "/v1/medalData/medalInfo";
	
	/**
	 * 提交答题结果
	 */
	public static final String MEDAL_ANSWER = "/v1/medalData/medalAnswer";
	
	/**
	 * 新增答题统计信息
	 */
	public static final String INSER_MEDAL_INFO = "/v1/medalData/medalInfo";
	
	/**
	 * 获取答题结果列表
	 */
	public static final String MEDAL_LIST = "/v1/medalData/resultList";
	
	/**
	 * 提交分析类型
	 */
	public static final String SUBMIT_AUTH_ADDRESS = "/v1/medalData/userData"; 
	
	/**
	 * 计算当前用户正确率接口地址
	 */
	public static final String SUBMIT_AUTH_RATE = "/v1/medalData/userData/rate";

	/**
	 * 搜索奖牌任务
	 */
	public static final String MEDAL_SEARCH_TASK = "/v1/medal/search/task";
	
	/**
	 * 获取用户名字
	 */
	public static final String MEDAL_USER = "/v1/medal/user";
	
	/**
	 * 奖牌详情
	 */
	public static final String MEDAL_DETAIL = "/v1/medal/search/taskInfo"; 
	
	/**
	 * 用户持有的奖牌
	 */
	public static final String USER_OWNED_MEDAL = "/v1/medal/search"; 

	/**
	 * 奖牌结果比较
	 */
	public static final String MEDAL_RESULT_SIMILARITY = "/v1/com/similarity";
	
}
