/*
 * Writes export results to a temporary folder, zips it and uploads the archive as a multipart HTTP
 * post. It also wraps read-only RPC queries for export lists, task files and history results.
 * saveExportResult drives the write path: each map entry becomes a file, zip packs the folder and
 * deletes it, and upLoad posts the archive and deletes it once the server's reply is read. The
 * query methods only add URL parameters to an Rpc call and return its ApiResult unchanged.
 */
package com.elsavan.ibk.business.task.tool;

import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.base.BaseTool;
import com.elsavan.ibk.core.rpc.Rpc;
import com.elsavan.ibk.core.rpc.RpcBase;
import com.elsavan.ibk.core.util.ExportUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Map;

import javax.activation.UnsupportedDataTypeException;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.springframework.stereotype.Component;

/**
 * MPS：导出
 */
@Component("BatchExportTool")
public class BatchExportTool extends BaseTool {
    /**
     * MPS：保存导出的结果，打包后上传
     * @param map 导出结果
     * @param operator 操作员工号
     * @return 上传结果
     * @throws Exception
     */
    public ApiResult saveExportResult(Map<String,Object> map, String batchId, String operator,
                                      String operateData, String operateTime, String operateType)
            throws Exception {
        // The folder name is the operator followed by the current millisecond count, e.g. operator
        // u01 at 1700 ms gives u011700. Repeated exports by one operator therefore get separate
        // folders unless they fall in the same millisecond.
        String dir = operator + System.currentTimeMillis();
        String dirPath = ExportUtil.checkAndCreateDir(dir);
        // Each key becomes a file name inside the folder. An empty map leaves the folder empty,
        // and the archive then holds only a directory entry.
        for(String key : map.keySet()) {
            Object data = map.get(key);
            String filePath = ExportUtil.checkAndCreateFile(dirPath + File.separator + key);
            FileOutputStream fos = new FileOutputStream(filePath);
            // Strings are encoded as UTF-8 through this writer. Byte arrays are written straight
            // to fos below, so their bytes stay unchanged. Any other value type stops the whole
            // export with an exception.
            OutputStreamWriter out = new OutputStreamWriter(fos, "UTF-8");
            // 输出结果到文件
            if(data instanceof String) {
                out.write((String) data);
            }
            else if(data instanceof byte[]){
                fos.write((byte[])data);
            }
            else{
                throw new UnsupportedDataTypeException("类型错误");
            }
            out.flush();
            // Closing the writer flushes any text it still buffers and also closes fos.
            out.close();
        }
        // The archive sits beside the folder, with the same name plus .zip. zip deletes the folder
        // after packing it, and upLoad deletes the archive.
        String zipPath = dirPath + ".zip";
        zip(zipPath, dirPath);
        // Whatever upLoad returns is passed back as is, including its 500 error when the upload
        // throws.
        return upLoad(zipPath, batchId, operator, operateData, operateTime, operateType);
    }

    public ApiResult getExportList(String batchID) throws Exception {
        return Rpc.httpCall("/v1/exportData/getList").addUrl("BatchID", batchID).get();
    }

    /**
     * Sends page=true together with currPage and pageSize as decimal text, e.g. 2 and 20 become
     * "2" and "20".
     */
    public ApiResult getFileList(String batchId, String taskId, String userId, int currPage, int pageSize) throws Exception{
        return Rpc.httpCall("/v1/taskfile/info").addUrl("batchId",batchId).addUrl("page","true").
                addUrl("currPage",String.valueOf(currPage)).
                addUrl("pageSize",String.valueOf(pageSize)).addUrl("userid",userId).addUrl("taskId",taskId).get();
    }

    public ApiResult getExportResult(String taskId, String batchId, String step, String stamp, String startTime, String endTime) throws Exception {
        return Rpc.httpCall("/v1/history/result/info/batch").addUrl("batchId",batchId).
                addUrl("taskId",taskId).addUrl("step",step).addUrl("stamp",stamp).
                addUrl("startTime",startTime).addUrl("endTime",endTime).get();
    }

    /**
     * Same query as the six-argument overload with an extra markTaskId filter.
     * getExportResultSimple below drops the time range.
     */
    public ApiResult getExportResult(String taskId, String batchId, String step, String stamp, String startTime, String endTime, String markTaskIds) throws Exception {
        return Rpc.httpCall("/v1/history/result/info/batch").addUrl("batchId",batchId).
                addUrl("taskId",taskId).addUrl("step",step).addUrl("stamp",stamp).addUrl("markTaskId", markTaskIds).
                addUrl("startTime",startTime).addUrl("endTime",endTime).get();
    }

    public ApiResult getExportResultSimple(String taskId, String batchId, String step, String stamp) throws Exception {
        return Rpc.httpCall("/v1/history/result/info/batch").addUrl("batchId",batchId).
                addUrl("taskId",taskId).addUrl("step",step).addUrl("stamp",stamp).get();
    }

    /**
     * The BufferedOutputStream wraps the ZipOutputStream, so closing it in finally also closes the
     * zip stream and writes the end of the archive, whether or not compress succeeded.
     */
    private void zip(String zipFileName,String sourceFileName) throws Exception{
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFileName));
        BufferedOutputStream bos = new BufferedOutputStream(out);
        try {
            File sourceFile = new File(sourceFileName);
            compress(out,bos,sourceFile,sourceFile.getName());
            // The source folder is removed only after every entry has been written. If compress
            // throws, the folder is left in place.
            ExportUtil.deleteDir(sourceFileName);
        } catch (Exception e) {
            throw e;
        }finally{

            bos.close();
        }
    }

    /**
     * Walks the tree depth first. base is the entry name built so far and starts with the folder's
     * own name, so a file a.json in folder u011700 is stored as u011700, a separator, then a.json.
     * Entries are opened on out, but the bytes go through bos.
     */
    private void compress(ZipOutputStream out,BufferedOutputStream bos,File sourceFile,String base) throws Exception{
        if(sourceFile.isDirectory()){
            File[] flist = sourceFile.listFiles();
            // An empty directory still gets an entry whose name ends with the separator, so the
            // directory appears in the archive.
            if(flist.length==0){
                out.putNextEntry(new ZipEntry(base + File.separator));
            }else{
                for (int i = 0; i < flist.length; i++) {
                    compress(out, bos, flist[i], base + File.separator + flist[i].getName());
                }
            }
        }else{
            // putNextEntry closes the previous entry, so bos has to be flushed before this call;
            // that flush happens at the end of each file below.
            out.putNextEntry(new ZipEntry(base));

            FileInputStream fos = new FileInputStream(sourceFile);
            BufferedInputStream bis = new BufferedInputStream(fos);

            int tag;
            // Copies one byte at a time. The buffered streams on both sides keep this from
            // becoming one system call per byte.
            while((tag = bis.read()) != -1){
                bos.write(tag);
            }
            // The buffered bytes must reach this entry before the next one starts.
            bos.flush();
            bis.close();
            fos.close();
        }
    }

    /**
     * 上传文件
     * @param FilePath
     * @return
     */
    private ApiResult upLoad(String FilePath, String batchId, String operator, String operateData,
                             String operateTime, String operateType){
        CloseableHttpClient httpclient = HttpClients.createDefault();

        Charset.forName("UTF-8");

        CloseableHttpResponse response = null;
        try {
            // Unlike the other calls, this one builds its own HTTP client and posts a multipart
            // form to the gateway path plus /v1/exportData/save.
            HttpPost httppost = new HttpPost(RpcBase.apiGatewayPath + "/v1/exportData/save");
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            FileBody bin = new FileBody(new File(FilePath));
            // The archive goes in the ExportFile part. The five text fields are sent as UTF-8
            // plain text, so non-ASCII values keep their characters.
            builder.addPart("ExportFile", bin);
            builder.addTextBody("batchId", batchId, ContentType.TEXT_PLAIN.withCharset("UTF-8"));
            builder.addTextBody("userId", operator, ContentType.TEXT_PLAIN.withCharset("UTF-8"));
            builder.addTextBody("operateData", operateData, ContentType.TEXT_PLAIN.withCharset("UTF-8"));
            builder.addTextBody("operateTime", operateTime, ContentType.TEXT_PLAIN.withCharset("UTF-8"));
            builder.addTextBody("operateType", operateType, ContentType.TEXT_PLAIN.withCharset("UTF-8"));

            httppost.setEntity(builder.build());

            response = httpclient.execute(httppost);

            HttpEntity resEntity = response.getEntity();

            String resString = EntityUtils.toString(resEntity);

            // The archive is deleted only after the reply body has been read. If anything before
            // this throws, the zip stays on disk.
            ExportUtil.deleteDir(FilePath);
            // The reply body is parsed into an ApiResult with fastjson and returned directly.
            return JSONObject.parseObject(resString, ApiResult.class);
        } catch (Exception e) {
            // Any failure in building, sending or parsing is printed and falls through to the 500
            // error below; it does not reach the caller as an exception.
            e.printStackTrace();
        } finally {
            if(response!=null) {
                try {
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(httpclient!=null) {
                try {
                    httpclient.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the try block threw, because a successful upload returns from inside
        // it.
        return error(500, "导出失败");
    }

}
