/*
 * Holds the relative task service paths as string constants. TaskTool joins or passes them to
 * Rpc.httpCall and adds URL parameters. The constants at the end have no doc comments, and each is
 * described below by the call that uses it.
 */
package com.elsavan.ibk.core.common.address;

/**
 * 任务地址管理
 */
public class TaskAddress {
	
	
	
	
	/**********************    接口定义    **********************/
	
	/**
	 * 任务信息
	 */
	public static final String BASE_ADDRESS = "/v1/task/info";
	
	/**
	 * 更新任务信息
	 */
	public static final String CHANGE_ADDRESS = "/v1/task/info";
	
	/**
	 * 获取任务各状态的个数
	 */
	public static final String COUNT_ADDRESS = "/v1/task/count";
	
	/**
	 * 获取任务列表
	 */
	public static final String MANAGE_ADDRESS = "/v1/task/batch";
	
	/**
	 * 获取任务扩展数据
	 */
	public static final String TASK_EXTEND_ADDRESS = "/v1/bes/task/extend";
	
	/**
	 * 获取任务权限信息
	 */
	public static final String TASK_AUTH_ADDRESS = "/v1/auth/task";
	
	/**
	 * 根据任务id获取任务信息
	 */
	public static final String TASK_ID_ADDRESS = "/v1/task/info/id";
	
	/**
	 * 获取任务批次
	 */
	public static final String TASK_BATCH_ADDRESS = "/v1/bes/task/batch";
	
	/**
	 * 更新文件的状态
	 */
	public static final String TASK_BATCH_BATCHFILE_STATUS_ADDRESS = "/v1/bes/task/batchFileStatus";
	
	/**
	 * 获取任务批次的文件信息
	 */
	public static final String TASK_BATCH_BATCHFILE_ADDRESS = "/v1/bes/task/batchFile";
	
	/**
	 * 获取标注任务信息
	 */
	public static final String MARK_TASK_ADDRESS = "/v1/markerTaskData/info";
	
	/**
	 * 增加用户积分信息
	 */
	public static final String ADD_INTEGRAL = "/v1/integral/add"; 
	
	/**
	 * 更新任务文件完成数量
	 */
	public static final String UPDATE_BATCH_PROGRESS = "/v1/bes/task/batch/update_progress_count";
	
	/**
	 * TaskTool.getTaskOperation sends the id here as "taskids".
	 */
	public static final String TASK_OPERATION = "/v1/task/operation";  
	/**
	 * TaskTool.getTaskAuthInfo sends the id here as "sourceid".
	 */
	public static final String TASK_AUTH = "/v1/taskAuth/info";
	/**
	 * Same path as MarkDataAddress.GIVE_UP_OPERATION. getGiveUpCount queries it with operationType
	 * "1".
	 */
	public static final String GIVE_UP_COUNT = "/v1/usertask/task/operation";
	public static final String HANDLE_AUTH_CHECK = "/v1/handleAuthCheck";
	public static final String BATCH_ORDER_BY_PRIORITY = "/v1/bes/task/batch/priority"; 
	/**
	 * TaskTool.taskUserAuthCheck calls this path with the user id, task id and step.
	 */
	public static final String USER_TASK_AUTHORITY = "/v1/taskAuth/authority"; 
}
