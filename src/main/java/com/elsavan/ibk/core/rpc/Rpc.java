package com.elsavan.ibk.core.rpc;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.rpc.parallel.RpcParallel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rpc 请求类
 *
 */
public class Rpc {

    private static final Logger logger = LoggerFactory.getLogger(Rpc.class);

    /**
     * 获取http调用实例
     *
     * @param url 请求地址
     */
    public static final HttpRpc httpCall(String url) {
        // Each call builds a new HttpRpc, so settings never carry over between calls.
        return new HttpRpc(url);
    }

    /**
     * 获取并行调用实例
     */
    public static final RpcParallel Parallel() {
        return new RpcParallel();
    }

    /**
     * 直接请求
     *
     * @param url 请求地址
     * @throws Exception 可能的错误
     */
    public static ApiResult get(String url) throws Exception {
        // A one-shot helper that builds a call and runs it. Exceptions propagate to the caller.
        return httpCall(url).get();
    }

    /**
     * 直接请求
     *
     * @param url 请求地址
     * @param json 请求数据
     * @throws Exception 可能的错误
     */
    public static ApiResult post(String url, String json) throws Exception {
        return httpCall(url).post(json);
    }

    /**
     * 直接请求
     *
     * @param url 请求地址
     * @param json 请求数据
     * @throws Exception 可能的错误
     */
    public static ApiResult put(String url, String json) throws Exception {
        return httpCall(url).put(json);
    }

    /**
     * 直接请求
     *
     * @param url 请求地址
     * @throws Exception 可能的错误
     */
    public static ApiResult delete(String url) throws Exception {
        return httpCall(url).delete();
    }

    /**
     * 直接请求
     *
     * @param url 请求地址
     * @param json 请求数据
     * @throws Exception 可能的错误
     */
    @Deprecated
    public static ApiResult patch(String url, String json) throws Exception {
        return httpCall(url).patch(json);
    }

    /**
     * 设置API网关路径
     *
     * @param apiGatewayPath 网关地址
     */
    public static void setApiGatewayPath(String apiGatewayPath) {
        // The path is stored on RpcBase, so it applies to every later relative URL. It is trimmed
        // and given a trailing "/".
        RpcBase.setApiGatewayPath(apiGatewayPath);
    }
}
