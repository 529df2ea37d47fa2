/*
 * Click handler that starts the activity for a given view value, first preparing season-select
 * state when that is the target.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.VLSeasonSelectActivity;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLUserPref;

public class VLCommonClickMoveListener extends AbstractVLOnClickListener {

	private AbstractVLActivity	activity;
	private VLView				nextView;

	public VLCommonClickMoveListener(AbstractVLActivity activity, VLSound sound, VLView nextView) {
		super(activity, sound);
		this.activity = activity;
		this.nextView = nextView;
	}

	@Override
	protected void click(View view) {
		// Only the season-select target runs its init and sets the season flag before the switch.
		if(this.nextView == VLView.SEASON_SELECT) {
			VLSeasonSelectActivity.init(this.activity);
			VLUserPref.setSeasonFlag(true);
		}
		this.activity.startActivity(this.nextView);
	}
}
