/*
 * Before the parent movie preparation runs, removes the activity's indicator and switches
 * background music to NONE.
 */
package com.renralia.activity.listener;

import android.media.MediaPlayer;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLBgm;
import com.renralia.dto.VLViewVideoViewDto;

public class VLEndMoviePreparedListener extends VLMoviePreparedListener {
	AbstractVLActivity activity;

	public VLEndMoviePreparedListener(AbstractVLActivity activity, VLViewVideoViewDto dto) {
		super(activity, dto);
		this.activity = activity;
	}

	@Override
	public void prepared(MediaPlayer mp) {
		this.activity.removeIndicator();
		VLBgm.NONE.start();
		// Runs last, after the indicator and music changes.
		super.prepared(mp);
	}

}
