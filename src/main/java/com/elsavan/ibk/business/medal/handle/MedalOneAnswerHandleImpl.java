/*
 * Reads the answer for one medal file by calling medalAnswer, with medalId, userid and fileId, on
 * the object from getInstance().
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * 查询一个文件的答案
 */
@Component
public class MedalOneAnswerHandleImpl extends MedalOneAnswerHandle {

	@Override
	public ApiResult handleAnswer(String medalId, String userid, String fileId, String data) throws Exception {
		return getInstance().medalAnswer(medalId, userid, fileId);
	}
}
