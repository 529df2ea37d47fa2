/*
 * Registers the device through its DAO and, once the call returns a non-null result, starts the
 * download in the download activity. Failures go to the retry dialog, and the indicator is left
 * untouched.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLDeviceRegisterDao;

public class VLDeviceRegisterTask extends AbstractVLDaoAsyncTask<Boolean> {
	
	private VLDownloadActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLDeviceRegisterTask(VLDownloadActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public VLDeviceRegisterTask(VLDeviceRegisterTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new VLDeviceRegisterDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLDeviceRegisterTask(this);
	}

	@Override
	protected boolean isRemoveIndicator() {
		return false;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}
	
	@Override
	protected boolean isSetIndicator() {
		return false;
	}
	
	@Override
	protected void postExecute(Boolean result) {
		// The Boolean value is not checked, so the download starts on false as well as on true.
		// Only a null result, meaning failure, blocks it.
		activity.download();
	}

}
