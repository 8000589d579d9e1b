/*
 * Base class for tool components. It holds shared request parameter names, builders for ApiResult
 * with no debug info, and wipeOffKey, which drops from a JSONObject every key that TaskParam or
 * AuthParam declares as a field. Those field-name lists are built once by reflection when the
 * class loads, and wipeOffKey only reads them afterwards.
 */
package com.elsavan.ibk.core.base;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.task.tool.param.AuthParam;
import com.elsavan.ibk.business.task.tool.param.TaskParam;
import com.elsavan.ibk.core.api.ApiResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class BaseTool {
	
	protected static final Integer DEFAULT_CURRPAGE = 1; // 默认第一页

	protected static final Integer DEFAULT_PAGESIZE = 1; // 默认单页容量
	
	protected static final String USERID = "userid";
	
	/**
	 * Lowercase and camel-case spellings are both kept, and callers pick the one an endpoint
	 * takes. For example, TaskTool sends TASKID to the task info path and TASKID1 to the extend
	 * path.
	 */
	protected static final String USERID1 = "userId";
	
	protected static final String TASKID = "taskid";
	
	protected static final String TASKID1 = "taskId";
	
	protected static final String BATCHID = "batchid";
	
	protected static final String BATCHID1 = "batchId";

	protected static final String STATUS = "status"; // 结果的状态
	
	protected static final String PAGESIZE = "pageSize";
	
	protected static final String CURRPAGE = "currPage"; 

	protected static final String CURRUID = "currUid"; // 获取用户信息的参数名
	
	protected static final String MARKID = "markTaskId"; // 当前正在标注的任务ID

	protected static final String MARKTASKFILEID = "markTaskFileId"; // 当前正在标注的文件ID

	protected static final String TASK_FILE_JSON = "taskFileJson"; // 待标注文件的JSON字符串
	
	protected static final String QTYPE = "qtype"; // 问题类型
	
	protected static final String DEAL_TYPE = "dealType"; // 处理类型
	
	protected static final String STEP = "step"; // 阶段：1-标注，2-核检
	
	protected static final String SID = "sid";
	
	/**
	 * Keyed by fully qualified class name. It is written only in the static block below.
	 */
	private static Map<String, List<String>> fieldsMap = new HashMap<String, List<String>>();
	
	static {
		fieldsMap.put(TaskParam.class.getName(), getFieldNameList(new TaskParam())); // 任务参数
		fieldsMap.put(AuthParam.class.getName(), getFieldNameList(new AuthParam())); // 权限控制参数
	}
	
	/**
	 * getDeclaredFields lists the fields declared on the class itself, private ones included and
	 * inherited ones not. For AuthParam the list is markstatus, checkstatus, markteamid and
	 * checkteamid, in whatever order reflection returns.
	 */
	private static <T> List<String> getFieldNameList(T t) {
		List<String> filedList = new ArrayList<String>();
		Field[] fields = t.getClass().getDeclaredFields();
		for (Field field : fields) {
			filedList.add(field.getName());
		}
		return filedList;
	}
	
	public static final ApiResult buildResult(int code, Object data) {
		ApiResult result = new ApiResult();
		result.getRt().setStatus(code);
		// Tool results never carry debug lines, unlike BaseApi results.
		result.getRt().setDebug(null);
		result.setData(data);
		return result;
	}

	protected final ApiResult result(int code, Object data) {
		return BaseTool.buildResult(code, data);
	}

	protected ApiResult success(Object data) {
		return result(200, data);
	}
	
	protected ApiResult error(int error, String msg) {
		return result(error, msg);
	}

	/**
	 * 剔除指定参数类中声明的字段
	 * @param json
	 * @param clazz
	 * @return
	 */
	protected <T> JSONObject wipeOffKey(JSONObject json, Class<T> clazz) {
		JSONObject newJson = new JSONObject();
		// Only TaskParam and AuthParam are registered, so clazz must be one of those two.
		List<String> fields = fieldsMap.get(clazz.getName());
		for (String key : json.keySet()) {
			// Example: {markstatus:1, name:"a"} stripped with AuthParam gives {name:"a"}. The
			// input object is left unchanged and a new one is returned.
			if(!fields.contains(key)) {
				newJson.put(key, json.get(key));
			}
		}
		return newJson;
	}
}
