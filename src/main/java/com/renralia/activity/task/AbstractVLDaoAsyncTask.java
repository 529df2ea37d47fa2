/*
 * Runs one DAO call in the background and decides on the UI thread what comes next. A non-null
 * result goes to postExecute, while a failure or a null result leads to either a retry dialog or
 * an automatic retry, as the subclass's flags choose. Each retry is a new instance built through
 * getInstance, whose copy constructor raises retryCount by one. Maintenance and force-update
 * exceptions skip retrying and send the user to the maintenance view or the force-update dialog.
 */
package com.renralia.activity.task;

import android.os.AsyncTask;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.dialog.VLCommonConnectRetryDialog;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.activity.dialog.VLCommonForceUpdateDialog;
import com.renralia.application.VLKoiApp;
import com.renralia.dao.IVLDao;
import com.renralia.define.VLView;
import com.renralia.exception.VLForceUpdateException;
import com.renralia.exception.VLMaintenanceException;
import com.renralia.preference.VLErrorReportPref;
import com.renralia.util.VLLogUtil;

public abstract class AbstractVLDaoAsyncTask<Result> extends AsyncTask<Void, Void, Result> {

	/**
	 * Marks the first attempt. onPreExecute sets the indicator and calls preExecute only while
	 * retryCount still equals this value.
	 */
	private final int DEFAULT_RETRY_COUNT = -1;
	private AbstractVLActivity activity;
	private int retryCount;
	private Exception exception;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public AbstractVLDaoAsyncTask(AbstractVLActivity activity) {
		this.activity = activity;
		retryCount = DEFAULT_RETRY_COUNT;
	}

	protected AbstractVLDaoAsyncTask(AbstractVLDaoAsyncTask<Result> task) {
		this.activity = task.activity;
		// With a retry limit of 3, attempts run with counts -1, 0, 1, 2, 3 and 4. Once count 4
		// fails, isRetryLimit is true and retrying stops.
		retryCount = task.retryCount + 1;
	}
	
	private void handleError(Exception e) {
		activity.removeIndicator();
		new VLCommonErrorDialog(activity, e).show();
	}
	
	protected abstract IVLDao<Result> getDao();
	
	protected abstract AbstractVLDaoAsyncTask<Result> getInstance();

	protected abstract boolean isRemoveIndicator();

	protected abstract boolean isRetryDialog();
	
	protected abstract boolean isSetIndicator();
	
	@Override
	protected final Result doInBackground(Void... params) {
		VLLogUtil.logMethodStart(this);
		Result result = null;
		try {
			result = getDao().execute();
		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			exception = e;
			return null;
		}
		VLLogUtil.logMethodEnd(this);
		return result;
	}
	
	public boolean isRetryLimit() {
		return retryCount > getDao().getRetryLimit();
	}
	
	protected abstract void postExecute(Result result);

	protected void preExecute() {
	}
	
	@Override
	protected final void onPostExecute(Result result) {
		VLLogUtil.logMethodStart(this);
		try {
			if (exception != null) {
				if (exception instanceof VLMaintenanceException) {
					// In debuggable builds the maintenance exception is rethrown to the catch
					// below, so the error dialog shows instead of the maintenance view.
					if (VLKoiApp.isDebuggable())
						throw exception;
					activity.startActivity(VLView.MAINTENANCE);
					return;
				} else if (exception instanceof VLForceUpdateException) {
					new VLCommonForceUpdateDialog(activity).show();
					return;
				}
				// Other failures are recorded for error reporting and then fall through with a
				// null result into the retry branch.
				VLErrorReportPref.addStackTrace(exception);
			}
			// Only null counts as failure here, so a Boolean false result still reaches
			// postExecute.
			if (result != null) {
				postExecute(result);
				if (isRemoveIndicator()) {
					activity.removeIndicator();
				}
			} else {
				if (isRetryDialog()) {
					new VLCommonConnectRetryDialog(activity, getInstance()).show();
				} else {
					if (isRetryLimit() == false) {
						getInstance().execute();
					} else {
						if (isRemoveIndicator()) {
							activity.removeIndicator();
						}
					}
				}
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	protected final void onPreExecute() {
		VLLogUtil.logMethodStart(this);
		try {
			if (retryCount == DEFAULT_RETRY_COUNT) {
				if (isSetIndicator()) {
					activity.setIndicator();
				}
				preExecute();
			}
		} catch (Exception e) {
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}
}
