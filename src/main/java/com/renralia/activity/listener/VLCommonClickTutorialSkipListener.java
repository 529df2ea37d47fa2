/*
 * Click handler that turns the tutorial off in preferences and then refreshes the current
 * activity.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLTutorialPref;

public class VLCommonClickTutorialSkipListener extends AbstractVLOnClickListener {

	private AbstractVLActivity	activity;

	public VLCommonClickTutorialSkipListener(AbstractVLActivity activity, VLSound sound) {
		super(activity, sound);
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		// The preference is changed before refresh, so the refresh sees the tutorial off.
		VLTutorialPref.offTutorial();
		this.activity.refresh();
	}
}
