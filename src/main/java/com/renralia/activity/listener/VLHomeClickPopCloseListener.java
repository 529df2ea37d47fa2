/*
 * Click handler that closes the home screen's popup banner by calling the home activity, which it
 * holds as its own typed field.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.VLHomeActivity;
import com.renralia.define.VLSound;

public class VLHomeClickPopCloseListener extends AbstractVLOnClickListener {

	private VLHomeActivity activity;

	public VLHomeClickPopCloseListener(VLHomeActivity activity, VLSound sound) {
		super(activity, sound);
		
		this.activity = activity;
	}

	@Override
	protected void click(View view) {
		activity.closePopupBanner();
	}
}
