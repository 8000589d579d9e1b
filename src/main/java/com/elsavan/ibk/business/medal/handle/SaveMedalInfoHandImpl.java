/*
 * Saves answer statistics by passing medalId, userid and raw data to inserMedalInfo on the object
 * from getInstance().
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * 保存答题统计信息
 */
@Component
public class SaveMedalInfoHandImpl extends SaveMedalInfoHand {

	@Override
	public ApiResult handSaveInfo(String medalId, String userid, String data) throws Exception {
		return getInstance().inserMedalInfo(medalId, userid, data);
	}
}
