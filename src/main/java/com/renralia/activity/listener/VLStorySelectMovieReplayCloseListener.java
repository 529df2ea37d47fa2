/*
 * Close button for the movie replay prompt. It clears the stored movie file name and both banner
 * flags, display and release, then sets the activity's after-movie flag to false.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLStorySelectPref;

public class VLStorySelectMovieReplayCloseListener extends AbstractVLOnClickListener {

	private VLStorySelectActivity activity;

	public VLStorySelectMovieReplayCloseListener(VLStorySelectActivity activity, VLSound sound) {
		super(activity, sound);
	
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		// Preference動作
		VLStorySelectPref.setMovieFileName(null);
		VLStorySelectPref.setBannerDisplayFlag(false);
		VLStorySelectPref.setBannerReleaseFlag(false);
		
		// 動画再生判断変数をfalseに
		activity.setAfterMovieFlag(false);
	}
}
