/*
 * Declares the contract for the answer check-and-submit step. It extends no base class and has no
 * MedalTool accessor.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;

/**
 * 校验答案是否正确，并提交 
 */
public abstract  class MedalSubmitAuthHandle {
	public abstract ApiResult handle(String userid,String medalId,String data)throws Exception;
}
