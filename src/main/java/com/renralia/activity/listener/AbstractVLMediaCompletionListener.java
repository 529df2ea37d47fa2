/*
 * Wraps MediaPlayer completion so subclasses implement completion(mp) only, with the call logged
 * and any Exception shown in an error dialog instead of escaping the player callback.
 */
package com.renralia.activity.listener;

import android.media.MediaPlayer;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.util.VLLogUtil;

abstract public class AbstractVLMediaCompletionListener implements
		MediaPlayer.OnCompletionListener {

	private AbstractVLActivity	activity;

	public AbstractVLMediaCompletionListener(AbstractVLActivity activity) {
		this.activity = activity;
	}

	abstract public void completion(MediaPlayer mp);

	/**
	 * Not final, so a subclass overriding this bypasses the error handling.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		VLLogUtil.logMethodStart(this);
		try {
			completion(mp);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	private void handleError(Throwable e) {
		(new VLCommonErrorDialog(this.activity, e)).show();
	}
}
