/*
 * Base for background tasks tied to an activity. Subclasses implement backGround and postExecute,
 * and the final AsyncTask callbacks wrap them with start and end logging. An exception from
 * backGround is caught on the worker thread, stored, and rethrown in onPostExecute on the UI
 * thread. As a result, a failure in any stage reaches handleError, which removes the activity's
 * indicator and shows the common error dialog.
 */
package com.renralia.activity.task;

import android.os.AsyncTask;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.util.VLLogUtil;

public abstract class AbstractVLAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private AbstractVLActivity activity;
	/**
	 * Written on the worker thread in doInBackground and read afterwards in onPostExecute. A
	 * non-null value means backGround failed and its result was discarded.
	 */
	private Exception exception;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public AbstractVLAsyncTask(AbstractVLActivity activity) {
		this.activity = activity;
	}
	
	private void handleError(Exception e) {
		activity.removeIndicator();
		new VLCommonErrorDialog(activity, e).show();
	}
	
	protected abstract Result backGround(Params... params);

	@Override
	protected final Result doInBackground(Params... params) {
		VLLogUtil.logMethodStart(this);
		Result result = null;
		try {
			result = backGround(params);
		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			exception = e;
			return null;
		}
		VLLogUtil.logMethodEnd(this);
		return result;
	}

	protected abstract void postExecute(Result result);

	protected void preExecute() {
	}

	protected void progressUpdate(Progress... values) {
	}
	
	@Override
	protected final void onPostExecute(Result result) {
		VLLogUtil.logMethodStart(this);
		try {
			if (exception != null) {
				// Rethrowing sends a background failure into the same catch as a postExecute
				// failure, so postExecute is not called after backGround threw.
				throw exception;
			}
			postExecute(result);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	protected final void onPreExecute() {
		VLLogUtil.logMethodStart(this);
		try {
			preExecute();
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	protected void onProgressUpdate(Progress... values) {
		VLLogUtil.logMethodStart(this);
		try {
			progressUpdate(values);
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}
}
