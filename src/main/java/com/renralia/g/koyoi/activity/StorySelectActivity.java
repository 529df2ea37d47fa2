package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.koyoi.R;

/**
 * ストーリー選択画面(view_story_select)
 */
public class StorySelectActivity extends VLStorySelectActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_story_select;
	}

	/** GETTER */
	@Override
	public VLBgm getBgm() {
		// Plays the menu BGM, shared with the help and full view screens.
		return VLBgm.BGM_MENU;
	}

	/** GETTER */
	@Override
	protected int getButtonAlbumDrawable() {
		return R.drawable.button_select_album;
	}

	/** GETTER */
	@Override
	protected int getButtonAlbumId() {
		return R.id.button_select_album;
	}

	/** GETTER */
	@Override
	protected int getButtonBuyId() {
		// Buy button ID, with no drawable getter of its own here.
		return R.id.button_buy;
	}

	/** GETTER */
	@Override
	protected int getButtonHomeId() {
		return R.id.button_home;
	}

	/** GETTER */
	@Override
	protected int getButtonHomeDrawable() {
		return R.drawable.button_home;
	}

	/** GETTER */
	@Override
	protected int getButtonSeasonId() {
		return R.id.button_change_season;
	}

	/** GETTER */
	@Override
	protected int getButtonSeasonDrawable() {
		return R.drawable.button_change_season;
	}

	/** GETTER */
	@Override
	protected int getImageCharaId() {
		return R.id.object_select_charaimage;
	}

	/** GETTER */
	@Override
	protected int getImageCharaInfoId() {
		return R.id.view_roadmap_chara_info;
	}

	/** GETTER */
	@Override
	protected int getImageCharaInfoComingSoonDrawable() {
		return R.drawable.object_select_charainfo_cs;
	}

	/** GETTER */
	@Override
	protected int getButtonCharaInfoId() {
		return R.id.button_select_charainfo;
	}

	/** GETTER */
	@Override
	protected int getButtonCharaInfoDrawable() {
		return R.drawable.button_select_charainfo;
	}

	/** GETTER */
	@Override
	protected int getButtonFreeId() {
		// The free button's image is one of the two read drawables below.
		return R.id.button_select_free;
	}

	/** GETTER */
	@Override
	protected int getButtonPrologueReadDrawable() {
		return R.drawable.button_select_prologue;
	}

	/** GETTER */
	@Override
	protected int getButtonStoryReadDrawable() {
		return R.drawable.button_select_storyeread;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseDrawable() {
		return R.drawable.button_close;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseId() {
		return R.id.button_close;
	}

	/** GETTER */
	@Override
	protected int getInternalWebViewId() {
		// The web view, loading image and close button below live inside this include.
		return R.id.include_internal_webview;
	}

	/** GETTER */
	@Override
	protected int getStorySelectId() {
		// The selection surface inside view_story_select, drawn by StorySelectView.
		return R.id.surface_story_select;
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
}
