/*
 * Media prepared handler. When the player reports that it is ready, it calls startMovie on the
 * activity instead of starting the player itself.
 */
package com.renralia.activity.listener;

import android.media.MediaPlayer;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.dto.VLViewVideoViewDto;

public class VLMoviePreparedListener extends AbstractVLOnPreparedListener {

	AbstractVLActivity activity;
	
	VLViewVideoViewDto videoViewDto;
	
	public VLMoviePreparedListener(AbstractVLActivity activity,
			VLViewVideoViewDto videoViewDto) {
		super(activity);
		this.activity = activity;
		this.videoViewDto = videoViewDto;
	}

	@Override
	public void prepared(MediaPlayer mediaPlayer) {
		activity.startMovie();
	}
}
