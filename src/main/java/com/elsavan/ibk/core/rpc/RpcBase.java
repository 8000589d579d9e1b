/*
 * Shared base for HTTP RPC clients. buildUrl turns a relative path into a gateway URL with clt_id
 * attached. requestResult runs one request through IbkHttpConnection and wraps the body in
 * ApiResult, and requestResultAsync does the same on a shared cached thread pool and hands the
 * result to a callback. apiGatewayPath is static, so one gateway serves every instance and thread.
 */
package com.elsavan.ibk.core.rpc;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.common.Handle;
import com.elsavan.ibk.core.util.StringEx;
import com.elsavan.ibk.core.util.Web;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rpc 请求类
 *
 */
public abstract class RpcBase implements HttpCall {

    private static final Logger logger = LoggerFactory.getLogger(RpcBase.class);

    // 异步请求点
    protected static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /** 连接 **/
    protected IbkHttpConnection connection;

    /**
     * Read by buildUrl at each call, so setApiGatewayPath affects only URLs built afterwards.
     */
    public static String apiGatewayPath;

    static{
        // 默认网关的路径
        if (StringEx.stringIsNullOrEmpty(apiGatewayPath)) {
            apiGatewayPath = "http://172.31.6.6/";
        }
    }

    /**
     * 请求方法定义
     */
    protected static final String METHOD_GET = "GET";
    protected static final String METHOD_POST = "POST";
    protected static final String METHOD_PUT = "PUT";
    protected static final String METHOD_DELETE = "DELETE";
    protected static final String METHOD_PATCH = "PATCH";

    /**
     * 自动构建地址
     */
    protected static final String buildUrl(String url) throws UnsupportedEncodingException {
        if (StringEx.stringIsNullOrEmpty(url)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(StringEx.removeStartChar(url, "/"));
        // 补全客户ID
        if (!url.contains("clt_id")) {
            String cltid = Web.getRqeustParameter("clt_id");
            sb.append(url.contains("?") ? "&" : "?");
            if (cltid != null) {
                // The value is encoded, so "&", "=" or "#" in it stay part of clt_id.
                sb.append("clt_id=" + URLEncoder.encode(cltid, "UTF-8"));
            } else {
                // Without a clt_id request parameter the literal text null is sent: "api/x"
                // becomes "api/x?clt_id=null" before the gateway is prefixed.
                sb.append("clt_id=null");
            }
        }
        // Only absolute http or https URLs bypass the gateway prefix.
        return (url.startsWith("http://") || url.startsWith("https://")) ? sb.toString() : (apiGatewayPath + sb.toString());
    }

    /**
     * 请求错误处理(当前不做处理)
     */
    protected static final void requestErrot(int code) {
    }

    /**
     * 判断是否是JSON数据
     */
    protected static final boolean isJson(String data) {
        return checkIsJson(data);
    }

    private static boolean checkIsJson(String data) {
        if (null == data) {
            return false;
        }
        try {
            // An array is tried first, then an object; only JSONException is caught, so other
            // parse failures propagate.
            JSONObject.parseArray(data);
            return true;
        } catch (JSONException e) {
            try {
                JSONObject.parseObject(data);
                return true;
            } catch (JSONException je) {
                return false;
            }
        }
    }

    /**
     * 获取请求返回值
     */
    protected static ApiResult buildResult(IbkHttpConnection connection) throws Exception {
        // 获取数据
        String data = connection.getString();

        // 构建结果
        return new ApiResult(data);
    }

    /**
     * 直接请求
     */
    protected static ApiResult requestResult(String url, String methd, String data, boolean isForm) throws Exception {
        logger.debug("url={},method={},data={},isForm={}",url,methd,data,isForm);
        try {
            // The connection is disconnected when the block ends, after the body has been read;
            // for a 4xx or 5xx code HttpURLConnection.getInputStream throws IOException, which
            // reaches the caller.
            try (IbkHttpConnection connection = new IbkHttpConnection(url)) {
                int code = connection.request(methd, data, isForm);
                requestErrot(code);
                return buildResult(connection);
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 异步请求
     */
    protected static void requestResultAsync(String url, String methd, String data, boolean isForm, final Handle<Boolean, ApiResult> async) throws Exception {
        // Returns at once; on any failure the error is only logged and async is never called, so
        // the caller gets no signal.
        final IbkHttpConnection connection = new IbkHttpConnection(url);
        cachedThreadPool.execute(() -> {
            // try-with-resources disconnects after async has run, or when a step fails.
            try (connection) {
                int code = connection.request(methd, data, isForm);
                requestErrot(code);
                ApiResult result = buildResult(connection);
                async.handle(result);
            } catch (Exception e) {
                logger.error("rpc async error:", e);
            }
        });
    }


    /**
     * 设置API网关路径
     *
     * @param path 网关地址
     */
    public static void setApiGatewayPath(String path) {
        // A null path throws NullPointerException; " base/api " becomes "base/api/" so buildUrl
        // can append a path directly.
        path=path.trim();
        if(!path.endsWith("/")){
            path+="/";
        }
        apiGatewayPath = path;
    }
}
