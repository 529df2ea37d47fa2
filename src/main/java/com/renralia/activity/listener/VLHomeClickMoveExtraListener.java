/*
 * Move handler that first stores a story type id for the extra-select screen, then runs the normal
 * move.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLExtraSelectPref;

public class VLHomeClickMoveExtraListener extends VLCommonClickMoveListener {

	private String	nextGstoryTypeId;

	public VLHomeClickMoveExtraListener(AbstractVLActivity activity, VLSound sound, VLView nextView, String nextGstoryTypeId) {
		super(activity, sound, nextView);
		this.nextGstoryTypeId = nextGstoryTypeId;
	}

	@Override
	protected void click(View view) {
		// Written before super.click, which starts the next activity.
		VLExtraSelectPref.setDetailStory(this.nextGstoryTypeId);
		super.click(view);
	}
}
