package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLMailActivity;
import com.renralia.g.koyoi.R;

/**
 * メールアドレス登録画面(view_mail)
 */
public class MailActivity extends VLMailActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_mail;
	}

	/** GETTER */
	@Override
	protected int getCheckBoxMailMagazineId() {
		// Check box for the mail magazine opt-in on the registration form.
		return R.id.checkbox_mail_magazine;
	}

	/** GETTER */
	@Override
	protected int getButtonMailSendId() {
		return R.id.button_mailsend;
	}

	/** GETTER */
	@Override
	protected int getButtonMailSendDrawable() {
		return R.drawable.button_mailsend;
	}

	/** GETTER */
	@Override
	protected int getButtonPrivacyId() {
		return R.id.button_privacy;
	}

	/** GETTER */
	@Override
	protected int getButtonPrivacyDrawable() {
		return R.drawable.button_privacy;
	}

	/** GETTER */
	@Override
	protected int getButtonSkipId() {
		// Skip button for leaving the screen without registering.
		return R.id.button_skip;
	}

	/** GETTER */
	@Override
	protected int getButtonSkipDrawable() {
		return R.drawable.button_skip;
	}

	/** GETTER */
	@Override
	protected int getInternalWebViewId() {
		// The web view, loading image and close button below live inside this include.
		return R.id.include_internal_webview;
	}

	/** GETTER */
	@Override
	protected int getWebViewId() {
		return R.id.internal_webview;
	}

	/** GETTER */
	@Override
	protected int getWebViewLoadingId() {
		return R.id.webview_loading;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseId() {
		return R.id.button_close;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseDrawable() {
		return R.drawable.button_close;
	}
}
