package com.renralia.g.koyoi.activity.view;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.view.VLIndicator;
import com.renralia.g.koyoi.R;

/**
 * インジケータ
 */
public class Indicator extends VLIndicator {

	static {
		// Runs once, when this class is first initialized, before any constructor is used.
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタ
	 */
	public Indicator(AbstractVLActivity context) {
		// Dialog theme and layout; the ID below must exist in custom_dialog.
		super(context, R.style.AppBaseTheme_CustomDialog, R.layout.custom_dialog);
	}

	@Override
	protected int getIndicatorId() {
		// ID spelled as in the layout; bg_loading_main is set on it.
		return R.id.bg_custum_indicator;
	}

	@Override
	protected int getBgDrawable() {
		return R.drawable.bg_loading_main;
	}
}
