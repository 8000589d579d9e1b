/*
 * Publishes a task by passing userid, taskId, step and the raw data body to MarkIssueTool.assign.
 */
package com.elsavan.ibk.business.marker.handle;

import com.elsavan.ibk.business.marker.tool.MarkIssueTool;
import com.elsavan.ibk.core.api.ApiResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 发布任务
 */
@Component
public class MarkerIssueHandleImpl extends MarkerIssueHandle {

	@Autowired
	private MarkIssueTool markIssueTool;

	@Override
	public ApiResult handle(String taskId, String userid, String data, String step) throws Exception {
		// This entry point passes null as the fourth argument. In the issue test the record is
		// stored with batchId equal to taskId and sid equal to userid.
		return markIssueTool.assign(userid, taskId, step, null, data);
	}
}
