/*
 * Holds the relative service paths for mark data, mark results, user task state and inspection
 * calls as plain string constants. A banner comment splits them into a newer group and an older
 * group. The paths start with "/v1/" and are meant to be joined or passed as plain text, the way
 * TaskTool hands TaskAddress paths to Rpc.httpCall. Several paths here are identical, so the path
 * alone does not tell these operations apart.
 */
package com.elsavan.ibk.core.common.address;

/**
 * Shared paths: "/v1/marker-task-data/info/list" backs MARKDATA_BAS_ADDRESS,
 * MARKDATA_LIST_ADDRESS, SAVE_LIST_ADDRESS, MARKERFILE_DELETE and FILE_ACCURACY.
 * "/v1/history/result/info/batch" backs GIVE_UP_RESULT_DELETE, GET_RESULT and RESULT_DATA.
 * "/v1/history/result/info" backs SAVE_MARK_RESULT_ADDRESS and GET_NEW_RESULT, and
 * "/v1/marker-task-data/info/file" backs MARKDATA_FILES_ADDRESS and GET_MARK_FILE.
 * GIVE_UP_OPERATION equals TaskAddress.GIVE_UP_COUNT, and UPD_TASK_PEOGRESS equals
 * TaskAddress.UPDATE_BATCH_PROGRESS. Each name is a separate constant, so editing one path never
 * changes the others.
 */
public class MarkDataAddress {
	
	
	/**********************    新接口定义    **********************/

	/**
	 * 查询标注历史结果
	 */
	public static final String MARKDATA_BAS_ADDRESS = "/v1/marker-task-data/info/list";

	/**
	 * 查询标注任务文件信息
	 */
	public static final String MARKDATA_FILES_ADDRESS = "/v1/marker-task-data/info/file";

	/**
	 * 新增一批标注任务文件
	 */
	public static final String MARKDATA_LIST_ADDRESS = "/v1/marker-task-data/info/list";
	
	/**
	 * 保存标注数据
	 */
	public static final String SAVE_LIST_ADDRESS = "/v1/marker-task-data/info/list";
	
	/**
	 * 分配标注数据
	 */
	public static final String MARKDATA_APPLY_ADDRESS = "/v1/marker-task-data/info/assign";
	
	/**********************    旧接口定义    **********************/
	
	/**
	 * 更新标注数据
	 */
	public static final String SAVE_MARK_RESULT_ADDRESS = "/v1/history/result/info";
	
	/**
	 * 获取标注文件
	 */
	public static final String GET_MARK_FILE = "/v1/marker-task-data/info/file";

	/**
	 * 获取所有关联文件路径
	 */
	public static final String GET_ALL_MARK_FILE = "/v1/marker-task-data/info/file/all";

	/**
	 * 修改markTaskData任务文件状态
	 */
	public static final String MARKER_UPDATE_STATUS = "/v1/marker-task-data/info/updateStatus";

	/**
	 * markTaskData任务文件提交
	 */
	public static final String MARKER_SUBMIT = "/v1/marker-task-data/info/submit";

	/**
	 * 放弃标注，退回标注
	 */
	public static final String MARKER_REPULSE = "/v1/marker-task-data/info/give/up";

	/**
	 * 放弃领取，退回到未领取
	 */
	public static final String MARKER_GIVE_UP = "/v1/marker-task-data/info/repulse";

	/**
	 * 标注任务转办
	 */
	public static final String MARKER_TRANSFER = "/v1/marker-task-data/info/transfer";

	/**
	 * 删除markTaskData任务文件
	 */
	public static final String MARKERFILE_DELETE = "/v1/marker-task-data/info/list";
	
	/**
	 * 删除提交的标注结果
	 */
	public static final String GIVE_UP_RESULT_DELETE = "/v1/history/result/info/batch";
	
	/**
	 * 退回
	 */
	public static final String MARKER_BACK = "/v1/marker-task-data/info/back";
	
	/**
	 * 获取用户的配置信息
	 */
	public static final String USER_INFO = "/v1/user/info";
	
	/**
	 * 修改markTaskData任务文件的准确率
	 */
	public static final String FILE_ACCURACY = "/v1/marker-task-data/info/list";
	
	
	/**
	 * 获取标注结果
	 */
	public static final String GET_RESULT = "/v1/history/result/info/batch";

	
	/**
	 * 获取最新标注结果
	 */
	public static final String GET_NEW_RESULT = "/v1/history/result/info";

	
	/**
	 * 修改历史标注数据的结果
	 */
	public static final String UPD_FILE_STATUS = "/v1/history/result/info/submit"; 

	
	/**
	 * 得到整理后的两组定量数据的比较百分比
	 */
	public static final String RATES = "/v1/com/similarity/list"; 

	
	/**
	 * 将标注数据往下发放
	 */
	public static final String FILE_FINISH = "/v1/taskfile/info/finish"; 

	
	/**
	 * 从任务中获取当前用户的标注任务
	 */
	public static final String USER_TASK = "/v1/marker-task-data/task/list/by_user"; 

	
	/**
	 * 更新任务执行者任务数据
	 */
	public static final String UPD_USER_TASKINFO = "/v1/usertask/user/info"; 

	
	/**
	 * 更新任务批次进度
	 */
	public static final String UPD_TASK_PEOGRESS = "/v1/bes/task/batch/update_progress_count"; 

	
	/**
	 * 更新任务批次检测总数
	 */
	public static final String UPD_TASK_CHECK_COUNT = "/v1/bes/task/batch/update_check_total"; 


	/**
	 * 任务下文件的初始化状态
	 */
	public static final String INIT_FILESTATUS = "/v1/marker-task-data/info/initialFileStatus";
	
	/**
	 * 记录用户对任务的操作行为
	 */
	public static final String GIVE_UP_OPERATION = "/v1/usertask/task/operation";	
	
	/**
	 * 检测任务文件生成标注数据
	 */
	public static final String FREE_INSPECTION = "/v1/free/inspection/info";	
	
	/**
	 * 根据批次数据ID,获取标注结果数据
	 */
	public static final String RESULT_DATA = "/v1/history/result/info/batch";	
	
	/**
	 * 从检测任务下获取标注、人员关系数据
	 */
	public static final String FREE_MARKTASK_INSPECTION = "/v1/free/inspection/mark-task/info";	
	
	/**
	 * 基于任务创建单个用户标注数据
	 */
	public static final String ASSIGN = "/v1/marker-task-data/assign";	
	
	/**
	 * 标注任务转办
	 */
	public static final String TRANSFER = "/v1/marker-task-data/transfer";	
	
	/**
	 * 标注任务转办撤销
	 */
	public static final String RESTORE_ASSIGN = "/v1/marker-task-data/restore-assign";	
	
	/**
	 * 领取任务不分配执行者等待抓取
	 */
	public static final String MARKING_TASK = "/v1/marker-task-data/marking-task";	
	
	/**
	 * 获取最新标注结果
	 */
	public static final String BATCH_RESULT_NEW = "/v1/history/result/info/batch/newest";	
	
	
}
