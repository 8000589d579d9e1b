/*
 * Saves a medal by passing userid and the raw data to addMedal on the object from getInstance().
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * 保存勋章
 */
@Component
public class SaveMedalHandleImpl extends SaveMedalHandle {

	@Override
	public ApiResult handle(String userid, String data) throws Exception {
		return getInstance().addMedal(userid, data);
	}
}
