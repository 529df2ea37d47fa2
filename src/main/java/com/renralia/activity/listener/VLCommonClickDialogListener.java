/*
 * Click handler that shows a dialog supplied at construction, after the base class's throttle and
 * sound.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.AbstractVLDialog;
import com.renralia.define.VLSound;

public class VLCommonClickDialogListener extends AbstractVLOnClickListener {

	private AbstractVLDialog	dialog;

	public VLCommonClickDialogListener(AbstractVLActivity activity,
			VLSound sound, AbstractVLDialog dialog) {
		super(activity, sound);
		this.dialog = dialog;
	}

	@Override
	protected void click(View view) {
		// The same dialog instance is shown on every click.
		this.dialog.show();
	}
}
