/*
 * Base for touch handlers: onTouch calls the subclass's touch, logs around it and shows an error
 * dialog for any Exception. In that case it returns false.
 */
package com.renralia.activity.listener;

import android.view.MotionEvent;
import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLOnTouchListener implements
		View.OnTouchListener {

	private AbstractVLActivity	activity;

	public AbstractVLOnTouchListener(AbstractVLActivity activity) {
		this.activity = activity;
	}

	/**
	 * The returned value is passed back to Android as whether the event was consumed.
	 */
	abstract public boolean touch(View view, MotionEvent event);

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Stays false if touch throws.
		boolean touchFlag = false;

		VLLogUtil.logMethodStart(this);
		try {
			touchFlag = touch(view, event);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
		return touchFlag;
	}

	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(this.activity, e)).show();
	}
}
