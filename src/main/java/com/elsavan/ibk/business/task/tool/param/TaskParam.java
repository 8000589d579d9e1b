package com.elsavan.ibk.business.task.tool.param;

/**
 * 任务参数（BaseTool.wipeOffKey 剔除本类声明的字段名）
 */
public class TaskParam {
}
