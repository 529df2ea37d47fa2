package com.renralia.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.renralia.application.VLKoiApp;

/**
 * Preferenceのキー
 */
enum VLPreferenceKey {

	/** アプリ情報 */
	POP_DISPLAY_TIME, BROWSER_URL, MAIL_TO, UPDATE_DATE, FINISH_FLAG,

	/** 課金情報 */
	BILLING_GSTORY_TYPE_ID, BILLING_PRODUCT_NUMBER, BILLING_ITEM_ID, BILLING_ORDER_ID, BILLING_RECEIPT_DATA,
	/**
	 * Constant names are the stored keys via name(), so renaming one loses its saved value.
	 */
	BILLING_RETURN_VIEW_NAME,

	/** DLファイル管理(プレフィックス) */
	DOWNLOAD_VERSION_,

	/** エラーレポート */
	ERROR_REPORT_STACK_TRACE,

	/** エクストラ選択情報 */
	EXTRA_SELECT_BUY_AFTER_FLAG, EXTRA_DETAIL_PROMOTION_AFTER_FLAG, EXTRA_SELECT_GENRE, EXTRA_DETAIL_GSTORY_TYPE_ID,
	EXTRA_GENRE_ID, EXTRA_START_POSITION_X,

	/** プレイ情報 */
	PLAY_SEASON_ID, PLAY_GSTORY_TYPE_ID, PLAY_SCENARIO_ID, PLAY_SCORE, PLAY_BRANCH_SCORE,

	/** ストーリー選択情報 */
	STORY_SELECT_SEASON_ID, STORY_SELECT_CHARA_ID, STORY_SELECT_GENRE_ID, STORY_SELECT_GSTORY_TYPE_ID,
	STORY_SELECT_MOVIE_FILE_NAME, STORY_SELECT_TIPS_GSTORY_TYPE_ID, STORY_SELECT_TIPS_PAGE_NO,
	STORY_SELECT_PROLOGUE_CHARA_ID, STORY_SELECT_PROMOTION_AFTER_FLAG, STORY_SELECT_NEXT_FREE_PLAY_FLAG,
	STORY_SELECT_BUY_AFTER_FLAG, STORY_SELECT_MOVIE_INFO_FLAG, STORY_SELECT_BANNER_RELEASE_FLAG,
	STORY_SELECT_BANNER_DISPLAY_FLAG, STORY_SELECT_ONE_END_CLEAR_FLAG, STORY_SELECT_ALBUM_RELEASE_FLAG,

	/** チュートリアル情報 */
	TUTORIAL_DOWNLOAD_FLAG, TUTORIAL_HOME_PROLOGUE_FLAG, TUTORIAL_HOME_STORY_FLAG,
	TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG, TUTORIAL_STORY_SELECT_GENRE_FLAG, TUTORIAL_STORY_SELECT_CHARA_FLAG,

	/** ユーザ情報 */
	BGM_FLAG, CHARA_MAIL_FLAG, MAIL_MAGAZINE_FLAG, DLAP_UID, FIRST_NAME, LAST_NAME, MAIL_ADDRESS, PUSH_TOKEN,
	SEASON_JSON_DATA, VID, SEASON_LIST, MAIL_REGISTER_FLAG, MAIL_REGISTER_SKIP_FLAG, SEASON_FLAG,

	/** WebView情報 */
	INTERNAL_WEBVIEW_URL, TIPS_WEBVIEW_URL, WEBVIEW_URL, NEWS_DISPLAY_FLAG;

	/** Preference名 */
	private static final String PREFERENCE_NAME = "KOI_PREFERENCE";

	/**
	 * Preference取得(環境ごとに分ける)
	 */
	private static SharedPreferences getPreferences() {
		// The file name is KOI_PREFERENCE plus the environment suffix, so each environment keeps
		// its own values.
		return VLKoiApp.getContext().getSharedPreferences(
				PREFERENCE_NAME + VLKoiApp.getContext().getEnvironment().getPreferenceSuffix(),
				Context.MODE_PRIVATE);
	}

	/**
	 * キーを直接指定して読み込む(なければnull)
	 */
	static String load(final String key) {
		// Returns null when the key is absent.
		return getPreferences().getString(key, null);
	}

	/**
	 * キーを直接指定して保存する(文字列として保存)
	 */
	static void save(final String key, final int value) {
		// Stores the int as a string, so read it back with load or loadString; getInt on it throws
		// ClassCastException.
		getPreferences().edit().putString(key, String.valueOf(value)).commit();
	}

	/**
	 * 文字列を保存する(nullの場合は削除)
	 */
	private static void saveString(final String key, final String value) {
		if (value == null) {
			// A null value removes the key, so a later load returns null rather than an empty
			// string.
			getPreferences().edit().remove(key).commit();
		} else {
			getPreferences().edit().putString(key, value).commit();
		}
	}

	/**
	 * インデックス付きのキー
	 */
	private String getKey(final int index) {
		// For example, DOWNLOAD_VERSION_ with index 3 gives the key DOWNLOAD_VERSION_3.
		return name() + index;
	}

	String loadString() {
		return load(name());
	}

	String loadString(final String defValue) {
		// Returns defValue only when the key is absent, never when it is stored as null.
		return getPreferences().getString(name(), defValue);
	}

	String loadString(final int index) {
		return load(getKey(index));
	}

	String loadString(final int index, final String defValue) {
		// Reads the indexed key, falling back to defValue when it is absent.
		return getPreferences().getString(getKey(index), defValue);
	}

	boolean loadBoolean(final boolean defValue) {
		// Read with the same type it was saved as; a key saved as a string throws
		// ClassCastException here.
		return getPreferences().getBoolean(name(), defValue);
	}

	int loadInt(final int defValue) {
		return getPreferences().getInt(name(), defValue);
	}

	long loadLong(final long defValue) {
		return getPreferences().getLong(name(), defValue);
	}

	void save(final String value) {
		// Passing null deletes the key rather than storing an empty value.
		saveString(name(), value);
	}

	void save(final int index, final String value) {
		saveString(getKey(index), value);
	}

	void save(final boolean value) {
		// Every save commits on the spot, writing to storage before it returns.
		getPreferences().edit().putBoolean(name(), value).commit();
	}

	void save(final int value) {
		getPreferences().edit().putInt(name(), value).commit();
	}

	void save(final long value) {
		getPreferences().edit().putLong(name(), value).commit();
	}
}
