package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * 文字列リソースのEnum
 */
public enum VLResource implements IVLResource {

	/** ドメイン(本番) */
	CONTENTS_DOMAIN,

	/** ドメイン(テスト) */
	TEST_DOMAIN,

	/** ドメイン(ステージング) */
	STAGING_DOMAIN,

	/** サブドメイン */
	CONTENTS_SUB_DOMAIN,

	/** 言語 */
	LANGUAGE,

	/** リトライ回数 */
	RETRY_LIMIT,

	/** タイムアウト(ミリ秒) */
	TIMEOUT,

	/** バージョンディレクトリ */
	VERSION_DIR,

	/** 空き容量の閾値(MB) */
	BORDER_MEMORY,

	/** フォントファイルのパス */
	FONT_FILE_PATH,

	/** インジケータのクラス名 */
	VIEW_INDICATOR,

	/** エクストラのシーズンID */
	EXTRA_SEASON_ID,

	/** ストーリー選択画面の初期値 */
	STORY_SELECT_DEFAULT_SEASON_ID,
	STORY_SELECT_DEFAULT_GENRE_ID,
	STORY_SELECT_DEFAULT_TUTORIAL_GENRE_ID,
	STORY_SELECT_DEFAULT_CHARA_ID;

	/**
	 * GETTER
	 */
	@Override
	public String getKey() {
		// Uses the same key rule as VLMessage: VERSION_DIR is looked up as version_dir, so
		// renaming a constant breaks its resource lookup.
		return VLStringUtil.toLowerCase(name());
	}
}
