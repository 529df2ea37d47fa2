/*
 * Loads the extra select screen data through its CGI DAO and passes it to the activity. The
 * indicator is set before the first attempt and removed after a successful postExecute. If the
 * buy-after flag is set, as the billing confirm task does after a confirmed purchase, the flag is
 * cleared and the web view is pointed at the chapter view URL, so the redirect happens once for
 * each time the flag is set.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetExtraSelectDao;
import com.renralia.define.VLCgi;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.preference.VLExtraSelectPref;

public class VLExtraSelectCreateTask extends AbstractVLDaoAsyncTask<VLExtraSelectDto> {

	VLExtraSelectActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLExtraSelectCreateTask(VLExtraSelectActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	public VLExtraSelectCreateTask(VLExtraSelectCreateTask task) {
		super(task);
		this.activity = task.activity;
	}

	/**
	 * Narrows the return type to the CGI DAO base, while the base class only needs an IVLDao.
	 */
	@Override
	protected AbstractVLCgiDao<VLExtraSelectDto> getDao() {
		return new VLGetExtraSelectDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<VLExtraSelectDto> getInstance() {
		return new VLExtraSelectCreateTask(this);
	}

	@Override
	protected boolean isRemoveIndicator() {
		return true;
	}

	@Override
	protected boolean isRetryDialog() {
		return true;
	}

	@Override
	protected boolean isSetIndicator() {
		return true;
	}

	@Override
	protected void postExecute(VLExtraSelectDto result) {
		activity.setExtraDto(result);
		if (VLExtraSelectPref.isBuyAfterFlag()) {
			VLExtraSelectPref.setBuyAfterFlag(false);
			activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
		}
	}

}
