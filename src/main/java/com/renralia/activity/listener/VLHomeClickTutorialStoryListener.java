/*
 * Tutorial story button on the home screen. It turns the home story tutorial flag off without
 * checking it first, then runs the inherited move click.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLTutorialPref;

public class VLHomeClickTutorialStoryListener extends VLCommonClickMoveListener {

	public VLHomeClickTutorialStoryListener(AbstractVLActivity activity, VLSound sound, VLView view) {
		super(activity, sound, view);
	}

	@Override
	protected void click(View view) {
		VLTutorialPref.offTutorialHomeStoryFlag();
		
		super.click(view);
	}
}
