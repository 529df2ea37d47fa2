/*
 * Click handler that stores a web view URL in preferences and then tells the help/setting activity
 * which button was pressed.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLHelpSettingActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLWebViewPref;

public class VLHelpSettingClickListener extends AbstractVLOnClickListener {
	private	VLHelpSettingActivity activity;
	private String url;

	public VLHelpSettingClickListener(VLHelpSettingActivity activity,
			VLSound sound, String url) {
		super(activity, sound);
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected void click(View view) {
		// The URL is stored before selectButton runs.
		VLWebViewPref.setWebViewUrl(this.url);
		this.activity.selectButton(view);
	}
}
