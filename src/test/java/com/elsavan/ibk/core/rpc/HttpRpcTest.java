/*
 * Checks the Rpc.httpCall client, first against a relative path and then against a temporary JDK
 * HttpServer on a free local port. The first test confirms that fixed query text, encoded query
 * values, form fields and a JSON body all arrive intact, and that a null query value is dropped.
 * It then checks that form fields go in the body on POST and in the query on GET. The second test
 * checks that a gateway status inside an HTTP 200 reply gives an unsuccessful ApiResult, while an
 * HTTP 500 surfaces as an IOException.
 */
package com.elsavan.ibk.core.rpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.JobTest;
import com.elsavan.ibk.core.api.ApiResult;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class HttpRpcTest extends JobTest {

	@Test
	void queryFormAndJsonValuesArriveWhole() throws Exception {
		// "a b&c" holds a space and an ampersand, so it only comes back whole if the client
		// encodes it; the null value for none must drop the parameter entirely.
		ApiResult result = Rpc.httpCall("/test/rpc?fixed=1").addUrl("q", "a b&c").addUrl("none", null)
				.addForm("f", 7).post("{\"j\":\"v\"}");
		assertTrue(result.isSuccess());
		JSONObject record = ((JSONArray) result.getData()).getJSONObject(0);
		// Every value is read back as a string, including the form field added as the integer 7.
		assertEquals("1", record.get("fixed"));
		assertEquals("a b&c", record.get("q"));
		assertEquals("7", record.get("f"));
		assertEquals("v", record.get("j"));
		assertFalse(record.containsKey("none"));

		// 没有请求体文本时，POST 的表单在请求体里，GET 的表单在查询参数里
		Rpc.httpCall("/test/rpc").addUrl("q", "form").addForm("f", "in body").post();
		// The GET sends f as a query filter, which finds the record posted just above; its q of
		// form confirms that the POST put q in the query and f in the body.
		JSONArray found = (JSONArray) Rpc.httpCall("/test/rpc").addForm("f", "in body").get().getData();
		assertEquals(1, found.size());
		assertEquals("form", found.getJSONObject(0).get("q"));
	}

	@Test
	void gatewayStatusAndHttpErrorsReachTheCaller() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "{\"rt\":{\"status\":500404},\"data\":\"none\"}".getBytes(StandardCharsets.UTF_8);
			// Every path gets the same body, but only /fail also gets HTTP status 500, so the two
			// calls separate a failure reported by the gateway from a failure at the HTTP level.
			exchange.sendResponseHeaders("/fail".equals(exchange.getRequestURI().getPath()) ? 500 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			// An HTTP 200 whose rt.status is 500404 must still be parsed, marked unsuccessful and
			// keep both the status and the data.
			ApiResult result = Rpc.httpCall(base + "/missing").get();
			assertFalse(result.isSuccess());
			assertEquals(500404, result.getRt().getStatus());
			assertEquals("none", result.getData());
			assertThrows(IOException.class, () -> Rpc.httpCall(base + "/fail").get());
		} finally {
			// stop(0) closes the listener right away, and the finally block makes that happen even
			// when an assertion fails.
			server.stop(0);
		}
	}
}
