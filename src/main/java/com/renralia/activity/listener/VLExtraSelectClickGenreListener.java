/*
 * Click handler that asks the extra-select activity to display its list for a fixed genre.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.define.VLExtraGenre;
import com.renralia.define.VLSound;

public class VLExtraSelectClickGenreListener extends AbstractVLOnClickListener {

	private VLExtraSelectActivity	activity;
	private VLExtraGenre			genre;

	public VLExtraSelectClickGenreListener(VLExtraSelectActivity activity, VLSound sound, VLExtraGenre genre) {
		super(activity, sound);
		this.activity = activity;
		this.genre = genre;
	}

	@Override
	protected void click(View view) {
		// The genre is fixed at construction, so one listener is needed per genre button.
		this.activity.dispList(this.genre);
	}
}
