/*
 * Click handler that stores a URL for the internal web view and sets the activity's display flag
 * for it. The one-argument form hides the view, the URL form shows it.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLWebViewPref;

public class VLCommonClickInternalWebViewListener extends AbstractVLOnClickListener {

	private String				url;
	private boolean				displayFlag;
	private AbstractVLActivity	activity;

	/**
	 * No URL: url stays null and displayFlag is false, so click stores null and turns display off.
	 */
	public VLCommonClickInternalWebViewListener(AbstractVLActivity activity,
			VLSound sound) {
		super(activity, sound);

		this.activity = activity;
		this.displayFlag = false;
	}

	/**
	 * With a URL, click stores it and turns display on.
	 */
	public VLCommonClickInternalWebViewListener(AbstractVLActivity activity,
			VLSound sound, String url) {
		super(activity, sound);

		this.activity = activity;
		this.url = url;
		this.displayFlag = true;
	}

	@Override
	protected void click(View view) {
		VLWebViewPref.setInternalWebViewUrl(this.url);
		this.activity.setInternalWebViewDisplayFlag(this.displayFlag);
	}
}
