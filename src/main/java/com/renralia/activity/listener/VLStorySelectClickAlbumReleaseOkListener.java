/*
 * OK button for the album release notice on story selection. It clears the album release flag in
 * preferences, then calls refresh on the activity.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.define.VLSound;
import com.renralia.preference.VLStorySelectPref;

public class VLStorySelectClickAlbumReleaseOkListener extends AbstractVLOnClickListener {

	private VLStorySelectActivity activity;

	public VLStorySelectClickAlbumReleaseOkListener(VLStorySelectActivity activity, VLSound sound) {
		super(activity, sound);
		
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		VLStorySelectPref.setAlbumReleaseFlag(false);
		
		activity.refresh();
	}
}
