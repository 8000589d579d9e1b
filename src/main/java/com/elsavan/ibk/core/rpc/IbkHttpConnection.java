package com.elsavan.ibk.core.rpc;

import com.elsavan.ibk.core.util.StringEx;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 远程连接
 *
 */
public class IbkHttpConnection implements AutoCloseable {
    /**
     * 默认的连接超时
     */
    public static int http_Connect_Timeout = 60000;
    /**
     * 默认的读取超时
     */
    public static int http_Read_Timeout = 30000;
    /**
     * 接收返回缓冲区大小
     */
    public static int http_Read_Buffer_Size = 2048;
    /**
     * 请求内容类型定义：JSON
     */
    private static final String application_json = "application/json";
    /**
     * 请求内容类型定义：表单
     */
    private static final String x_www_form_urlencoded = "application/x-www-form-urlencoded";

    /**
     * 获取请求连接
     *
     * @param requestType 请求动作
     * @param path        请求路径
     * @return 返回连接
     * @throws IOException 可能发生异常
     */
    private static HttpURLConnection getConnect(String requestType, String path, String contentType) throws IOException {
        URL getUrl = new URL(path);
        HttpURLConnection connection = (HttpURLConnection) getUrl.openConnection();
        // The mutable statics are read when each connection is opened, so changing them affects
        // only later connections. Values are in ms: 60 s to connect, 30 s to read.
        connection.setConnectTimeout(http_Connect_Timeout);
        connection.setReadTimeout(http_Read_Timeout);
        // 是否跟随重定向
        connection.setInstanceFollowRedirects(true);
        // 是否使用缓存
        connection.setUseCaches(false);
        // 设置是否可以发送数据
        connection.setDoOutput(true);
        // 设置请求方法
        connection.setRequestMethod(requestType);
        // 设置发送数据格式
        connection.setRequestProperty("Content-Type", StringEx.stringIsNullOrEmpty(contentType) ? application_json : contentType);
        // 设置长连接
        connection.setRequestProperty("Connection", "Keep-Alive");
        // 设置编码格式
        connection.setRequestProperty("Charset", "UTF-8");
        return connection;
    }

    // 请求连接
    private HttpURLConnection connection;

    // 请求地址
    private String requestUrl = null;

    /**
     * 实例化
     *
     * @param url 请求地址
     */
    public IbkHttpConnection(String url) {
        this.requestUrl = url;
    }

    /**
     * 获取请求结果
     *
     * @return 返回最终的请求结果
     * @throws IOException IO异常处理
     */
    public final String getString() throws IOException {
        // request must run first, because until then connection is null. For error statuses
        // HttpURLConnection throws IOException here.
        InputStream instream = connection.getInputStream();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(instream, StandardCharsets.UTF_8), http_Read_Buffer_Size);
        StringBuilder response = new StringBuilder();
        String line;
        // 读取返回结果
        while ((line = bufferedReader.readLine()) != null) {
            // readLine strips line breaks, so a multi-line body comes back joined with no
            // separators. The stream is decoded as UTF-8.
            response.append(line);
        }
        return response.toString();
    }

    /**
     * 发送网络请求
     */
    public int request(String method, String data, boolean isForm) throws IOException {
        // isForm selects form encoding. Otherwise the body is sent as JSON.
        connection = getConnect(method, getRequestUrl(), isForm ? x_www_form_urlencoded : application_json);
        // 加入数据
        if (!StringEx.stringIsNullOrEmpty(data)) {
            // A body is written only for non-empty data, encoded as UTF-8 as the Charset header
            // says.
            DataOutputStream ds = new DataOutputStream(connection.getOutputStream());
            ds.write(data.getBytes(StandardCharsets.UTF_8));
            ds.flush();
        }
        // Sends the request if it has not been sent yet, then waits for the status line.
        return connection.getResponseCode();
    }

    @Override
    public void close() throws Exception {
        // There is nothing to disconnect if request was never called.
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * @return 请求地址
     */
    public final String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String toString() {
        // The method part is empty until request has run.
        return (connection == null ? "" : connection.getRequestMethod()) + " : " + requestUrl;
    }
}
