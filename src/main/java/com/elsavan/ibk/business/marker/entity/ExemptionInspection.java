package com.elsavan.ibk.business.marker.entity;

/**
 * 免检记录
 */
public class ExemptionInspection {
}
