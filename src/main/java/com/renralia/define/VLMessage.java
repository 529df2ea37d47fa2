package com.renralia.define;

import com.renralia.application.VLKoiApp;
import com.renralia.util.VLStringUtil;

/**
 * メッセージのEnum
 */
public enum VLMessage implements IVLResource {

	/** 読み込み中 */
	NOW_LOADING,

	/** データ更新 */
	NEW_DATA_UPDATE,

	/** エラー */
	ALERT_TYPE_ERROR_MSG,

	/** 容量不足エラー */
	ALERT_TYPE_STRAGE_FULL_ERROR_MSG,

	/** SDカード状態不正 */
	SD_CARD_STATE_ERROR,

	/** 通信エラー */
	ALERT_TYPE_CONNECT_ERROR_MSG,

	/** デバッグ用 */
	DEBUG_CHECK_MSG,

	/** 画像破損 */
	ALERT_TYPE_DESTROY_IMG_MSG,

	/** ダイアログのボタン */
	COMMON_YES, COMMON_NO, COMMON_OK, COMMON_END,

	/** 再接続 */
	CONNECT_RETRY, CONNECT_ERROR,

	/** 強制アップデート */
	FORCEUPDATE_MSG,

	/** レビュー */
	REVIEW_POPUP_MSG,

	/** 購入確認 */
	PURCHASE_MSG,

	/** 外部サイト */
	EXPRESSION_WEBSITE_MSG, EXPRESSION_KOI_CAFE_MSG,

	/** メーラー起動 */
	MAILER_ACTIVATE_MSG, MAIL_SUBJECT,

	/** スチル保存 */
	IMG_SAVE_TITLE, IMG_SAVE_COMPLETE,

	/** 初回ダウンロード */
	MES_GAMEDATA_DOWNLOAD,

	/** 名前入力不正 */
	INCORRECT_NAME_MSG;

	/**
	 * GETTER
	 */
	@Override
	public String getKey() {
		// The resource key is the lowercased constant name, for example COMMON_OK as common_ok. A
		// constant's spelling must therefore match its resource name exactly.
		return VLStringUtil.toLowerCase(name());
	}

	/**
	 * メッセージ文字列を取得する。
	 */
	public String getString() {
		// The resource is looked up on every call, not cached.
		return VLKoiApp.getResourceString(this);
	}
}
