/*
 * Draws medal files for a user, taking the file type and count from the JSON data and calling
 * fileList on the object from getInstance().
 */
package com.elsavan.ibk.business.medal.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.stereotype.Component;

/**
 * 按 data 中的 type、num 抽取勋章文件
 */
@Component
public class MedalDataHandleImpl extends MedalDataHandle {

	@Override
	public ApiResult handle(String medalId, String userid, String data) throws Exception {
		JSONObject json = JSON.parseObject(data);
		// getInteger converts, so num given as 3 or "3" yields 3; a missing num yields null.
		return getInstance().fileList(medalId, json.getString("type"), json.getInteger("num"), userid);
	}
}
