/*
 * Tips button on story selection. It passes the URL fixed at construction to the activity's tips
 * setter, so each button instance carries its own URL.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLSound;

public class VLStorySelectClickTipsListener extends AbstractVLOnClickListener {

	private String webViewUrl;

	private VLStorySelectActivity activity;

	public VLStorySelectClickTipsListener(VLStorySelectActivity activity, VLSound sound, String webViewUrl) {
		super(activity, sound);
		
		this.activity = activity;
		this.webViewUrl = webViewUrl;
	}

	@Override
	protected void click(View view) {
		// Activity動作
		activity.setTipsUrl(webViewUrl);
	}
	
}
