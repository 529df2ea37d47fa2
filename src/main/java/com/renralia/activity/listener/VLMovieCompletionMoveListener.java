/*
 * Media completion handler that moves the activity to a fixed next screen when playback finishes.
 * The target is chosen at construction, and the player argument is not read.
 */
package com.renralia.activity.listener;

import android.media.MediaPlayer;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLView;

public class VLMovieCompletionMoveListener extends AbstractVLMediaCompletionListener {

	private VLView nextView;
	
	AbstractVLActivity activity;
	
	public VLMovieCompletionMoveListener(AbstractVLActivity activity,
			VLView nextView) {
		super(activity);
		this.activity = activity;
		this.nextView = nextView;
	}

	@Override
	public void completion(MediaPlayer mediaPlayer) {
		activity.startActivity(nextView);
	}
}
