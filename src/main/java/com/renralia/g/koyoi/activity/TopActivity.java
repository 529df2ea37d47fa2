package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLTopActivity;
import com.renralia.g.koyoi.R;

/**
 * タイトル画面(view_top)
 */
public class TopActivity extends VLTopActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_top;
	}

	@Override
	protected int getImageTitleId() {
		return R.id.bg_title;
	}

	@Override
	protected int getImageTitleDrawable() {
		return R.drawable.bg_title;
	}

	@Override
	protected int getTitleAnimation() {
		// Animation applied to the title image.
		return R.anim.top_animation;
	}

	@Override
	protected int getImageStartId() {
		return R.id.image_start;
	}

	@Override
	protected int getImageStartDrawable() {
		return R.drawable.button_title_start;
	}

	@Override
	protected int getStartAnimation() {
		// Looping fade applied to the start image, so it keeps blinking until tapped.
		return R.anim.fade_in_fast_loop;
	}
}
