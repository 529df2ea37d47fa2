/*
 * Confirms a purchase receipt through the receipt DAO and then hands control back to the billing
 * activity. On a true result it reports the billing to remarketing and sets the buy-after flags in
 * the story and extra select preferences. billingBack runs for both true and false. Failures go to
 * the retry dialog, and the base class neither sets nor removes the indicator for this task.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLBillingActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLConfirmReceiptDao;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLStorySelectPref;

public class VLBillingConfirmTask extends AbstractVLDaoAsyncTask<Boolean> {
	
	private VLBillingActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLBillingConfirmTask(VLBillingActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public VLBillingConfirmTask(VLBillingConfirmTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected IVLDao<Boolean> getDao() {
		return new VLConfirmReceiptDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
		return new VLBillingConfirmTask(this);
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
		if (result) {
			VLKoiApp.remarketing().reportBilling();
			VLStorySelectPref.setBuyAfterFlag(true);
			VLExtraSelectPref.setBuyAfterFlag(true);
		}
		activity.billingBack();
	}

}
