/*
 * Updates a marker task file's status from one JSON string. Its userid, taskId and markTaskId
 * fields go onto the URL, and its taskFileJson field is sent as the body of a PUT.
 */
package com.elsavan.ibk.business.marker.tool;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

/**
 * 更新标注文件状态处理工具
 */
@Component
public class UpdateMarkFileStatusHandleTool extends BaseTool {
	public  ApiResult updateMarkTaskFileStatus(String data)throws Exception{
		// fastjson's getString returns null for a key that is absent, and that null is passed on
		// to addUrl or put as is.
		JSONObject jsonObject = JSONObject.parseObject(data);
		return Rpc.httpCall("/v1/marker-task-data/info/file")
				.addUrl("userid", jsonObject.getString("userid"))
				.addUrl("taskId", jsonObject.getString("taskId"))
				.addUrl("markTaskId",jsonObject.getString("markTaskId"))
				.put(jsonObject.getString("taskFileJson"));
	}
   

}
