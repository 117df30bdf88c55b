/*
 * Stand-in for the APICloud engine's call context (the engine is a host program, not rebuilt
 * here): the JSON parameters of one module.NAME(params, callback) call, and the callback that
 * receives what the module answers.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

public class UZModuleContext {

	/** The page's callback function. */
	public interface Callback {
		void onResult(boolean success, JSONObject result);
	}

	private final JSONObject mParams;
	private Callback mCallback;

	public UZModuleContext(JSONObject params, Callback callback) {
		mParams = params != null ? params : new JSONObject();
		mCallback = callback;
	}

	public String optString(String name) {
		return mParams.optString(name);
	}

	public String optString(String name, String fallback) {
		return mParams.optString(name, fallback);
	}

	public int optInt(String name, int fallback) {
		return mParams.optInt(name, fallback);
	}

	public JSONObject optJSONObject(String name) {
		return mParams.optJSONObject(name);
	}

	public JSONArray optJSONArray(String name) {
		return mParams.optJSONArray(name);
	}

	public void success(JSONObject json, boolean delete) {
		answer(true, json, delete);
	}

	public void error(JSONObject json, boolean delete) {
		answer(false, json, delete);
	}

	/** With delete the engine drops the callback, so later answers reach nobody. */
	private void answer(boolean success, JSONObject json, boolean delete) {
		Callback callback = mCallback;
		if (delete) {
			mCallback = null;
		}
		if (callback != null) {
			callback.onResult(success, json);
		}
	}
}
