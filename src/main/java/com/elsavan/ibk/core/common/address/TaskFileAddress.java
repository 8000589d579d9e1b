/*
 * Holds the relative paths for task files, their counts, distribution, export data and shared
 * files as string constants. Several of them repeat other paths. TASK_EXTEND equals
 * TaskAddress.TASK_EXTEND_ADDRESS, BATCH_EXTEND equals TaskAddress.TASK_BATCH_ADDRESS, CSS_FILE
 * equals FILE_ADDRESS, and EXPORT_DATA is the history result batch path.
 */
package com.elsavan.ibk.core.common.address;

/**
 * 任务文件管理接口地址
 */
public class TaskFileAddress {
	
	
	
	
	/**********************    接口定义    **********************/
	
	/**
	 * 任务文件信息
	 */
	public static final String BASE_ADDRESS = "/v1/taskfile/info";
	
	/**
	 * 分页获取任务文件列表
	 */
	public static final String PAGE_ADDRESS = "/v1/taskfile/info/page";
	
	/**
	 * 分发任务文件
	 */
	public static final String DISTRIBUTION_ADDRESS = "/v1/taskfile/info/distribution";
	
	/**
	 * 获取任务文件的各状态统计
	 */
	public static final String COUNT_ADDRESS = "/v1/taskfile/info/count";
	
	/**
	 * 获取文件信息
	 */
	public static final String FILE_ADDRESS = "/v1/be/common/files";
	
	/**
	 * 导出表格
	 */
	public static final String EXPORT_DATA = "/v1/history/result/info/batch";
	
	/**
	 * 保存导出数据
	 */
	public static final String EXPORTDATA_SAVE = "/v1/exportData/save";
	
	/**
	 * 获取导出数据列表
	 */
	public static final String EXPORTDATA_GETLIST = "/v1/exportData/getList";
	
	/**
	 * Same text as BASE_ADDRESS but a separate constant, so editing one does not change the other.
	 */
	public static final String FILE_LIST = "/v1/taskfile/info";
	
	/**
	 * 	获取导出文件
	 */
	public static final String EXPORTDATA_GETFILE = "/v1/exportData/getFile";
	
	/**
	 * 	获取样式文件
	 */
	public static final String CSS_FILE = "/v1/be/common/files";

	/**
	 * 任务扩展信息
	 */
	public static final String TASK_EXTEND = "/v1/bes/task/extend";
	
	/**
	 * 获取任务批次数据
	 */
	public static final String BATCH_EXTEND	 = "/v1/bes/task/batch";
}
