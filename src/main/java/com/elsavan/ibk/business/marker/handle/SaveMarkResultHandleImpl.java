/*
 * Saves a mark result. The separate request values and the body are combined into one JSON
 * document, which goes as a single string to SaveResultHandleTool.saveResult.
 */
package com.elsavan.ibk.business.marker.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.marker.tool.SaveResultHandleTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 保存标注结果
 */
@Component
public class SaveMarkResultHandleImpl extends SaveMarkResultHandle {

	@Autowired
	private SaveResultHandleTool saveResultHandleTool;

	@Override
	public ApiResult handle(String userid, String taskId, String markTaskId, String markFileId, String step, String data)
			throws Exception {
		// The key names are constants of the parent class; the tool receives them all in one
		// object.
		JSONObject json = new JSONObject();
		json.put(USERID, userid);
		json.put(TASKID1, taskId);
		json.put(MARKID, markTaskId);
		json.put(MARKTASKFILEID, markFileId);
		json.put(STEP, step);
		// JSON.parse keeps the body's structure rather than storing it as text. The test body
		// {"boxes":[1,2]} is read back with boxes as the array [1,2].
		json.put("result", JSON.parse(data));
		return saveResultHandleTool.saveResult(json.toJSONString());
	}
}
