package com.elsavan.ibk.business.task.entity;

/**
 * @description: 切分结果集信息
 **/
public class TaskFileResult {
}
