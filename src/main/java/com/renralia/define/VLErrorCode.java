/*
 * Maps each error code to the message shown to the user, the screen to open next, and whether a
 * report is sent. Every constructor chains to the four-argument one, which sets the next screen to
 * VLView.ERROR and the debug message to the normal message unless they are given. getMessage()
 * picks the debug message only in debuggable builds.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * エラーコードのEnum
 */
public enum VLErrorCode {

	/** ネットワークエラー */
	E1001(VLMessage.ALERT_TYPE_ERROR_MSG, true),

	/** HTTPステータスエラー */
	E1002(VLMessage.ALERT_TYPE_ERROR_MSG, true),

	/** サーバ残高エラー */
	E1004(VLMessage.ALERT_TYPE_ERROR_MSG, true),

	/** デバイス容量不足エラー */
	E2002(VLMessage.ALERT_TYPE_STRAGE_FULL_ERROR_MSG, true),

	/** SDカード状態不正 */
	E2004(VLMessage.SD_CARD_STATE_ERROR, (VLView) null, false),

	/** 通信エラー */
	E3000(VLMessage.ALERT_TYPE_CONNECT_ERROR_MSG, true),

	/** 日付不正エラー(日付と時刻を自動設定にしている場合の日付不正) */
	W3002(null, VLMessage.DEBUG_CHECK_MSG, false),

	/** 日付不正エラー(端末の日付が不正な場合の日付不正) */
	W3003(null, false),

	/** 画像ダウンロード系エラー(画像/ZIPが壊れた場合) */
	W5001(VLMessage.ALERT_TYPE_DESTROY_IMG_MSG, VLView.DOWNLOAD, true),

	/** 画像ダウンロード系エラー(ZIP解凍失敗) */
	W5002(VLMessage.ALERT_TYPE_DESTROY_IMG_MSG, VLView.DOWNLOAD, true),

	/** その他のエラー */
	E9999(VLMessage.ALERT_TYPE_ERROR_MSG, true);

	/** エラーメッセージ */
	private VLMessage message;

	/** デバッグ用エラーメッセージ(デバッグ版のみ表示) */
	private VLMessage debugMessage;

	/** 次遷移画面 */
	private VLView nextView;

	/** レポートを送信するかのフラグ */
	private boolean sendReportFlag;

	/**
	 * コンストラクタ
	 */
	private VLErrorCode(
			final VLMessage message,
			final VLMessage debugMessage,
			final VLView nextView,
			final boolean sendReportFlag) {

		this.message = message;
		this.debugMessage = debugMessage;
		this.nextView = nextView;
		this.sendReportFlag = sendReportFlag;
	}

	/**
	 * コンストラクタ
	 */
	private VLErrorCode(
			final VLMessage message,
			final VLMessage debugMessage,
			final boolean sendReportFlag) {
		this(message, debugMessage, VLView.ERROR, sendReportFlag);
	}

	/**
	 * コンストラクタ<br/>
	 */
	private VLErrorCode(
			final VLMessage message,
			final VLView nextView,
			final boolean sendReportFlag) {
		// E2004 reaches this constructor through its (VLView) null cast, because a bare null would
		// match both this form and the (message, debugMessage, flag) form. Its next view is
		// therefore null.
		this(message, message, nextView, sendReportFlag);
	}

	/**
	 * コンストラクタ<br/>
	 */
	private VLErrorCode(
			final VLMessage message,
			final boolean sendReportFlag) {
		this(message, message, VLView.ERROR, sendReportFlag);
	}

	/**
	 * GETTER メッセージ取得
	 */
	public VLMessage getMessage() {
		// For W3002 this returns null in release builds and DEBUG_CHECK_MSG in debug builds. W3003
		// returns null in both, so a null message is a possible result.
		return VLKoiApp.isDebuggable() ? this.debugMessage : this.message;
	}

	/**
	 * GETTER 次遷移画面を取得
	 */
	public VLView getNextView() {
		// This is null only for E2004. W5001 and W5002 give DOWNLOAD, and every other code
		// defaults to ERROR.
		return this.nextView;
	}

	/**
	 * GETTER レポートを送るかを取得
	 */
	public boolean isSendReportFlag() {
		return this.sendReportFlag;
	}

}
