package com.renralia.define;

import android.content.Intent;

import com.renralia.activity.VLUnityActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.util.VLStringUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * 画面の種類<br/>
 * 画面のクラス名は文字列リソース(view_*)に定義する。
 */
public enum VLView implements IVLResource {

	/** 起動画面 */
	START,

	/** オープニングムービー画面 */
	MOVIE,

	/** タイトル画面 */
	TOP,

	/** ダウンロード画面 */
	DOWNLOAD,

	/** 名前入力画面 */
	NAME,

	/** メールアドレス登録画面 */
	MAIL,

	/** ホーム画面 */
	HOME,

	/** ストーリー選択画面 */
	STORY_SELECT,

	/** シーズン選択画面 */
	SEASON_SELECT,

	/** エクストラ選択画面 */
	EXTRA_SELECT,

	/** ヘルプ・設定画面 */
	SETTING,

	/** 全画面WebView */
	FULL_VIEW,

	/** エラー画面 */
	ERROR,

	/** メンテナンス画面(エラー画面で表示) */
	MAINTENANCE("view_error"),

	/** ストーリー再生(Unity) */
	PLAY {
		@Override
		protected String getClassName() {
			// The class is named directly rather than read from resources, so no view_play entry
			// is used.
			return VLUnityActivity.class.getName();
		}
	},

	/** TIPSポップアップ表示(画面遷移なし) */
	POP_UP {
		@Override
		protected String getClassName() {
			// A null class name makes getIntent return null, which means no screen transition.
			return null;
		}
	},

	/** TIPSポップアップ非表示(画面遷移なし) */
	POP_UP_CLOSE {
		@Override
		protected String getClassName() {
			return null;
		}
	};

	/** view系のキー */
	private String key;

	/**
	 * Mapインスタンス キャッシュ用
	 */
	private static Map<String, VLView> map = new HashMap<String, VLView>();

	/**
	 * static初期化
	 */
	static {
		// The map is keyed by name(), not by key, so lookups need the constant name, such as
		// STORY_SELECT. This block relies on map being initialised above it.
		for (final VLView view : EnumSet.allOf(VLView.class)) {
			map.put(view.name(), view);
		}
	}

	/**
	 * コンストラクタ
	 */
	private VLView() {
		// For example, STORY_SELECT uses the key view_story_select. MAINTENANCE passes view_error
		// instead, so it opens the same class as ERROR.
		this.key = "view_" + VLStringUtil.toLowerCase(name());
	}

	/**
	 * コンストラクタ
	 */
	private VLView(final String key) {
		this.key = key;
	}

	/**
	 * 画面を名前によって取得する。
	 * 
	 * @param viewName 画面名
	 * @return {@link VLView} ない場合はnull
	 */
	public static VLView getActivityByName(final String viewName) {
		return map.get(viewName);
	}

	/**
	 * GETTER
	 */
	@Override
	public String getKey() {
		return this.key;
	}

	/**
	 * 画面のクラス名
	 */
	protected String getClassName() {
		return VLKoiApp.getResourceString(this);
	}

	/**
	 * 画面遷移のIntentを取得する。
	 * 
	 * @return Intent 遷移しない場合はnull
	 */
	public Intent getIntent() {
		final String className = getClassName();
		return className == null ? null : new Intent().setClassName(VLKoiApp.getContext(), className);
	}
}
