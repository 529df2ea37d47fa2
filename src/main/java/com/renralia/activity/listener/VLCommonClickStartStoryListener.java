/*
 * Click handler that saves story play parameters to preferences and then starts the play view. The
 * short constructor leaves score and branchScore null.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLPlayPref;

public class VLCommonClickStartStoryListener extends AbstractVLOnClickListener {

	private AbstractVLActivity	activity;
	private String gstoryTypeId;
	private String scenarioId;
	private String score;
	private String branchScore;

	/**
	 * score and branchScore stay null here, so click passes null to their setters.
	 */
	public VLCommonClickStartStoryListener(AbstractVLActivity activity, VLSound sound,
			String gstoryTypeId, String scenarioId) {
		super(activity, sound);
		this.activity = activity;
		this.gstoryTypeId = gstoryTypeId;
		this.scenarioId = scenarioId;
	}

	public VLCommonClickStartStoryListener(AbstractVLActivity activity, VLSound sound,
			String gstoryTypeId, String scenarioId, String score, String branchScore) {
		super(activity, sound);
		this.activity = activity;
		this.gstoryTypeId = gstoryTypeId;
		this.scenarioId = scenarioId;
		this.score = score;
		this.branchScore = branchScore;
	}

	@Override
	protected void click(View view) {
		// All four values are written before startActivity, so they are in place when the switch
		// starts.
		VLPlayPref.setAllGstoryTypeId(this.gstoryTypeId);
		VLPlayPref.setScenarioId(this.scenarioId);
		VLPlayPref.setScore(this.score);
		VLPlayPref.setBranchScore(this.branchScore);
		this.activity.startActivity(VLView.PLAY);
	}
}
