/*
 * Click handler that calls the home activity's dispCampaign.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLHomeActivity;
import com.renralia.define.VLSound;

public class VLHomeClickCampaignListener extends AbstractVLOnClickListener {

	private VLHomeActivity	activity;

	public VLHomeClickCampaignListener(VLHomeActivity activity, VLSound sound) {
		super(activity, sound);
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		this.activity.dispCampaign();
	}
}
