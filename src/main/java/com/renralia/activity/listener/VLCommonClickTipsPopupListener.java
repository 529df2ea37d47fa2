/*
 * Click handler that stores a tips web view URL and sets the activity's tips popup flag. The URL
 * form shows the popup, the other form hides it.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLWebViewPref;

public class VLCommonClickTipsPopupListener extends AbstractVLOnClickListener {

	private String				url;
	private boolean				displayFlag;
	private AbstractVLActivity	activity;

	/**
	 * Without a URL, click stores null and sets the flag false.
	 */
	public VLCommonClickTipsPopupListener(AbstractVLActivity activity,
			VLSound sound) {
		super(activity, sound);

		this.activity = activity;
		this.displayFlag = false;
	}

	public VLCommonClickTipsPopupListener(AbstractVLActivity activity,
			VLSound sound, String url) {
		super(activity, sound);

		this.activity = activity;
		this.url = url;
		this.displayFlag = true;
	}

	@Override
	protected void click(View view) {
		VLWebViewPref.setTipsWebViewUrl(this.url);
		this.activity.setTipsPopupDisplayFlag(this.displayFlag);
	}
}
