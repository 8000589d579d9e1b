/*
 * Lists answer results for one medal and user by calling medalList, with medalId and userid, on
 * the object from getInstance().
 */
package com.elsavan.ibk.business.medal.handle;

import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * 查询答题结果列表
 */
@Component
public class MedalListHandImpl extends MedalListHand {

	@Override
	public ApiResult hand(String medalId, String userid, String data) throws Exception {
		return getInstance().medalList(medalId, userid);
	}
}
