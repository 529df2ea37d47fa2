package com.renralia.activity;

import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.VLCommonClickInternalWebViewListener;
import com.renralia.activity.listener.VLCommonClickMailRegisterListener;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLUserPref;

import java.util.ArrayList;
import java.util.List;

/**
 * メールアドレス登録画面のアクティビティクラス.<p>
 * 送信ボタンでメールアドレス登録ダイアログを表示し、登録用アドレス宛のメールをメーラーで作成する。<br>
 * プライバシーポリシーは内部Webページで表示し、スキップでメールアドレス登録スキップフラグを立ててホーム画面へ遷移する。
 */
public abstract class VLMailActivity extends AbstractVLActivity {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// 送信ボタン
		final VLViewButtonDto send = new VLViewButtonDto();
		send.setId(getButtonMailSendId());
		send.setDrawable(getButtonMailSendDrawable());
		send.setOnTouchListener(new VLCommonTouchButtonListener(this, send));
		send.setOnClickListener(new VLCommonClickMailRegisterListener(this, VLSound.SE_SELECT));
		list.add(send);
		// プライバシーポリシーボタン
		final VLViewButtonDto privacy = new VLViewButtonDto();
		privacy.setId(getButtonPrivacyId());
		privacy.setDrawable(getButtonPrivacyDrawable());
		privacy.setOnTouchListener(new VLCommonTouchButtonListener(this, privacy));
		// The privacy URL is built once, when the list is built, not on each tap.
		privacy.setOnClickListener(new VLCommonClickInternalWebViewListener(this, VLSound.SE_SELECT, VLCgi.VIEW_PRIVACY.getUrlWithParam()));
		list.add(privacy);
		// スキップボタン
		final VLViewButtonDto skip = new VLViewButtonDto();
		skip.setId(getButtonSkipId());
		skip.setDrawable(getButtonSkipDrawable());
		skip.setOnTouchListener(new VLCommonTouchButtonListener(this, skip));
		// The skip flag is saved before super.click moves to HOME, so it is already set when the
		// transition starts.
		skip.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.HOME) {
			@Override
			protected void click(final View view) {
				VLUserPref.setMailRegisterSkipFlag(true);
				super.click(view);
			}
		});
		list.add(skip);
		return list;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getInternalWebViewDto()
	 */
	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		final VLInternalWebViewDto dto = new VLInternalWebViewDto();
		dto.setId(getInternalWebViewId());
		dto.setCloseButtonId(getButtonCloseId());
		dto.setCloseButtonDrawable(getButtonCloseDrawable());
		final VLViewWebViewDto webView = new VLViewWebViewDto();
		webView.setId(getWebViewId());
		webView.setVerticalScrollBarEnabled(true);
		webView.setFocus(View.FOCUS_DOWN);
		webView.setLoadingImageId(getWebViewLoadingId());
		webView.setInternalWebView(true);
		dto.setWebViewDto(webView);
		return dto;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getBgm()
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/**
	 * キャラメール配信フラグ<br>
	 * 画面に選択欄がないため、保存済みの値(初期値は配信する)
	 *
	 * @return 配信する場合true
	 */
	public boolean isCharaMailFlag() {
		return VLUserPref.isCharaMailFlag();
	}

	/**
	 * メールマガジン配信フラグ
	 *
	 * @return チェックボックスがチェックされている場合true
	 */
	public boolean isMailMagazineFlag() {
		// Unlike the chara-mail flag, this reads the on-screen checkbox rather than a stored
		// preference.
		return isCheckBoxChecked(getCheckBoxMailMagazineId());
	}

	/** GETTER */
	protected abstract int getCheckBoxMailMagazineId();

	/** GETTER */
	protected abstract int getButtonMailSendId();

	/** GETTER */
	protected abstract int getButtonMailSendDrawable();

	/** GETTER */
	protected abstract int getButtonPrivacyId();

	/** GETTER */
	protected abstract int getButtonPrivacyDrawable();

	/** GETTER */
	protected abstract int getButtonSkipId();

	/** GETTER */
	protected abstract int getButtonSkipDrawable();

	/** GETTER */
	protected abstract int getInternalWebViewId();

	/** GETTER */
	protected abstract int getWebViewId();

	/** GETTER */
	protected abstract int getWebViewLoadingId();

	/** GETTER */
	protected abstract int getButtonCloseId();

	/** GETTER */
	protected abstract int getButtonCloseDrawable();
}
