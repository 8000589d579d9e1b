/*
 * Shared error codes paired with their messages by name. The codes are boxed Integers in the
 * 500xxx range. For example, EMPTY_PARAM_CODE 500002 with "参数不能为空" is what TaskTool returns for a
 * blank id, and a missing result uses 500404.
 */
package com.elsavan.ibk.core.common;

/**
 * 公共常量类
 *
 */
public class Const {
	public static final Integer ERROR_PARAM_CODE = 500001;
	public static final String ERROR_PARAM_MSG = "参数错误";
	public static final Integer EMPTY_PARAM_CODE = 500002;
	public static final String EMPTY_PARAM_MSG = "参数不能为空";
    public static final Integer UNUSER_PARAM_CODE = 500003;
    public static final String UNUSER_PARAM_MSG = "无意义参数";
    public static final Integer COMPANT_ERROR_CODE = 500004;
    public static final String COMPANT_ERROR_MSG = "业务组件出错";
    public static final Integer COMPANT_MISSRESULT_CODE = 500404;
    public static final String COMPANT_MISSRESULT_MSG = "数据不存在";
}
