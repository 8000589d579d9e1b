/*
 * Base for the controller tests. A static initializer starts a local HTTP gateway, once per class
 * load, with 0 passed as its port; the real port is read back from its address. A dynamic property
 * points ibk.api-gateway at that port before the Spring context is built. Helpers send requests
 * through MockMvc and unwrap the {rt, data} answer, while stored and store reach the gateway
 * directly through Rpc, so tests can seed records or inspect what the service sent.
 */
package com.elsavan.ibk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.core.rpc.HttpRpc;
import com.elsavan.ibk.core.rpc.Rpc;
import com.sun.net.httpserver.HttpServer;

import gateway.StandInGateway;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * 测试基类：启动替身网关，服务的 ibk.api-gateway 指向它
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTest {

	protected static final HttpServer GATEWAY;

	static {
		// A checked IOException cannot leave a static initializer, so it is rethrown unchecked and
		// the class fails to load.
		try {
			GATEWAY = StandInGateway.start(0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@DynamicPropertySource
	static void gateway(DynamicPropertyRegistry registry) {
		// Registered before the context starts, so IbkApplication's constructor receives this
		// address; the trailing slash is part of the value.
		registry.add("ibk.api-gateway", () -> "http://127.0.0.1:" + GATEWAY.getAddress().getPort() + "/");
	}

	@Autowired
	protected MockMvc mvc;

	/**
	 * 调用接口，返回其 ApiResult
	 */
	protected JSONObject call(MockHttpServletRequestBuilder request) throws Exception {
		// The body is decoded as UTF-8 explicitly, so non-ASCII answers are not read with the
		// response's default charset.
		return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
	}

	/**
	 * 调用接口，返回其状态
	 */
	protected int status(MockHttpServletRequestBuilder request) throws Exception {
		return call(request).getJSONObject("rt").getIntValue("status");
	}

	/**
	 * 调用接口，确认状态为 200，返回其 data
	 */
	protected Object data(MockHttpServletRequestBuilder request) throws Exception {
		JSONObject answer = call(request);
		// The full answer is the failure message, so a failed assertion shows rt.debug and data.
		assertEquals(200, answer.getJSONObject("rt").getIntValue("status"), answer.toJSONString());
		return answer.get("data");
	}

	/**
	 * 以 JSON 请求体发送
	 */
	protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
		return request.contentType(MediaType.APPLICATION_JSON).content(body);
	}

	/**
	 * 替身网关中 path 下的记录，params 为成对的查询参数
	 */
	protected static JSONArray stored(String path, String... params) throws Exception {
		// Calls Rpc directly, which depends on the gateway path set when the context created
		// IbkApplication.
		HttpRpc rpc = Rpc.httpCall(path);
		// params alternate key and value. An odd count throws ArrayIndexOutOfBoundsException, and
		// a null value is skipped by addUrl.
		for (int i = 0; i < params.length; i += 2) {
			rpc.addUrl(params[i], params[i + 1]);
		}
		// The cast assumes the gateway answers reads with a JSON array; any other data throws
		// ClassCastException.
		return (JSONArray) rpc.get().getData();
	}

	/**
	 * 在替身网关中 path 下存入记录
	 */
	protected static void store(String path, String json) throws Exception {
		// Because a body text is given, the JSON goes as the request body and not as form data.
		Rpc.httpCall(path).post(json);
	}
}
