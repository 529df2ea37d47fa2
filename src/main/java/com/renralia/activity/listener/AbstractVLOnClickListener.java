/*
 * Base for every button handler: it throttles clicks, plays the given sound, runs the subclass
 * click and reports failures in an error dialog. The view is made unclickable while click runs and
 * made clickable again whether it succeeds or throws.
 */
package com.renralia.activity.listener;

import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.define.VLSound;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLOnClickListener implements
		View.OnClickListener {

	/**
	 * Minimum gap in milliseconds between accepted clicks.
	 */
	private static final Long CLICK_WAIT_TIME = 500L;
	/**
	 * Static, so one throttle is shared by all listeners of every subclass; null until the first
	 * accepted click.
	 */
	private static Long clickTime;

	private AbstractVLActivity	activity;
	private VLSound				sound;

	public AbstractVLOnClickListener(AbstractVLActivity activity, VLSound sound) {
		this.activity = activity;
		this.sound = sound;
	}

	abstract protected void click(View view);

	@Override
	public final void onClick(View view) {
		VLLogUtil.logMethodStart(this);
		try {
			if (!isClickEnable()) {
				return;
			}
			view.setClickable(false);
			sound.start();
			click(view);
			view.setClickable(true);
		} catch (Exception e) {
			view.setClickable(true);
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(this.activity, e)).show();
	}

	/**
	 * Only accepted clicks move clickTime: accepted at 1000 ms, a click at 1400 (gap 400 ≤ 500) is
	 * dropped, one at 1501 is accepted.
	 */
	private boolean isClickEnable() {
		long currentTime = System.currentTimeMillis();
		boolean enableFlag = true;

		if (clickTime != null
				&& (currentTime - clickTime) <= CLICK_WAIT_TIME) {
			enableFlag = false;
		} else {
			clickTime = System.currentTimeMillis();
		}
		return enableFlag;
	}

}
