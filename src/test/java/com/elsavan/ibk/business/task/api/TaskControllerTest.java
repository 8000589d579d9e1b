/*
 * Exercises the task batch and common-file endpoints in the same way. Records are seeded with
 * store where an endpoint reads, the endpoint is called, and the test asserts on the returned data
 * or on what stored finds afterwards. Batch creation returns JSON text rather than an array, so
 * the test parses it before reading fields. The batch file listing receives its filter as a JSON
 * string in the data parameter instead of as separate parameters. The final test expects status
 * 500002 from three endpoints when their body or data parameter is missing.
 */
package com.elsavan.ibk.business.task.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.JobTest;

import org.junit.jupiter.api.Test;

class TaskControllerTest extends JobTest {

	@Test
	void createBatch() throws Exception {
		Object created = data(json(post("/com/task/batch/create").param("userid", "u1").param("clt_id", "R&D"),
				"{\"taskId\":\"t1\",\"batchName\":\"first\"}"));
		// created is cast to String and parsed as a JSON array, so the endpoint has to return the
		// created batch as serialized text.
		JSONObject batch = JSON.parseArray((String) created).getJSONObject(0);
		assertEquals("u1", batch.get("userid"));
		// clt_id 中的 "&" 不会拆出另一个参数
		assertFalse(batch.containsKey("D"));
		assertEquals("first", batch.get("batchName"));
		// After one create call, exactly one batch with taskId t1 and batchName first must be
		// stored.
		assertEquals(1, stored("/v1/bes/task/batch", "taskId", "t1", "batchName", "first").size());
	}

	@Test
	void batchFiles() throws Exception {
		// Two files are seeded for batch b2, and one for another batch under the same task.
		store("/v1/taskfile/info?taskId=t2&batchId=b2", "[{\"name\":\"a.png\"},{\"name\":\"b.png\"}]");
		store("/v1/taskfile/info?taskId=t2&batchId=other", "{\"name\":\"c.png\"}");
		// Only the b2 pair may come back, in seeded order, which shows that both taskId and
		// batchId from the data JSON were applied.
		JSONArray files = (JSONArray) data(get("/com/task/batch/file").param("userid", "u2")
				.param("data", "{\"taskId\":\"t2\",\"batchId\":\"b2\"}"));
		assertEquals(2, files.size());
		assertEquals("a.png", files.getJSONObject(0).get("name"));
	}

	@Test
	void exportResults() throws Exception {
		// Two step 1 results are seeded for t3 and b3 for the export.
		store("/v1/history/result/info/batch?taskId=t3&batchId=b3", "[{\"step\":\"1\",\"r\":\"x\"},{\"step\":\"1\",\"r\":\"y\"}]");
		// The export is expected to return upload records that carry userId, batchId and an
		// ExportFile whose entries list names the files inside the archive.
		JSONArray uploads = (JSONArray) data(json(post("/com/task/batch/export").param("taskId", "t3").param("batchId", "b3")
				.param("userid", "u3"), "{\"step\":\"1\",\"stamp\":\"s\"}"));
		JSONObject upload = uploads.getJSONObject(0);
		assertEquals("u3", upload.get("userId"));
		assertEquals("b3", upload.get("batchId"));
		// Only the part after the last slash is compared, so any folder prefix inside the archive
		// is accepted, but the file must be named after the batch id, as b3.json.
		String entry = upload.getJSONObject("ExportFile").getJSONArray("entries").getString(0);
		assertEquals("b3.json", entry.substring(entry.lastIndexOf('/') + 1));
	}

	@Test
	void fileByPathAndExtension() throws Exception {
		// Two files share the path d/a.png and fileType 1 but differ in type, png versus txt.
		store("/v1/be/common/files", "[{\"path\":\"d/a.png\",\"type\":\"png\",\"fileType\":\"1\",\"url\":\"png-url\"},"
				+ "{\"path\":\"d/a.png\",\"type\":\"txt\",\"fileType\":\"1\",\"url\":\"txt-url\"}]");
		// The request names no type, so the endpoint has to take the extension from the .png in
		// the path and return only png-url.
		JSONArray files = (JSONArray) data(get("/com/common/files").param("path", "d/a.png").param("fileType", "1"));
		assertEquals(1, files.size());
		assertEquals("png-url", files.getJSONObject(0).get("url"));
	}

	@Test
	void missingValuesAnswerEmptyParam() throws Exception {
		// Each call lacks its input: create and export send an empty body and the file listing
		// sends no data parameter, and all three must answer 500002.
		assertEquals(500002, status(json(post("/com/task/batch/create").param("userid", "u1"), "")));
		assertEquals(500002, status(get("/com/task/batch/file").param("userid", "u1")));
		assertEquals(500002, status(json(post("/com/task/batch/export").param("taskId", "t").param("batchId", "b").param("userid", "u1"), "")));
	}
}
