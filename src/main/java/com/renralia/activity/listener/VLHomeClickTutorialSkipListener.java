/*
 * Tutorial skip on the home screen. It runs the shared skip click first, then shows any pending
 * news and clears the news display flag.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLHomeActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLWebViewPref;

public class VLHomeClickTutorialSkipListener extends VLCommonClickTutorialSkipListener {

	private VLHomeActivity activity;
	
	public VLHomeClickTutorialSkipListener(VLHomeActivity activity, VLSound sound) {
		super(activity, sound);
		
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		super.click(view);
		
		if(VLWebViewPref.isNewsDisplayFlag()) {
			// お知らせがあった場合、表示
			activity.dispNews();
			
			// Clearing the flag after the news is shown keeps later skips from opening it again.
			VLWebViewPref.setNewsDisplayFlag(false);
		}
	}
}
