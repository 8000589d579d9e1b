/*
 * Submits a medal check result by forwarding the raw data text with userid and medalId to
 * MedalSubmitAuthTool.medalSubmitAuth.
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.business.medal.tool.MedalSubmitAuthTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 提交校验结果（rate、status）
 */
@Component
public class MedalSubmitAuthHandleImpl extends MedalSubmitAuthHandle {

	@Autowired
	private MedalSubmitAuthTool medalSubmitAuthTool;

	@Override
	public ApiResult handle(String userid, String medalId, String data) throws Exception {
		// userid goes first here, ahead of medalId, which is the reverse of the handler's own
		// parameter order.
		return medalSubmitAuthTool.medalSubmitAuth(userid, medalId, data);
	}
}
