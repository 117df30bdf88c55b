package com.dorrobex.sms;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MouleUtil {

	/**
	 * @param context
	 * @param map
	 * @category 成功回调
	 */
	public static void successResult(UZModuleContext context, LinkedHashMap<String, Object> map){
		if (context == null){
			return;
		}
		JSONObject json = new JSONObject();
		try {
			// An empty or null map still calls success, sending an empty JSON object.
			if (map != null && map.size() > 0){
				Set<String> keys = map.keySet();
				for (String key : keys) {
					// A null key makes put throw, and the callback is then skipped silently.
					json.put(key, map.get(key));
				}
			}
			context.success(json, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same object as successResult without sending it; returns an empty object on null,
	 * empty or bad input.
	 */
	public static JSONObject getResultJson(LinkedHashMap<String, Object> map){
		JSONObject json = new JSONObject();
		try {
			if (map != null && map.size() > 0){
				Set<String> keys = map.keySet();
				for (String key : keys) {
					json.put(key, map.get(key));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}

	/**
	 * Sends the map as one JSON object; with delete the callback is dropped after this answer.
	 */
	public static void succes(UZModuleContext context, Map<String, Object> map, boolean delete){
		context.success(new JSONObject(map), delete);
	}

	/**
	 * Sends {"status":true} and drops the callback.
	 */
	public static void succes(UZModuleContext context){
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("status", true);
		succes(context, map, true);
	}

	/**
	 * Sends {"message":msg} as the error and drops the callback.
	 */
	public static void error(UZModuleContext context, String msg){
		JSONObject json = new JSONObject();
		try {
			json.put("message", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		context.error(json, true);
	}
}
