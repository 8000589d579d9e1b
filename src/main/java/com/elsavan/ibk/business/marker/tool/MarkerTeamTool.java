/*
 * Fetches the member list of a marker team from the remote service in one HTTP GET. When the team
 * id is missing it returns an error result and sends no request.
 */
package com.elsavan.ibk.business.marker.tool;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

/**
 * 标注团队相关操作
 */
@Component
public class MarkerTeamTool extends BaseTool {
	
	/**
	 * 获取当前标注团队的标注人员列表
	* @param teamId
	* @return
	* @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	public ApiResult getMembers(String teamId) throws Exception {
		// A null or empty teamId stops here with the empty-parameter code.
		if (StringEx.stringIsNullOrEmpty(teamId)) {
			return error(Const.EMPTY_PARAM_CODE, "参数不能为空");
		}
		// The team id goes out as the marker_team_id URL parameter, and the remote ApiResult is
		// returned unchanged.
		return Rpc.httpCall("/v1/marker-team/member/users")
				.addUrl("marker_team_id", teamId)
				.get();
	}

}
