/*
 * Wraps remote HTTP calls, made through Rpc.httpCall, for a user's progress on a medal: reading
 * the user's rate, submitting a rate and status, searching a medal's task and adding a user to a
 * medal. Each method builds one request and returns the service's ApiResult as is, passing any
 * exception on to the caller.
 */
package com.elsavan.ibk.business.medal.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.rpc.Rpc;

import org.springframework.stereotype.Component;

@Component("medalSubmitAuthTool")
public class MedalSubmitAuthTool {
    /**
     * The userData endpoints take the camel-case "userId", while addMedalUser sends the lowercase
     * literal "userid".
     */
    private static final String USER_ID="userId";
    private static final String MEDAL_ID="medalId";
    private static final String RATE="rate";
    private static final String STATUS="status";
    public ApiResult getRate(String userid, String medalId) throws Exception{
        return Rpc.httpCall("/v1/medalData/userData/rate").addUrl(USER_ID, userid).addUrl(MEDAL_ID, medalId).get();
    }
    public ApiResult medalSubmitAuth(String userid, String medalId,String data) throws Exception{
        // data must be a JSON object text; only its rate and status keys are read, and an absent
        // key gives null through getString.
        JSONObject jsonObject= JSON.parseObject(data);
        return Rpc.httpCall("/v1/medalData/userData")
                .addForm(USER_ID, userid)
                .addForm(MEDAL_ID, medalId)
                .addForm(RATE,jsonObject.getString(RATE))
                .addForm(STATUS,jsonObject.getString(STATUS))
                .put();
    }
    public  ApiResult medalSearchTask(String medalId) throws Exception{
        return Rpc.httpCall("/v1/medal/search/task").addUrl(MEDAL_ID, medalId).get();
    }
    public  ApiResult addMedalUser(String userid,String medalId,String correctRate) throws Exception{
        // All three values go in the URL query even though the request is a POST, so there is no
        // body.
        return Rpc.httpCall("/v1/medal/user").addUrl("userid", userid).addUrl(MEDAL_ID, medalId).addUrl("correctRate", correctRate).post();
    }

}
