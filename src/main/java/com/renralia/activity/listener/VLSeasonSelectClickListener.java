/*
 * Season button on the season select screen. It stores the season and story type it was built with
 * in story-select preferences, then opens story selection.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLSeasonSelectActivity;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLStorySelectPref;

public class VLSeasonSelectClickListener extends AbstractVLOnClickListener {

	private VLSeasonSelectActivity activity;

	private String seasonId;
	
	private String gstoryTypeId;
	
	public VLSeasonSelectClickListener(VLSeasonSelectActivity activity,
									   VLSound sound,
									   String seasonId,
									   String gstoryTypeId) {
		super(activity, sound);
		
		this.activity = activity;
		
		this.seasonId = seasonId;
		
		this.gstoryTypeId = gstoryTypeId;
	}

	@Override
	protected void click(View view) {
		// Both values are saved before the screen change, and every click writes the same pair
		// that was fixed at construction.
		VLStorySelectPref.setSeasonId(seasonId);
		VLStorySelectPref.setGstoryTypeId(gstoryTypeId);
		activity.startActivity(VLView.STORY_SELECT);
	}	
}
