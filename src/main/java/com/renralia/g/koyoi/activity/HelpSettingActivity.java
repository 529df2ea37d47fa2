package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLHelpSettingActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.koyoi.R;

/**
 * ヘルプ・設定画面(view_help)
 */
public class HelpSettingActivity extends VLHelpSettingActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_help;
	}

	/** GETTER */
	@Override
	public VLBgm getBgm() {
		// Plays the menu BGM, the same track as the story selection and full view screens.
		return VLBgm.BGM_MENU;
	}

	/** GETTER */
	@Override
	protected int getButtonReturnId() {
		// The return button reuses the home button's ID and drawable.
		return R.id.button_home;
	}

	/** GETTER */
	@Override
	protected int getButtonReturnDrawable() {
		return R.drawable.button_home;
	}

	/** GETTER */
	@Override
	protected int getButtonFaqId() {
		return R.id.button_help_faq;
	}

	/** GETTER */
	@Override
	protected int getButtonFaqOffDrawable() {
		// Each help button supplies an Off and an On drawable; keep the pair in step when
		// renaming.
		return R.drawable.button_help_faq;
	}

	/** GETTER */
	@Override
	protected int getButtonFaqOnDrawable() {
		return R.drawable.button_help_faq_on;
	}

	/** GETTER */
	@Override
	protected int getButtonHowtoId() {
		return R.id.button_help_howto;
	}

	/** GETTER */
	@Override
	protected int getButtonHowtoOffDrawable() {
		return R.drawable.button_help_howto;
	}

	/** GETTER */
	@Override
	protected int getButtonHowtoOnDrawable() {
		return R.drawable.button_help_howto_on;
	}

	/** GETTER */
	@Override
	protected int getButtonInqId() {
		return R.id.button_help_inq;
	}

	/** GETTER */
	@Override
	protected int getButtonInqOffDrawable() {
		return R.drawable.button_help_inq;
	}

	/** GETTER */
	@Override
	protected int getButtonInqOnDrawable() {
		return R.drawable.button_help_inq_on;
	}

	/** GETTER */
	@Override
	protected int getButtonTransferId() {
		return R.id.button_help_data;
	}

	/** GETTER */
	@Override
	protected int getButtonTransferOffDrawable() {
		return R.drawable.button_help_data;
	}

	/** GETTER */
	@Override
	protected int getButtonTransferOnDrawable() {
		return R.drawable.button_help_data_on;
	}

	/** GETTER */
	@Override
	protected int getButtonNameId() {
		return R.id.button_help_name;
	}

	/** GETTER */
	@Override
	protected int getButtonNameOffDrawable() {
		return R.drawable.button_help_name;
	}

	/** GETTER */
	@Override
	protected int getButtonNameOnDrawable() {
		return R.drawable.button_help_name_on;
	}

	/** GETTER */
	@Override
	protected int getButtonMailId() {
		return R.id.button_help_mail;
	}

	/** GETTER */
	@Override
	protected int getButtonMailOffDrawable() {
		return R.drawable.button_help_mail;
	}

	/** GETTER */
	@Override
	protected int getButtonMailOnDrawable() {
		return R.drawable.button_help_mail_on;
	}

	/** GETTER */
	@Override
	protected int getButtonBgmId() {
		return R.id.button_help_bgm;
	}

	/** GETTER */
	@Override
	protected int getButtonBgmOffDrawable() {
		return R.drawable.button_help_bgm;
	}

	/** GETTER */
	@Override
	protected int getButtonBgmOnDrawable() {
		return R.drawable.button_help_bgm_on;
	}

	/** GETTER */
	@Override
	protected int getWebViewId() {
		// The main help web view and its loading image; the sub web view below is a separate view.
		return R.id.help_webview;
	}

	/** GETTER */
	@Override
	protected int getWebViewLoadingId() {
		return R.id.bg_help_loading;
	}

	/** GETTER */
	@Override
	protected int getInternalWebViewId() {
		// includeのIDがinternal_webviewのルート(webview_id)のIDを置き換える
		return R.id.include_internal_webview;
	}

	/** GETTER */
	@Override
	protected int getSubWebViewId() {
		// Same IDs as the internal web view on other screens, found inside
		// include_internal_webview.
		return R.id.internal_webview;
	}

	/** GETTER */
	@Override
	protected int getSubWebViewLoadingId() {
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
