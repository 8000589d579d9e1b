package com.elsavan.ibk.core.rpc;

import com.elsavan.ibk.core.api.ApiResult;

/**
 * 网络请求基类
 *
 */
public interface HttpCall {

    /**
     * GET 请求配置
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult get() throws Exception;

    /**
     * POST 请求配置
     * @param values values.
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult post(String values) throws Exception;

    /**
     * POST 请求配置
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult post() throws Exception;

    /**
     * PUT 请求配置
     * @param values values.
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult put(String values) throws Exception;

    /**
     * PUT 请求配置
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult put() throws Exception;

    /**
     * DELETE 请求配置
     * @return returns the result info.
     * @throws Exception may have some error.
     */
    ApiResult delete() throws Exception;

}
