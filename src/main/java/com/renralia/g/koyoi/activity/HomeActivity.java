package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLHomeActivity;
import com.renralia.g.koyoi.R;

/**
 * ホーム画面(view_home)
 */
public class HomeActivity extends VLHomeActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_home;
	}

	/** GETTER */
	@Override
	public int getButtonEachLinkPopId() {
		// Unlike the other getters here, the three each-link IDs are public.
		return R.id.button_pop_eachlink;
	}

	/** GETTER */
	@Override
	public int getButtonEachLinkNewId() {
		return R.id.button_home_eachlink_new;
	}

	/** GETTER */
	@Override
	public int getButtonEachLinkOldId() {
		return R.id.button_home_eachlink_old;
	}

	/** GETTER */
	@Override
	protected int getImageBgId() {
		return R.id.bg_base;
	}

	/** GETTER */
	@Override
	protected int getImageBgDrawable() {
		return R.drawable.bg_home;
	}

	/** GETTER */
	@Override
	protected int getButtonNewsId() {
		return R.id.button_home_news;
	}

	/** GETTER */
	@Override
	protected int getButtonCampaignId() {
		return R.id.button_home_event;
	}

	/** GETTER */
	@Override
	protected int getButtonNextId() {
		return R.id.button_home_next;
	}

	/** GETTER */
	@Override
	protected int getButtonNextDrawable() {
		return R.drawable.button_home_next;
	}

	/** GETTER */
	@Override
	protected int getTextNextId() {
		return R.id.text_home_next;
	}

	/** GETTER */
	@Override
	protected int getButtonStorySelectId() {
		return R.id.button_home_story;
	}

	/** GETTER */
	@Override
	protected int getButtonStorySelectDrawable() {
		return R.drawable.button_home_storyselect;
	}

	/** GETTER */
	@Override
	protected int getButtonExtraId() {
		return R.id.button_home_substory;
	}

	/** GETTER */
	@Override
	protected int getButtonExtraDrawable() {
		return R.drawable.button_home_substory;
	}

	/** GETTER */
	@Override
	protected int getButtonExtraComingSoonDrawable() {
		// Alternate drawable for the extra button, shown instead of button_home_substory.
		return R.drawable.button_home_substory_cs;
	}

	/** GETTER */
	@Override
	protected int getButtonHelpId() {
		return R.id.button_home_help;
	}

	/** GETTER */
	@Override
	protected int getButtonHelpDrawable() {
		return R.drawable.button_home_help;
	}

	/** GETTER */
	@Override
	protected int getImageGuideId() {
		// One guide image view shows either the prologue or the story drawable below.
		return R.id.guide_home;
	}

	/** GETTER */
	@Override
	protected int getImageGuidePrologueDrawable() {
		return R.drawable.guide_home_prologue;
	}

	/** GETTER */
	@Override
	protected int getImageGuideStoryDrawable() {
		return R.drawable.guide_home_story;
	}

	/** GETTER */
	@Override
	protected int getButtonPrologueId() {
		return R.id.button_home_prologue;
	}

	/** GETTER */
	@Override
	protected int getButtonPrologueDrawable() {
		return R.drawable.button_home_prologue;
	}

	/** GETTER */
	@Override
	protected int getButtonTutorialStoryId() {
		return R.id.button_home_tutorial_story;
	}

	/** GETTER */
	@Override
	protected int getButtonTutorialStoryDrawable() {
		// The tutorial story button shares the story select button's drawable.
		return R.drawable.button_home_storyselect;
	}

	/** GETTER */
	@Override
	protected int getButtonTutorialSkipId() {
		return R.id.button_guide_skip;
	}

	/** GETTER */
	@Override
	protected int getButtonTutorialSkipDrawable() {
		return R.drawable.button_guide_skip;
	}

	/** GETTER */
	@Override
	protected int getInternalWebViewId() {
		// The news web view sits inside this include; its view, loading image and close button
		// follow.
		return R.id.include_view_news;
	}

	/** GETTER */
	@Override
	protected int getWebViewId() {
		return R.id.view_news;
	}

	/** GETTER */
	@Override
	protected int getWebViewLoadingId() {
		return R.id.news_webview_loading;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseId() {
		return R.id.button_close_news;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseDrawable() {
		return R.drawable.button_close;
	}

	/** GETTER */
	@Override
	protected int getPopupBannerId() {
		return R.id.include_banner_popup;
	}

	/** GETTER */
	@Override
	protected int getTextPopupBannerId() {
		// The popup banner text uses the generic textView1 ID; it must match the banner layout.
		return R.id.textView1;
	}

	/** GETTER */
	@Override
	protected int getButtonPopupCloseId() {
		// Close button of the popup banner, whose ID is browser_back; its drawable is
		// button_close.
		return R.id.browser_back;
	}

	/** GETTER */
	@Override
	protected int getButtonPopupCloseDrawable() {
		return R.drawable.button_close;
	}
}
