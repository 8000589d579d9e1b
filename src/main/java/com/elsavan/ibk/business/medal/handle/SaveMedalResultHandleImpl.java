/*
 * Saves a check result for one medal file by passing the ids, the raw data and a fixed mode value
 * to MedalTool.saveMedalFile.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 保存校验结果（更新 medalDataList）
 */
@Component
public class SaveMedalResultHandleImpl extends SaveMedalResultHandle {
	/**
	 * Mode value passed as the last argument of the saveMedalFile call from this handler.
	 */
	private static final int UPDATE_TYPE = 2;

	@Autowired
	private MedalTool medalTool;

	@Override
	public ApiResult handle(String userid, String taskId, String medalFileId, String data) throws Exception {
		return medalTool.saveMedalFile(userid, taskId, medalFileId, data, UPDATE_TYPE);
	}
}
