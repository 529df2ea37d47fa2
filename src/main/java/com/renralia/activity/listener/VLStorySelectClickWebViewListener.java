/*
 * Web view button on story selection. It hands the URL fixed at construction to the activity's web
 * view setter, so each instance carries its own URL.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLSound;

public class VLStorySelectClickWebViewListener extends AbstractVLOnClickListener {

	private String webViewUrl;

	private VLStorySelectActivity activity;

	public VLStorySelectClickWebViewListener(VLStorySelectActivity activity, VLSound sound, String webViewUrl) {
		super(activity, sound);
		
		this.activity = activity;
		this.webViewUrl = webViewUrl;
	}

	@Override
	protected void click(View view) {
		// Activity動作
		activity.setWebViewUrl(webViewUrl);
	}
}
