/*
 * Drives the medal endpoints through the JobTest helpers and, for each call, checks either the
 * JSON data the endpoint returns or the records it leaves under a backend path. Tests that read
 * first seed records with store under a path and query, then call the endpoint and assert on the
 * data it returns. Tests that write call first, then look the records up with stored by field and
 * value pairs. Each test uses its own user and medal ids. The last test sends an empty body and
 * expects status 500002 instead of data.
 */
package com.elsavan.ibk.business.medal.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elsavan.ibk.JobTest;

import org.junit.jupiter.api.Test;

class MedalControllerTest extends JobTest {

	@Test
	void createMedal() throws Exception {
		// The medal fields come in the JSON body and the owner comes as the userid request
		// parameter; the lookup below expects both in one stored record.
		data(json(post("/com/medal/create").param("userid", "u1"), "{\"name\":\"m1\",\"rate\":90}"));
		JSONObject medal = stored("/v1/medal/info", "name", "m1").getJSONObject(0);
		assertEquals("u1", medal.get("userid"));
		// rate is expected back as the number 90, not a string, so the numeric type from the body
		// has to survive storage.
		assertEquals(90, medal.get("rate"));
	}

	@Test
	void drawFiles() throws Exception {
		// Three files are seeded for medal m2: f1 and f2 of type a, and one unnamed file of type
		// b.
		store("/v1/medalData/fileList?medalId=m2", "[{\"type\":\"a\",\"name\":\"f1\"},{\"type\":\"a\",\"name\":\"f2\"},{\"type\":\"b\"}]");
		// Asking for num 2 of type a must return exactly f1 and f2 in seeded order and leave out
		// the type b file, so index 1 must be f2.
		JSONArray files = (JSONArray) data(json(post("/medal/auth/data").param("medalId", "m2").param("userid", "u2"),
				"{\"type\":\"a\",\"num\":2}"));
		assertEquals(2, files.size());
		assertEquals("f2", files.getJSONObject(1).get("name"));
	}

	@Test
	void submitAuth() throws Exception {
		// rate and status are sent as strings, and the test expects the same strings "0.8" and "1"
		// in the stored record.
		data(json(post("/medal/auth/submit").param("userid", "u3").param("medalId", "m3"), "{\"rate\":\"0.8\",\"status\":\"1\"}"));
		JSONObject record = stored("/v1/medalData/userData", "medalId", "m3").getJSONObject(0);
		// The request passes userid, but the test expects the stored record to hold it under
		// userId with a capital I.
		assertEquals("u3", record.get("userId"));
		assertEquals("0.8", record.get("rate"));
		assertEquals("1", record.get("status"));
	}

	@Test
	void saveResults() throws Exception {
		// The two entries of medalDataList are expected to become two separate records, each
		// tagged with medalFileId as medalId, plus taskId and userid.
		data(json(post("/com/medal/save").param("userid", "u4").param("taskId", "t4").param("medalFileId", "f4"),
				"{\"medalDataList\":[{\"answer\":\"x\"},{\"answer\":\"y\"}]}"));
		// The lookup matches on all three tags, and index 1 holding y checks that the list order
		// is kept.
		JSONArray saved = stored("/v1/medalData/data", "medalId", "f4", "taskId", "t4", "userid", "u4");
		assertEquals(2, saved.size());
		assertEquals("y", saved.getJSONObject(1).get("answer"));
	}

	@Test
	void oneAnswer() throws Exception {
		// Two answers are seeded for m5 and u5, one for fileId a and one for fileId b.
		store("/v1/medalData/medalAnswer?medalId=m5&userid=u5", "[{\"fileId\":\"a\",\"answer\":1},{\"fileId\":\"b\",\"answer\":2}]");
		// Filtering by fileId b must leave a single answer, whose value is 2.
		JSONArray answers = (JSONArray) data(get("/com/medal/answer").param("medalId", "m5").param("userid", "u5").param("fileId", "b"));
		assertEquals(1, answers.size());
		assertEquals(2, answers.getJSONObject(0).get("answer"));
	}

	@Test
	void resultList() throws Exception {
		// The user's result list holds two m6 entries and one for another medal; asking for m6
		// must keep just the two.
		store("/v1/medalData/resultList?userid=u6", "[{\"medalId\":\"m6\"},{\"medalId\":\"m6\"},{\"medalId\":\"other\"}]");
		assertEquals(2, ((JSONArray) data(get("/com/medal/list").param("medalId", "m6").param("userid", "u6"))).size());
	}

	@Test
	void saveInfo() throws Exception {
		// The right and wrong counts go in the body; the stored medalInfo record must carry userid
		// from the parameter and right as the number 3.
		data(json(post("/com/medal/saveInfo").param("medalId", "m7").param("userid", "u7"), "{\"right\":3,\"wrong\":1}"));
		JSONObject info = stored("/v1/medalData/medalInfo", "medalId", "m7").getJSONObject(0);
		assertEquals("u7", info.get("userid"));
		assertEquals(3, info.get("right"));
	}

	@Test
	void emptyMedalAnswersEmptyParam() throws Exception {
		// An empty body on create is expected to give status 500002 rather than a created record.
		assertEquals(500002, status(json(post("/com/medal/create").param("userid", "u1"), "")));
	}
}
