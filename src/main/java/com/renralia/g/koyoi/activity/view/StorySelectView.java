package com.renralia.g.koyoi.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLStorySelectView;
import com.renralia.g.koyoi.R;

/**
 * ストーリー選択画面のSurfaceView(view_story_select の surface_story_select)
 */
public class StorySelectView extends VLStorySelectView {

	static {
		// Runs once, when this class is first initialized, before any constructor is used.
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタ
	 *
	 * @param context ストーリー選択画面
	 * @param attrs レイアウトの属性
	 */
	public StorySelectView(final Context context, final AttributeSet attrs) {
		// The (Context, AttributeSet) constructor is what Android calls when inflating this view
		// from XML.
		super(context, attrs);
	}

	/** GETTER */
	@Override
	protected int getImageGenreBarDrawable() {
		return R.drawable.object_select_mapbg;
	}

	/** GETTER */
	@Override
	protected int getImageGenreFrameDrawable() {
		return R.drawable.object_select_frame;
	}

	/** GETTER */
	@Override
	protected int getImageCharaSelectTabDrawable() {
		return R.drawable.object_select_tablist;
	}

	/** GETTER */
	@Override
	protected int getImageCharaSelectBackGroundDrawable() {
		return R.drawable.object_select_listbg;
	}

	/** GETTER */
	@Override
	protected int getImageCharaSelectBackGroundTitleDrawable() {
		return R.drawable.object_select_listbg_title;
	}

	/** GETTER */
	@Override
	protected int getImageCharaSelectForeGroundDrawable() {
		return R.drawable.object_select_charafield;
	}

	/** GETTER */
	@Override
	protected int getImageCharaSelectComingSoonDrawable() {
		return R.drawable.object_select_chara_cs;
	}

	/** GETTER */
	@Override
	protected int getImageGlayLayer() {
		// Gray layer image; the method name is kept as spelled.
		return R.drawable.bg_select_graylayer;
	}

	/** GETTER */
	@Override
	protected int getImageGuideNextDrawable() {
		// Next image for a normal play, with a separate free-play version below.
		return R.drawable.bg_next;
	}

	/** GETTER */
	@Override
	protected int getImageGuideNextFreeDrawable() {
		return R.drawable.bg_next_free;
	}

	/** GETTER */
	@Override
	protected int getImageTutorialCharaDrawable() {
		// The three tutorial images are shown with the skip button, arrow and finger below.
		return R.drawable.guide_select_chara;
	}

	/** GETTER */
	@Override
	protected int getImageTutorialCharaChangeDrawable() {
		return R.drawable.guide_select_list;
	}

	/** GETTER */
	@Override
	protected int getImageTutorialGenreDrawable() {
		return R.drawable.guide_select_genre;
	}

	/** GETTER */
	@Override
	protected int getButtonSkipDrawable() {
		return R.drawable.button_guide_skip;
	}

	/** GETTER */
	@Override
	protected int getObjectArrowDrawable() {
		return R.drawable.guide_select_arrow;
	}

	/** GETTER */
	@Override
	protected int getObjectFingerDrawable() {
		return R.drawable.guide_select_finger;
	}
}
