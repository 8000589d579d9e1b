/*
 * Declares the contract for saving a verification result, keyed by userid, taskId and medalFileId.
 * It has no MedalTool accessor.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;

/**
 * 保存校验结果，
 */
public abstract class SaveMedalResultHandle extends BaseTool{

	public abstract ApiResult handle(String userid,String taskId,String medalFileId,String data)throws Exception;
}
