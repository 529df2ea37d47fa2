package com.renralia.g.koyoi.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.g.koyoi.R;

/**
 * エクストラ選択画面の一覧(view_extra_selectのsurface_extra_select)
 */
public class ExtraSelectView extends VLExtraSelectView {

	static {
		// Runs once, when this class is first initialized, before any constructor is used.
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタ
	 *
	 * @param context
	 * @param attrs
	 */
	public ExtraSelectView(Context context, AttributeSet attrs) {
		// The (Context, AttributeSet) constructor is what Android calls when inflating this view
		// from XML.
		super(context, attrs);
	}

	/** GETTER */
	@Override
	protected int getButtonReadDrawable() {
		// Same read drawable as the story select button.
		return R.drawable.button_select_storyeread;
	}

	/** GETTER */
	@Override
	protected int getButtonHomeDrawable() {
		return R.drawable.button_home;
	}

	/** GETTER */
	@Override
	protected int getButtonAlbumDrawable() {
		return R.drawable.button_select_album;
	}

	/** GETTER */
	@Override
	protected int getButtonBackDrawable() {
		return R.drawable.button_back;
	}

	/** GETTER */
	@Override
	protected int getImageIconPaid() {
		return R.drawable.button_select_paid;
	}

	/** GETTER */
	@Override
	protected int getImageShadeoffLeft() {
		// Left and right shading images sit on the two edges of the list.
		return R.drawable.object_selects4_shadeoff_left;
	}

	/** GETTER */
	@Override
	protected int getImageShadeoffRight() {
		return R.drawable.object_selects4_shadeoff_right;
	}

	/** GETTER */
	@Override
	protected int getImageGuideNextDrawable() {
		return R.drawable.bg_selects4_next_free;
	}
}
