package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.g.koyoi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全画面WebView画面(view_full_webview)<br>
 * ページ内のリンク(full_view)が保存したURL({@link com.renralia.preference.VLWebViewPref#getWebViewUrl()})を表示する。
 */
public class FullViewActivity extends AbstractVLActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_full_webview;
	}

	/** GETTER */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		// The list holds exactly two entries: the home button first, then the web view.
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// ホームボタン
		list.add(createButtonHome());
		// WEBビュー
		list.add(createWebView());
		return list;
	}

	/**
	 * "ホーム"ボタンを作成する。
	 * @return "ホーム"ボタンDto
	 */
	private VLViewButtonDto createButtonHome() {
		final VLViewButtonDto dto = new VLViewButtonDto();
		dto.setId(R.id.button_home);
		dto.setDrawable(R.drawable.button_home);
		// The touch listener is given the same dto whose drawable it works on.
		dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
		// A tap plays SE_SELECT and moves to the home screen.
		dto.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.HOME));
		return dto;
	}

	/**
	 * WEBビューを作成する。
	 * @return WEBビューDto
	 */
	private VLViewWebViewDto createWebView() {
		final VLViewWebViewDto dto = new VLViewWebViewDto();
		// The page shown here is the URL saved earlier, not a fixed address.
		dto.setId(R.id.full_webview);
		// ローディング画像
		dto.setLoadingImageId(R.id.bg_full_webview_loading);
		return dto;
	}
}
