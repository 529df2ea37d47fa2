/*
 * Wraps org.json's JSONObject so that lookups and puts never throw. Failed reads return 0, null or
 * false, and a failed parse in create returns null. Each accessor has overloads taking VLCgiParam
 * or VLUnityParam that pass getParam() on as the key. Both constructors are private, so instances
 * come only from the static create methods.
 */
package com.renralia.dto;

import com.renralia.define.VLCgiParam;
import com.renralia.define.VLUnityParam;
import com.renralia.util.VLStringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** JSONObjectクラス.
 *  ( JSONObjectを継承 ) */
public class VLJSONObject extends JSONObject {

	private VLJSONObject() {
	}

	private VLJSONObject(String json) throws JSONException {
		super(json);
	}

	public static VLJSONObject create() {
		return new VLJSONObject();
	}

	/**
	 * Returns null instead of throwing when json cannot be parsed, so callers must check for null.
	 */
	public static VLJSONObject create(String json) {
		VLJSONObject jsonObject = null;
		try {
			jsonObject = new VLJSONObject(json);
		} catch (JSONException e) {
		}
		return jsonObject;
	}

	public int getInt(VLCgiParam param) {
		return getInt(param.getParam());
	}

	public int getInt(VLUnityParam param) {
		return getInt(param.getParam());
	}

	@Override
	public int getInt(String key) {
		try {
			// has(key) screens out absent keys; a present value that cannot be read as an int
			// raises JSONException, which also ends in 0.
			if (has(key)) {
				return super.getInt(key);
			}
		} catch (JSONException e) {
		}
		return 0;
	}

	public VLJSONObject getJSONObject(VLCgiParam param) {
		return getJSONObject(param.getParam());
	}

	public VLJSONObject getJSONObject(VLUnityParam param) {
		return getJSONObject(param.getParam());
	}

	@Override
	public VLJSONObject getJSONObject(String key) {
		try {
			if (has(key)) {
				// Re-parses the nested object's text into a new VLJSONObject so the lenient
				// getters apply to it too; edits to the result do not change this object.
				return new VLJSONObject(super.getJSONObject(key).toString());
			}
		} catch (JSONException e) {
		}
		return null;
	}

	/** キー取得.
	 * @return キーリスト */
	public List<String> getKeyList() {
		List<String> keyList = new ArrayList<String>();
		Iterator<String> iterator = super.keys();
		while (iterator.hasNext()) {
			keyList.add(iterator.next());
		}
		// Natural String order, so keys put as "b", "a", "c" come back as "a", "b", "c".
		Collections.sort(keyList);
		return keyList;
	}

	public String getString(VLCgiParam param) {
		return getString(param.getParam());
	}

	public String getString(VLUnityParam param) {
		return getString(param.getParam());
	}

	@Override
	public String getString(String key) {
		try {
			if (has(key)) {
				return super.getString(key);
			}
		} catch (JSONException e) {
		}
		return null;
	}

	public boolean getStringToBoolean(VLCgiParam param) {
		return getStringToBoolean(param.getParam());
	}

	public boolean getStringToBoolean(VLUnityParam param) {
		return getStringToBoolean(param.getParam());
	}

	public boolean getStringToBoolean(String key) {
		try {
			if (has(key)) {
				// Uses VLStringUtil.convertStringToBoolean on the stored string; a missing key or
				// read failure gives false.
				return VLStringUtil.convertStringToBoolean(super.getString(key));
			}
		} catch (JSONException e) {
		}
		return false;
	}

	@Override
	public JSONObject put(String name, Object value) {
		try {
			// A JSONException from the parent is caught, so a rejected pair is simply not stored.
			super.put(name, value);
		} catch (JSONException e) {
		}
		return null;
	}

	public void put(VLCgiParam param, Object value) {
		put(param.getParam(), value);
	}

	public void put(VLUnityParam param, Object value) {
		put(param.getParam(), value);
	}

}
