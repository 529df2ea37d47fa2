/*
 * Click handler that opens the mail registration dialog for a mail activity.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLMailActivity;
import com.renralia.activity.dialog.VLCommonMailRegisterDialog;
import com.renralia.define.VLSound;

public class VLCommonClickMailRegisterListener extends AbstractVLOnClickListener {

	private VLMailActivity activity;

	public VLCommonClickMailRegisterListener(VLMailActivity activity, VLSound sound) {
		super(activity, sound);
		this.activity = activity;
	}

	/**
	 * Both flags are read from the activity at click time, not at construction.
	 */
	@Override
	protected void click(View view) {
		(new VLCommonMailRegisterDialog(this.activity, activity.isCharaMailFlag(), activity.isMailMagazineFlag())).show();
	}
}
