/*
 * Adapts Animation.AnimationListener so subclasses implement only start, repeat and end. Each
 * final callback wraps its hook in logging and turns any Exception into an error dialog, so a
 * failing hook never propagates out of the animation callback.
 */
package com.renralia.activity.listener;

import android.view.animation.Animation;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLAnimationListener implements
		Animation.AnimationListener {

	/**
	 * Package-private; the activity that hosts the error dialog.
	 */
	AbstractVLActivity		activity;

	public AbstractVLAnimationListener(AbstractVLActivity activity) {
		this.activity = activity;
	}

	abstract protected void end(Animation animation);

	/**
	 * Final so that subclasses cannot skip the logging and error handling; the same wrapping
	 * repeats for repeat and start.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		VLLogUtil.logMethodStart(this);
		try {
			end(animation);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	abstract protected void repeat(Animation animation);

	@Override
	public final void onAnimationRepeat(Animation animation) {
		VLLogUtil.logMethodStart(this);
		try {
			repeat(animation);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	abstract protected void start(Animation animation);

	@Override
	public final void onAnimationStart(Animation animation) {
		VLLogUtil.logMethodStart(this);
		try {
			start(animation);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * Errors thrown by Error subclasses are not caught by the callers and never reach here.
	 */
	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(activity, e)).show();
	}

}
