/*
 * Drives the marker endpoints end to end through MockMvc against the gateway started by JobTest.
 * Each test either seeds gateway records with store and then reads an endpoint's data, or calls an
 * endpoint and then checks with stored what the service wrote. Every test uses its own user, task
 * and mark-task ids, so one test's records cannot match another test's queries, even though all
 * tests share the same gateway for the whole run. The last test checks that calls with missing
 * values answer status 500002.
 */
package com.elsavan.ibk.business.marker.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.JobTest;

import org.junit.jupiter.api.Test;

/**
 * MarkController、GiveUpController、RepulseController、SubmitController 的任务
 */
class MarkJobsTest extends JobTest {

	@Test
	void markTaskData() throws Exception {
		// Seeds two records under the same user and task; only the one with markTaskId k1 should
		// come back.
		store("/v1/marker-task-data/info/file?userid=u1&taskId=t1", "[{\"markTaskId\":\"k1\",\"file\":\"a\"},{\"markTaskId\":\"other\"}]");
		JSONArray files = (JSONArray) data(get("/com/mark/info").param("userid", "u1").param("taskId", "t1").param("markTaskId", "k1"));
		assertEquals(1, files.size());
		assertEquals("a", files.getJSONObject(0).get("file"));
	}

	@Test
	void saveResultThenReadItBack() throws Exception {
		// Saves a result, then reads it back through the file info endpoint with the same ids and
		// step.
		data(json(post("/com/mark/saveresult").param("userid", "u2").param("taskId", "t2").param("markTaskId", "k2")
				.param("markFileId", "f2").param("step", "1"), "{\"boxes\":[1,2]}"));
		JSONArray results = (JSONArray) data(get("/com/mark/file/info").param("userid", "u2").param("taskId", "t2")
				.param("markTaskId", "k2").param("markFileId", "f2").param("step", "1"));
		assertEquals(1, results.size());
		// step comes back as the string "1" because the handler receives it as a String.
		assertEquals("1", results.getJSONObject(0).get("step"));
		// boxes is kept as JSON, so reading it as a string gives its JSON text, [1,2].
		assertEquals("[1,2]", results.getJSONObject(0).getJSONObject("result").getString("boxes"));
	}

	@Test
	void markTaskDetail() throws Exception {
		// Here the ids travel inside the data parameter as JSON, not as separate parameters.
		store("/v1/marker-task-data/info/list?taskId=t3&userid=u3", "[{\"markTaskId\":\"k3\",\"name\":\"n\"},{\"markTaskId\":\"other\"}]");
		JSONArray tasks = (JSONArray) data(get("/com/mark/mark_task_detail").param("userid", "u3")
				.param("data", "{\"taskId\":\"t3\",\"markTaskId\":\"k3\"}"));
		assertEquals(1, tasks.size());
		assertEquals("n", tasks.getJSONObject(0).get("name"));
	}

	@Test
	void recycleAndGiveUp() throws Exception {
		// Recycle, sent with PUT, and give-up, sent with POST, both write to the same repulse
		// record list. The second call uses markTaskId k4b and source s2.
		data(put("/com/mark/recycle").param("taskId", "t4").param("userid", "u4").param("markTaskId", "k4").param("source", "s1"));
		data(post("/com/give/up/markerGiveUp").param("taskId", "t4").param("userid", "u4").param("markTaskId", "k4b").param("source", "s2"));
		// The query key is the lower-case taskid here, unlike the other tests.
		JSONArray records = stored("/v1/marker-task-data/info/repulse", "taskid", "t4", "userid", "u4");
		// Records come back in call order: the recycle entry with markTaskId k4 first, then the
		// give-up entry, whose body holds its source.
		assertEquals(2, records.size());
		assertEquals("k4", records.getJSONObject(0).get("markTaskId"));
		assertEquals("s2", records.getJSONObject(1).get("body"));
	}

	@Test
	void transfer() throws Exception {
		// sid names the receiving user, and the step comes from the JSON body.
		data(json(post("/com/mark/transfer").param("taskId", "t5").param("userid", "u5").param("sid", "u5b")
				.param("markTaskId", "k5"), "{\"step\":\"2\"}"));
		JSONObject record = stored("/v1/marker-task-data/info/transfer", "markTaskId", "k5").getJSONObject(0);
		assertEquals("u5", record.get("userid"));
		// The receiving user is stored under tarUserId.
		assertEquals("u5b", record.get("tarUserId"));
		assertEquals("2", record.get("step"));
	}

	@Test
	void submitBody() throws Exception {
		// Only userid is a parameter; markTaskId and status come from the body.
		data(json(post("/com/mark/submit").param("userid", "u6"), "{\"markTaskId\":\"k6\",\"status\":1}"));
		JSONObject record = stored("/v1/marker-task-data/info/submit", "markTaskId", "k6").getJSONObject(0);
		assertEquals("u6", record.get("userid"));
		// status stays the number 1 because the body is passed on as parsed JSON.
		assertEquals(1, record.get("status"));
	}

	@Test
	void issue() throws Exception {
		// taskId b7 serves as the batch id, and the step parameter is sent along with the body.
		data(json(post("/com/mark/issue").param("taskId", "b7").param("userid", "u7").param("step", "1"), "{\"files\":2}"));
		JSONObject record = stored("/v1/be/task/assign", "batchId", "b7").getJSONObject(0);
		// The assign record is keyed by batchId, stores the issuing user as sid, and keeps the
		// body field files as the number 2.
		assertEquals("u7", record.get("sid"));
		assertEquals("1", record.get("step"));
		assertEquals(2, record.get("files"));
	}

	@Test
	void updateStatusKeepsTheLastFlag() throws Exception {
		// Two updates for the same mark task, with flag 1 and then flag 2.
		data(put("/com/mark/updateStatus").param("userid", "u8").param("taskId", "t8").param("markTaskId", "k8").param("flag", "1"));
		data(put("/com/mark/updateStatus").param("userid", "u8").param("taskId", "t8").param("markTaskId", "k8").param("flag", "2"));
		JSONArray records = stored("/v1/marker-task-data/info/updateStatus", "markTaskId", "k8");
		// One record remains, and it holds the later flag, so an update replaces the record rather
		// than adding one.
		assertEquals(1, records.size());
		assertEquals("2", records.getJSONObject(0).get("flag"));
	}

	@Test
	void repulseWithReason() throws Exception {
		// The reason goes as a raw body string even though the content type is JSON.
		data(json(put("/com/mark/repulse").param("userid", "u10").param("taskId", "t10").param("markTaskId", "k10"), "wrong box"));
		JSONObject record = stored("/v1/marker-task-data/info/back", "markTaskId", "k10").getJSONObject(0);
		assertEquals("wrong box", record.get("reason"));
		assertEquals("t10", record.get("taskId"));
	}

	@Test
	void markerRepulse() throws Exception {
		// Only the three ids are sent, without a body or step; the record lands under the give/up
		// path.
		data(put("/com/repulse/markerRepulse").param("userid", "u11").param("taskId", "t11").param("markTaskId", "k11"));
		JSONObject record = stored("/v1/marker-task-data/info/give/up", "markTaskId", "k11").getJSONObject(0);
		assertEquals("u11", record.get("userid"));
		assertEquals("t11", record.get("taskId"));
	}

	@Test
	void markerSubmit() throws Exception {
		// testResult is left out of the body, so the handler passes null for it.
		data(json(post("/com/submit/markerSubmit").param("userid", "u12").param("taskId", "t12").param("markTaskId", "k12")
				.param("step", "1"), "{\"status\":\"2\",\"isNow\":\"1\",\"checkResult\":{\"ok\":true}}"));
		JSONObject record = stored("/v1/marker-task-data/info/submit", "markTaskId", "k12").getJSONObject(0);
		assertEquals("t12", record.get("taskId"));
		assertEquals("2", record.get("status"));
		// checkResult stays a nested object in the stored record.
		assertEquals(true, record.getJSONObject("checkResult").get("ok"));
	}

	@Test
	void missingValuesAnswerEmptyParam() throws Exception {
		// markTaskId is missing.
		assertEquals(500002, status(put("/com/mark/recycle").param("taskId", "t").param("userid", "u").param("source", "s")));
		// flag is missing.
		assertEquals(500002, status(put("/com/mark/updateStatus").param("userid", "u").param("taskId", "t").param("markTaskId", "k")));
		// issue fails with an empty JSON object and with an empty body alike.
		assertEquals(500002, status(json(post("/com/mark/issue").param("taskId", "t").param("userid", "u"), "{}")));
		assertEquals(500002, status(json(post("/com/mark/issue").param("taskId", "t").param("userid", "u"), "")));
		// transfer has no sid and an empty body; repulse has an empty reason.
		assertEquals(500002, status(json(post("/com/mark/transfer").param("taskId", "t").param("userid", "u").param("markTaskId", "k"), "")));
		assertEquals(500002, status(json(put("/com/mark/repulse").param("userid", "u").param("taskId", "t").param("markTaskId", "k"), "")));
	}
}
