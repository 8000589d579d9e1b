package com.elsavan.ibk.business.marker.entity;

/**
 * 标注任务
 */
public class MarkTask {
}
