/*
 * Fills in the fixed type, status, audit flag and creation time on an Integral record, then posts
 * it as JSON to the integral service with the record's user id as a query parameter.
 */
package com.elsavan.ibk.business.common.tool;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.common.entity.Integral;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.stereotype.Component;

@Component
public class IntegralTool extends BaseTool {

    /**
     * Every record added by addTaskIntegral is stamped with this type value.
     */
    private static final String TASK_TYPE = "0";
    private static final String IS_AUDIT = "0";
    private static final String IS_NOT_AUDIT = "1";

    public ApiResult addTaskIntegral(Integral integral) throws Exception {
        // SimpleDateFormat prints the full year for any count of y except two, so yyy gives the
        // same year as yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        integral.setType(TASK_TYPE);
        // An identity equal to IS_NOT_AUDIT ("1") gives status 2 and audit 1; any other identity,
        // including null, gives status 0 and audit 0.
        integral.setStatus(IS_NOT_AUDIT.equals(integral.getIdentity()) ? "2" : "0");
        integral.setAudit(IS_NOT_AUDIT.equals(integral.getIdentity()) ? "1" : "0");
        integral.setCreateTime(sdf.format(new Date()));
        return Rpc.httpCall("/v1/integral/add").addUrl("userid", integral.getUserid())
                .post(JSONObject.toJSONString(integral));
    }

    public ApiResult addSpecialIntegral() {
        return null;
    }
}
