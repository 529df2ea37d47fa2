package com.renralia.define;

import com.renralia.application.VLKoiApp;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLErrorReportPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLStringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CGIの種類
 */
public enum VLCgi implements IVLCgi {

	/** ユーザID発行 */
	APPLI_CREATE_USER_ID,

	/** ホーム画面情報取得 */
	APPLI_GET_HOME_ECO {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.BANNER_ID, VLBanner.getHomeBannerArray());
		}
	},

	/** ストーリー選択画面情報取得 */
	APPLI_GET_STORY_SELECT {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.SEASON_ID, VLStorySelectPref.getSeasonId());
			paramMap.put(VLCgiParam.BANNER_ID, VLBanner.getStorySelectBannerArray());
		}
	},

	/** エクストラ選択画面情報取得 */
	APPLI_GET_EXTRA_STORY,

	/** ダウンロードリスト取得 */
	APPLI_GET_DOWNLOAD_LIST,

	/** エラーレポート送信 */
	APPLI_ERRORREPORT {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.STACK_TRACE, VLErrorReportPref.getStackTraceJson());
		}
	},

	/** 名前登録 */
	APPLI_REGIST_NAME {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.FIRST_NAME, VLUserPref.getFirstName());
			paramMap.put(VLCgiParam.LAST_NAME, VLUserPref.getLastName());
		}
	},

	/** 端末登録 */
	APPLI_REGIST_DEVICE {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.PUSH_TOKEN, VLUserPref.getPushToken());
			paramMap.put(VLCgiParam.APP_VERSION, VLKoiApp.getAppVersion());
		}
	},

	/** 端末識別子登録 */
	APPLI_REGIST_VID {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.VID, VLUserPref.getVid());
		}
	},

	/** 課金レシート確認 */
	CONFIRM_RECEIPT {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.GSTORY_TYPE_ID, VLBillingPref.getGstoryTypeId());
			paramMap.put(VLCgiParam.PRODUCT_NUMBER, VLBillingPref.getProductNumber());
			paramMap.put(VLCgiParam.ITEM_ID, VLBillingPref.getItemId());
			paramMap.put(VLCgiParam.ORDER_ID, VLBillingPref.getOrdeId());
			paramMap.put(VLCgiParam.RECEIPT_DATA, VLBillingPref.getReceiptData());
		}
	},

	/** 課金レシート確認(決済スキップ：デバッグ用) */
	CONFIRM_RECEIPT_PAY_SKIP {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			// Sends exactly the same parameters as CONFIRM_RECEIPT; only the CGI name in the URL
			// differs.
			CONFIRM_RECEIPT.putParam(paramMap);
		}
	},

	/** チャプター画面 */
	VIEW_CHAPTER {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.GSTORY_TYPE_ID, VLPlayPref.getGstoryTypeId());
			paramMap.put(VLCgiParam.MAIL_REGISTER_FLAG, VLStringUtil.convertBooleanToString(VLUserPref.isMailRegisterFlag()));
			paramMap.put(VLCgiParam.MAIL_REGISTER_SKIP_FLAG,
					VLStringUtil.convertBooleanToString(VLUserPref.isMailRegisterSkipFlag()));
		}
	},

	/** アルバム画面 */
	VIEW_ALBUM {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.GSTORY_TYPE_ID, VLPlayPref.getGstoryTypeId());
		}
	},

	/** エクストラ詳細画面 */
	VIEW_EXTRA_DETAIL {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			// The detail story from VLExtraSelectPref is sent under the GSTORY_TYPE_ID key.
			paramMap.put(VLCgiParam.GSTORY_TYPE_ID, VLExtraSelectPref.getDetailStory());
		}
	},

	/** キャラ紹介画面 */
	VIEW_INTRODUCTION {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.CHARA_ID, VLStorySelectPref.getCharaId());
		}
	},

	/** TIPS：チャプター終了 */
	VIEW_TIPS_END_CHAPTER {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			// putTipsParam runs first, so the query order is TIPS_TYPE, GSTORY_TYPE_ID, then
			// PAGE_NO.
			putTipsParam(paramMap, VLTipsType.END_CHAPTER);
			paramMap.put(VLCgiParam.PAGE_NO, VLStorySelectPref.getTipsPageNo());
		}
	},

	/** TIPS：チャプター終了の目次 */
	VIEW_TIPS_END_CHAPTER_INDEX {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			putTipsParam(paramMap, VLTipsType.END_CHAPTER);
		}
	},

	/** TIPS：バナースキップ */
	VIEW_TIPS_BANNER_SKIP {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			putTipsParam(paramMap, VLTipsType.BANNER_SKIP);
		}
	},

	/** TIPS：エンディングムービー終了 */
	VIEW_TIPS_END_MOVIE {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			putTipsParam(paramMap, VLTipsType.END_MOVIE);
		}
	},

	/** 設定：BGM */
	VIEW_SETTING_BGM {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.BGM_FLAG, VLUserPref.getBgmFlag());
		}
	},

	/** 設定：メール */
	VIEW_SETTING_MAIL {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			paramMap.put(VLCgiParam.MAIL_ADDRESS, VLUserPref.getMailAddress());
			paramMap.put(VLCgiParam.MAIL_MAGAZINE_FLAG, VLUserPref.getMailMagazeneFlag());
			paramMap.put(VLCgiParam.CHARA_MAIL_FLAG, VLUserPref.getCharaMailFlag());
		}
	},

	/** 設定：名前 */
	VIEW_SETTING_NAME {
		@Override
		protected void putParam(final Map<VLCgiParam, Object> paramMap) {
			// Reuses the name registration parameters, so both CGIs send the same first and last
			// name fields.
			APPLI_REGIST_NAME.putParam(paramMap);
		}
	},

	/** 設定：データ引継ぎ */
	VIEW_SETTING_TRANSFER,

	/** ヘルプ：FAQ */
	VIEW_HELP_FAQ,

	/** ヘルプ：遊び方 */
	VIEW_HELP_HOWTO,

	/** ヘルプ：お問い合わせ */
	VIEW_HELP_INQ,

	/** お問い合わせ(お問い合わせサーバ) */
	VIEW_INQUIRE(VLServer.INQUIRE),

	/** お知らせ(ホーム画面) */
	VIEW_NEWS,

	/** キャンペーン(ホーム画面) */
	VIEW_CAMPAIGN,

	/** プライバシーポリシー */
	VIEW_PRIVACY;

	/** サーバ */
	private VLServer server;

	/**
	 * コンストラクタ
	 */
	private VLCgi() {
		// Every CGI without an explicit server uses VLServer.AP; only VIEW_INQUIRE passes a
		// different server.
		this(VLServer.AP);
	}

	/**
	 * コンストラクタ
	 */
	private VLCgi(final VLServer server) {
		this.server = server;
	}

	/**
	 * TIPSのパラメータを設定する。
	 */
	private static void putTipsParam(final Map<VLCgiParam, Object> paramMap, final VLTipsType tipsType) {
		paramMap.put(VLCgiParam.TIPS_TYPE, tipsType.getId());
		paramMap.put(VLCgiParam.GSTORY_TYPE_ID, VLStorySelectPref.getTipsGstoryTypeId());
	}

	/**
	 * CGI固有のパラメータを設定する。
	 */
	protected void putParam(final Map<VLCgiParam, Object> paramMap) {
	}

	/**
	 * URL(パラメータなし)
	 */
	@Override
	public String getUrl() {
		// The path is built from name(), so renaming a constant changes the URL. For example,
		// APPLI_GET_HOME_ECO becomes /cgi-bin/appli_get_home_eco.cgi.
		return this.server.getUrl() + "/cgi-bin/" + VLStringUtil.toLowerCase(name()) + ".cgi";
	}

	/**
	 * URL(ユーザIDとパラメータ付き)
	 */
	@Override
	public String getUrlWithParam() {
		final StringBuilder url = new StringBuilder(getUrl());
		// DLAP_UID always comes first and is added for every CGI, including those with no putParam
		// override.
		url.append("?").append(VLCgiParam.DLAP_UID.getParam()).append("=").append(VLStringUtil.encode(VLUserPref.getDlapUid()));
		for (final Map.Entry<VLCgiParam, Object> param : getParamMap().entrySet()) {
			final Object value = param.getValue();
			// A null value still emits the key with an empty value instead of dropping the
			// parameter.
			url.append("&").append(param.getKey().getParam()).append("=")
					.append(value == null ? "" : VLStringUtil.encode(String.valueOf(value)));
		}
		return url.toString();
	}

	/**
	 * パラメータ(呼び出しごとにPreferenceから作成)
	 */
	@Override
	public Map<VLCgiParam, Object> getParamMap() {
		// LinkedHashMap keeps putParam order in the query string. A second put of the same key
		// replaces the value but keeps its first position.
		final Map<VLCgiParam, Object> paramMap = new LinkedHashMap<VLCgiParam, Object>();
		// A fresh map is built on each call, so preference values are read at call time and never
		// cached.
		putParam(paramMap);
		return paramMap;
	}

	/**
	 * GETTER
	 */
	@Override
	public int getTimeout() {
		// Timeout and retry limit belong to the server, so every CGI on the same server shares
		// them.
		return this.server.getTimeout();
	}

	/**
	 * GETTER
	 */
	@Override
	public int getRetryLimit() {
		return this.server.getRetryLimit();
	}
}
