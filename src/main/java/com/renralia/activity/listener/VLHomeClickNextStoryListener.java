/*
 * Click handler for the home screen's next story button, configured from a home DTO. When the DTO
 * marks the story as startable, it saves the season and then runs the shared start-story click.
 * Otherwise it stores the story type, season and scenario in preferences and opens story
 * selection.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLResource;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLHomeDto;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;

public class VLHomeClickNextStoryListener extends VLCommonClickStartStoryListener {

	private boolean startStoryFlag;

	private AbstractVLActivity activity;
	
	private String gstoryTypeId;
	
	private String seasonId;
	
	private String scenarioId;
	
	public VLHomeClickNextStoryListener(AbstractVLActivity activity,
			VLSound sound, VLHomeDto dto) {
		super(activity, sound, dto.getGstoryTypeId(),dto.getScenarioId(),
				dto.getScore(), dto.getBranchScore());
		
		this.activity = activity;
		this.gstoryTypeId = dto.getGstoryTypeId();
		this.scenarioId = dto.getScenarioId();
		this.startStoryFlag = dto.isStartStoryFlag();
		this.seasonId = dto.getSeasonId();
	}

	@Override
	protected void click(View view) {
		if(startStoryFlag) {
			// The extra season ID is never written here, so the stored season keeps whatever value
			// it had before.
			if(!seasonId.equals(VLKoiApp.getResourceString(VLResource.EXTRA_SEASON_ID))) {
				// エクストラシーズン以外の場合のみシーズンを保存
				VLStorySelectPref.setSeasonId(seasonId);
			}
			super.click(view);
		} else {
			// All three values are written before the screen change, so they are already stored
			// when story selection starts.
			VLPlayPref.setAllGstoryTypeId(gstoryTypeId);
			VLStorySelectPref.setSeasonId(seasonId);
			VLPlayPref.setScenarioId(scenarioId);
			activity.startActivity(VLView.STORY_SELECT);
		}
	}
	
}
