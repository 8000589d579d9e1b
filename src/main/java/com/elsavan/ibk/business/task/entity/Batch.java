package com.elsavan.ibk.business.task.entity;

/**
 * 任务批次
 */
public class Batch {
}
