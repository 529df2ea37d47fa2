/*
 * Click handler that passes a fixed URL to the extra-select activity's setWebViewUrl.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.define.VLSound;

public class VLExtraSelectClickWebViewListener extends AbstractVLOnClickListener {

	private VLExtraSelectActivity	activity;
	private String					webViewUrl;

	public VLExtraSelectClickWebViewListener(VLExtraSelectActivity activity, VLSound sound, String webViewUrl) {
		super(activity, sound);
		this.activity = activity;
		this.webViewUrl = webViewUrl;
	}

	@Override
	protected void click(View view) {
		this.activity.setWebViewUrl(this.webViewUrl);
	}
}
