/*
 * Exports a batch. It fetches the export result for one step and time window from BatchExportTool,
 * serializes its data as JSON under the file name <batchId>.json, and hands that one-entry map
 * back to the tool to save, together with the current date, the time and the type json.
 */
package com.elsavan.ibk.business.task.handle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.business.task.tool.BatchExportTool;
import com.elsavan.ibk.core.api.ApiResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * MPS：读取导出结果，写成一个JSON文件，打包后上传
 */
@Component
public class HandleExprotResultImpl extends HandleExprotResult {
    /**
     * Export type sent to saveExportResult with every save.
     */
    private static final String EXPORT_TYPE = "json";

    @Autowired
    private BatchExportTool batchExportTool;

    @Override
    public ApiResult handleResult(String taskId, String batchId, String userId, String data) throws Exception {
        JSONObject json = JSON.parseObject(data);
        // step, stamp, startTime and endTime are passed as strings, unchanged; absent keys become
        // null.
        ApiResult result = batchExportTool.getExportResult(taskId, batchId, json.getString(STEP),
                json.getString("stamp"), json.getString("startTime"), json.getString("endTime"));
        // A failed lookup is returned as is, so nothing is written or saved.
        if (!result.isSuccess()) {
            return result;
        }
        Map<String, Object> map = new HashMap<>();
        // Example: batchId b1 gives one entry named "b1.json" that holds the result data as JSON
        // text.
        map.put(batchId + ".json", JSON.toJSONString(result.getData()));
        // One Date feeds both formats, so the date and time parts cannot fall on opposite sides of
        // midnight. New formatters are made on each call because SimpleDateFormat is not
        // thread-safe.
        Date now = new Date();
        return batchExportTool.saveExportResult(map, batchId, userId, new SimpleDateFormat("yyyy-MM-dd").format(now),
                new SimpleDateFormat("HH:mm:ss").format(now), EXPORT_TYPE);
    }
}
