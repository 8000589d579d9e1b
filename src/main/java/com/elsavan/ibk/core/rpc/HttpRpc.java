/*
 * Builds one HTTP call. Query and form pairs collect in two URL-encoded buffers. A verb method
 * then decides whether the form buffer travels as the body or joins the query string, and passes
 * the final URL, method and body to the request methods inherited from RpcBase. The async variants
 * make the same choice and give the ApiResult to a callback. Pairs keep insertion order and the
 * buffers are never cleared, so every call made through one instance repeats the same parameters.
 */
package com.elsavan.ibk.core.rpc;

import com.elsavan.ibk.core.api.ApiResult;
import com.elsavan.ibk.core.common.Handle;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Http 请求类，由 Rpc.httpCall(url) 创建
 *
 */
public class HttpRpc extends RpcBase {

    // 请求地址
    private final String url;

    // 查询参数
    private final StringBuilder query = new StringBuilder();

    // 表单参数
    private final StringBuilder form = new StringBuilder();

    public HttpRpc(String url) {
        // url may already contain a query string; target then joins with & instead of ?.
        this.url = url;
    }

    /**
     * 添加查询参数，值为 null 时不添加
     */
    public HttpRpc addUrl(String key, String value) {
        append(query, key, value);
        return this;
    }

    /**
     * 添加表单参数，值为 null 时不添加
     */
    public HttpRpc addForm(String key, Object value) {
        append(form, key, value);
        return this;
    }

    private static void append(StringBuilder params, String key, Object value) {
        // A null value drops the whole pair, so no key= is sent; an empty string is still sent as
        // key=.
        if (value == null) {
            return;
        }
        // A separator goes before every pair except the first.
        if (params.length() > 0) {
            params.append('&');
        }
        // Key and value are form-encoded as UTF-8, and String.valueOf turns the value into text.
        // Example: key "a b" with value "1&2" becomes a+b=1%262.
        params.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
    }

    /**
     * 无请求体文本的 POST、PUT 把表单放在请求体里，其余情况表单参数随查询参数发送
     */
    private boolean isForm(String method, String values) {
        // Example with form a=1: post() sends a=1 as the body, while post("{}") sends "{}" as the
        // body and puts a=1 in the URL. get, delete and patch never use form mode.
        return values == null && (METHOD_POST.equals(method) || METHOD_PUT.equals(method));
    }

    private String target(boolean isForm) throws Exception {
        // A copy is used so that appending the form never changes the stored query buffer.
        StringBuilder params = new StringBuilder(query);
        if (!isForm && form.length() > 0) {
            // Form pairs follow the query pairs and are joined by & only when both exist.
            params.append(params.length() > 0 ? "&" : "").append(form);
        }
        if (params.length() == 0) {
            return buildUrl(url);
        }
        // Examples before buildUrl: url /v1/x with params a=1 gives /v1/x?a=1, and url /v1/x?b=2
        // gives /v1/x?b=2&a=1.
        return buildUrl(url + (url.contains("?") ? "&" : "?") + params);
    }

    private ApiResult request(String method, String values) throws Exception {
        boolean isForm = isForm(method, values);
        // In form mode the body is the form text, which is empty if no form pair was added.
        // Otherwise values goes as is, and it is null for get and delete.
        return requestResult(target(isForm), method, isForm ? form.toString() : values, isForm);
    }

    private void requestAsync(String method, String values, Handle<Boolean, ApiResult> async) throws Exception {
        boolean isForm = isForm(method, values);
        // The same choice as request, but the outcome goes to async instead of being returned.
        requestResultAsync(target(isForm), method, isForm ? form.toString() : values, isForm, async);
    }

    @Override
    public ApiResult get() throws Exception {
        return request(METHOD_GET, null);
    }

    @Override
    public ApiResult post(String values) throws Exception {
        return request(METHOD_POST, values);
    }

    @Override
    public ApiResult post() throws Exception {
        return request(METHOD_POST, null);
    }

    @Override
    public ApiResult put(String values) throws Exception {
        return request(METHOD_PUT, values);
    }

    @Override
    public ApiResult put() throws Exception {
        return request(METHOD_PUT, null);
    }

    @Override
    public ApiResult delete() throws Exception {
        return request(METHOD_DELETE, null);
    }

    public ApiResult patch(String values) throws Exception {
        // PATCH is never sent in form mode, so form pairs go in the URL even when values is null.
        return request(METHOD_PATCH, values);
    }

    /**
     * 异步 PUT，结果交给 async 处理
     */
    public void putAsync(String values, Handle<Boolean, ApiResult> async) throws Exception {
        requestAsync(METHOD_PUT, values, async);
    }

    /**
     * 异步 POST，结果交给 async 处理
     */
    public void postAsync(String values, Handle<Boolean, ApiResult> async) throws Exception {
        requestAsync(METHOD_POST, values, async);
    }
}
