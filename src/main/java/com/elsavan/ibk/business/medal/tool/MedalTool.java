/*
 * Client for medal definitions, medal data files and per-user medal data on a remote HTTP service;
 * each method maps one operation to a path and HTTP verb through Rpc.httpCall. Ids and small
 * values travel as URL or form parameters, while JSON payloads from the caller become the request
 * body. saveMedalInfo and saveMedalFile use one path for both create and update, choosing POST
 * when type equals ADD_TYPE and PUT otherwise. getOwnedMedal checks its argument first and returns
 * an error built by BaseTool.error without calling the service.
 */
package com.elsavan.ibk.business.medal.tool;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.common.Const;
import com.elsavan.ibk.core.rpc.HttpRpc;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.util.StringEx;

import org.springframework.stereotype.Component;

@Component("medalTool")
public class MedalTool extends BaseTool {
    private static final String MEDAL_ID = "medalId";
    private static final String ID = "id";
    private static final String TASK_ID = "taskId";
    private static final String NAME = "name";
    private static final String STANDARD = "standard";
    private static final String RATE = "rate";
    private static final String STATUS = "status";
    private static final String MEDAL_TASK="medaltask";
    private static final String MEDAL_TYPE="medaltype";
    private static final String FILECOUNT="fileCount";
    /**
     * Lowercase "userid" is used by most medal endpoints, while the userData paths below spell it
     * "userId" literally.
     */
    private static final String USER_ID="userid";
    private static final String FILE_ID="fileId";
    private static final String MEDAL_INFO="medalInfo";
    private static final String MEDAL_FILE="medalDataList";
    /**
     * Selects create in the save methods: type 1 sends a POST, any other value, for example 2,
     * sends a PUT.
     */
    private static final Integer ADD_TYPE=1;
    /**
     *获取维度文件
     * @param medalId
     * @param type
     * @param num
     * @param userid
     * @return
     * @throws Exception
     */
    public ApiResult fileList(String medalId, String type ,Integer num,String userid) throws Exception {
        // num is turned into text with String.valueOf, so a null num is sent as the text "null".
        return Rpc.httpCall("/v1/medalData/fileList").addUrl(MEDAL_ID, medalId).addUrl("type", type).addUrl("num", String.valueOf(num)).addUrl(USER_ID,userid).get();
    }

    public ApiResult editMedal(String userid, String data) throws Exception {
        // The medalId key of data is sent under the form name "id"; json.get passes each raw value
        // (string or number), and a missing key gives null.
        JSONObject json = JSONObject.parseObject(data);
        return Rpc.httpCall("/v1/medal/info")
                .addForm(ID, json.get(MEDAL_ID))
                .addForm(TASK_ID, json.get(TASK_ID))
                .addForm(STANDARD, json.get(STANDARD))
                .addForm(RATE, json.get(RATE))
                .addForm("userid", userid)
                .addForm(FILECOUNT,json.get(FILECOUNT))
                .put();
    }
    public ApiResult addMedal(String userid, String data) throws Exception {
        // data is sent unparsed as the body, with only userid added as a form value.
        return Rpc.httpCall("/v1/medal/info").addForm("userid",userid).post(data);
    }
    public ApiResult saveMedalInfo(String userid, String data,int type) throws Exception {
        JSONObject json=JSONObject.parseObject(data);
        ApiResult result;
        // medalId is read out of data for the URL, and the same whole data text is also sent as
        // the body.
        HttpRpc hr=  Rpc.httpCall("/v1/medalData/info")
                .addForm("userid",userid)
                .addUrl(MEDAL_ID,json.getString(MEDAL_ID));
              // Integer ADD_TYPE is unboxed here, so the int comparison is by value.
              if(type==ADD_TYPE) {
                  result = hr.post(data);
              }else {
                  result = hr.put(data);
              }
        return result;
    }

    public ApiResult saveMedalFile (String userid, String taskId, String medalId, String data,int type) throws Exception {
        JSONObject json=JSONObject.parseObject(data);
        ApiResult result;
        // taskId and userid are form values and medalId goes in the URL; only part of data is sent
        // as the body.
        HttpRpc hr=Rpc.httpCall("/v1/medalData/data")
                .addForm(TASK_ID,taskId)
                .addForm("userid",userid)
                .addUrl(MEDAL_ID,medalId);
        if(type==ADD_TYPE) {
            // Only the medalDataList member of data is sent, rendered back to JSON text by
            // toString.
            result = hr.post(json.get("medalDataList").toString());
        }
        else {
            result = hr.put(json.get("medalDataList").toString());
        }
          return result;
    }

    public ApiResult updMedalStatus(String medalId, Integer status,String userId) throws Exception {
        // Same path and verb as editMedal, told apart by qtype=updateMedal and by sending only id,
        // status and userid.
        return Rpc.httpCall("/v1/medal/info").addForm(ID,medalId).addForm(STATUS, status).addForm("userid",userId).addForm("qtype","updateMedal").put();
    }

    public ApiResult delMedalInfo(String medalId) throws Exception {
        // Removes the medal's info record; delMedalFile removes its data files on the sibling
        // path, each keyed by medalId as a form value.
        return Rpc.httpCall("/v1/medalData/info").addForm(MEDAL_ID, medalId).delete();
    }

    public ApiResult delMedalFile(String medalId) throws Exception {
        return Rpc.httpCall("/v1/medalData/data").addForm(MEDAL_ID, medalId).delete();
    }



    public ApiResult getMedalFiles(String medalId) throws Exception {
        return Rpc.httpCall("/v1/medalData/data").addUrl(MEDAL_ID, medalId).get();
    }

    public ApiResult updateUserMedalFile(String userId, String medalId, String data) throws Exception {
        // data is the body unchanged, while userId and medalId pick the record in the URL.
        return Rpc.httpCall("/v1/medalData/userData/files").addUrl("userId", userId).addUrl(MEDAL_ID, medalId).put(data);
    }
    /**
     * 获取实体UUID
     * @param medalId
     * @param userid
     * @return
     * @throws Exception
     */
    public ApiResult Mdeals(String medalId,String userid) throws Exception {
        // Reads from the same medalInfo path that inserMedalInfo posts to, with medalId and userid
        // as URL values.
        return Rpc.httpCall("/v1/medalData/medalInfo").addUrl(MEDAL_ID,medalId).addUrl("userid",userid).get();
    }
    public ApiResult medalAnswer(String medalId,String userid,String fileId) throws Exception {
        return Rpc.httpCall("/v1/medalData/medalAnswer").addUrl("userid",userid).addUrl(MEDAL_ID,medalId).addUrl(FILE_ID,fileId).get();
    }
    public ApiResult inserMedalInfo(String medalId,String userid,String data) throws Exception {
        return Rpc.httpCall("/v1/medalData/medalInfo").addUrl("userid",userid).addUrl(MEDAL_ID,medalId).post(data);
    }
    public ApiResult medalList(String medalId, String userid) throws Exception{
        return Rpc.httpCall("/v1/medalData/resultList").addUrl("userid",userid).addUrl(MEDAL_ID,medalId).get();
    }
    public ApiResult deleteMedalUserData(String userid, String medalId) throws Exception{
        // The userData path takes ids in the URL for GET and DELETE, while the POST and PUT below
        // carry everything in the body.
        return Rpc.httpCall("/v1/medalData/userData").addUrl("userId",userid).addUrl(MEDAL_ID, medalId).delete();
    }

    public ApiResult getMedalUserData(String userid, String medalId) throws Exception{
        return Rpc.httpCall("/v1/medalData/userData").addUrl("userId",userid).addUrl(MEDAL_ID, medalId).get();
    }

    public ApiResult addMedalUserData(String data) throws Exception{
        return Rpc.httpCall("/v1/medalData/userData").post(data);
    }

    public ApiResult updateMedalUserData(String data) throws Exception{
        return Rpc.httpCall("/v1/medalData/userData").put(data);
    }

    public ApiResult medalDetail(String taskId,String qtype) throws Exception{
        return Rpc.httpCall("/v1/medal/search/taskInfo").addUrl(TASK_ID,taskId).addUrl("qtype",qtype).get();
    }
    public ApiResult similarityResult(String left,String right,String type) throws Exception{
        // left, right and type are passed straight through as URL values.
        return Rpc.httpCall("/v1/com/similarity").addUrl("left",left).addUrl("right",right).addUrl("type",type).get();
    }
    public ApiResult medalLable(String medalId) throws Exception{
        // Reads the same medalData info path that saveMedalInfo writes and delMedalInfo deletes.
        return Rpc.httpCall("/v1/medalData/info").addUrl(MEDAL_ID,medalId).get();
    }
    public ApiResult getOwnedMedal(String userId) throws Exception{
        // A null or empty userId returns EMPTY_PARAM_CODE at once and no request is made.
        if (StringEx.stringIsNullOrEmpty(userId))
            return error(Const.EMPTY_PARAM_CODE, "参数不能为空");

        // Asks for page 1 with a page size of Integer.MAX_VALUE so one page is large enough for
        // every status-1 medal of the user.
        return Rpc.httpCall("/v1/medal/search")
                .addUrl("userid",userId)
                .addUrl("status","1")
                .addUrl("currPage","1")
                .addUrl("pageSize",String.valueOf(Integer.MAX_VALUE))
                .addUrl("qtype","myMedal")
                .get();
    }
}
