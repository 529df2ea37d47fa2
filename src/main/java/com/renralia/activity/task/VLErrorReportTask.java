/*
 * Runs the error report DAO and clears the stored stack traces once the call returns true. When a
 * Throwable is passed in, preExecute first adds its stack trace to the store. Because preExecute
 * runs only on the first attempt, retries do not add it again. Failures never show a retry dialog
 * and are retried automatically until the retry limit is reached.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLErrorReportDao;
import com.renralia.preference.VLErrorReportPref;

public class VLErrorReportTask extends AbstractVLDaoAsyncTask<Boolean> {

	private Throwable e;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLErrorReportTask(AbstractVLActivity activity) {
		super(activity);
	}

	public VLErrorReportTask(AbstractVLActivity activity, Throwable e) {
		super(activity);
		this.e = e;
	}
	
	public VLErrorReportTask(VLErrorReportTask task) {
		super(task);
		this.e = task.e;
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new VLErrorReportDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLErrorReportTask(this);
	}

	@Override
	protected boolean isRemoveIndicator() {
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return false;
	}
	
	@Override
	protected boolean isSetIndicator() {
		return false;
	}
	
	@Override
	protected void postExecute(Boolean result) {
		if (result) {
			VLErrorReportPref.removeStackTrace();
		}
	}
	
	@Override
	protected void preExecute() {
		if (e != null) {
			VLErrorReportPref.addStackTrace(e);
		}
	}
}
