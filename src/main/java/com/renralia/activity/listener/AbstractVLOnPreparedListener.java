/*
 * Wraps MediaPlayer preparation so subclasses implement prepared(mp) only, with logging and any
 * Exception reported through an error dialog.
 */
package com.renralia.activity.listener;

import android.media.MediaPlayer;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLOnPreparedListener implements
		MediaPlayer.OnPreparedListener {

	private AbstractVLActivity	activity;

	public AbstractVLOnPreparedListener(AbstractVLActivity activity) {
		this.activity = activity;
	}

	abstract public void prepared(MediaPlayer mp);

	/**
	 * Not final; VLEndMoviePreparedListener overrides prepared, not this method, so the wrapping
	 * still applies.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		VLLogUtil.logMethodStart(this);
		try {
			prepared(mp);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(this.activity, e)).show();
	}
}
