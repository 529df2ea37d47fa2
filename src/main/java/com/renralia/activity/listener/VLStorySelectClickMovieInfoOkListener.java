/*
 * OK button for the movie info notice. It clears the movie info flag, sets the indicator only
 * while a movie is playing, then refreshes the story selection activity.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLStorySelectPref;

public class VLStorySelectClickMovieInfoOkListener extends AbstractVLOnClickListener {

	private VLStorySelectActivity activity;

	public VLStorySelectClickMovieInfoOkListener(VLStorySelectActivity activity, VLSound sound) {
		super(activity, sound);
		
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		VLStorySelectPref.setMovieInfoFlag(false);
		
		// ムービー再生時はsetIndicator()を挟む
		if (activity.isMoviePlay()) {
			activity.setIndicator();
		}
		
		activity.refresh();
	}
}
