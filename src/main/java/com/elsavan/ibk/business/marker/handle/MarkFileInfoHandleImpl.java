/*
 * Returns the latest saved result for one mark file by asking MarkerTaskTool.newResult.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.marker.tool.MarkerTaskTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 获取标注文件的最新结果
 */
@Component
public class MarkFileInfoHandleImpl extends MarkFileInfoHandle {

	@Autowired
	private MarkerTaskTool markerTaskTool;

	@Override
	public ApiResult handle(String userid, String taskId, String markTaskId, String markFileId, Integer step)
			throws Exception {
		// The order differs from the handler's parameters: markFileId goes first, then taskId and
		// markTaskId. The saveresult test reads back through this path what was stored for the
		// same ids.
		return markerTaskTool.newResult(markFileId, taskId, markTaskId);
	}
}
