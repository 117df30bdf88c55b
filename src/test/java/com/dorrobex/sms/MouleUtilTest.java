/*
 * Checks the two ways MouleUtil turns a map into a page answer: successResult sends it through a
 * context's success callback, and getResultJson builds the same JSONObject. Null, empty and
 * null-key maps are the edge cases.
 */
package com.dorrobex.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MouleUtilTest {

	private final List<JSONObject> answers = new ArrayList<>();
	/**
	 * Null params become an empty object inside the context. The callback fails the test on any
	 * error answer and keeps each result in order.
	 */
	private final UZModuleContext context = new UZModuleContext(null, (success, result) -> {
		assertTrue(success);
		answers.add(result);
	});

	@Test
	public void successResultSendsTheMapAsOneObject() throws Exception {
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		map.put("status", true);
		map.put("count", 3);
		MouleUtil.successResult(context, map);

		assertEquals(1, answers.size());
		assertEquals("{\"status\":true,\"count\":3}", answers.get(0).toString());
		assertEquals(answers.get(0).toString(), MouleUtil.getResultJson(map).toString());
	}

	@Test
	public void nullOrEmptyMapGivesAnEmptyObject() {
		MouleUtil.successResult(context, null);
		MouleUtil.successResult(context, new LinkedHashMap<>());

		assertEquals(2, answers.size());
		assertEquals(0, answers.get(0).length());
		assertEquals(0, answers.get(1).length());
		assertEquals(0, MouleUtil.getResultJson(null).length());
	}

	@Test
	public void aNullKeySkipsTheCallbackAndEmptiesTheBuiltObject() {
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
		// A null key yields no callback at all, and getResultJson gives an empty object rather
		// than a partial one; a null context must not throw either.
		map.put(null, "x");
		MouleUtil.successResult(context, map);
		MouleUtil.successResult(null, map);

		assertTrue(answers.isEmpty());
		assertEquals(0, MouleUtil.getResultJson(map).length());
		assertNull(MouleUtil.getResultJson(map).opt("x"));
	}
}
