/*
 * Enumerates banner kinds, each with an integer id, and builds the JSON arrays of ids that the
 * home screen and the story-select screen use. MOVIE's id is read from UnityPlayerProxyActivitya.A
 * rather than written as a literal.
 */
package com.renralia.define;

import com.unity3d.player.UnityPlayerProxyActivitya;

import org.json.JSONArray;

/**
 * バナーの種類
 */
public enum VLBanner {

	/** 通常 */
	NORMAL(1),
	/** 新着 */
	NEW(2),
	/** 旧タイトル */
	OLD(3),
	/** 人気 */
	POP(4),
	/** 告知 */
	ALERT(5),
	/** エキストラ誘導 */
	EXTRA(7),
	/**ムービー */
	MOVIE(UnityPlayerProxyActivitya.A);

	/** ID */
	private int id;

	/**
	 * コンストラクタ
	 */
	private VLBanner(final int id) {
		this.id = id;
	}

	/**
	 * ホーム画面のバナーのJSONArray取得
	 */
	public static JSONArray getHomeBannerArray() {
		final JSONArray jsonArray = new JSONArray();
		// The order of these puts is the order in the array, so the result is [2, 3, 4]. A new
		// array is built on each call, so a caller may change it.
		jsonArray.put(NEW.id);
		jsonArray.put(OLD.id);
		jsonArray.put(POP.id);
		return jsonArray;
	}
	
	/**
	 * TOPのバナーのJSONArray取得
	 */
	public static JSONArray getStorySelectBannerArray() {
		final JSONArray jsonArray = new JSONArray();
		jsonArray.put(MOVIE.id);
		return jsonArray;
	}
	
	/**
	 * Getter
	 */
	public int getId() {
		return this.id;
	}
}
