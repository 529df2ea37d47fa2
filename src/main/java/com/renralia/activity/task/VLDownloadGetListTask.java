/*
 * Fetches the server's file list and keeps only the entries whose version is greater than the
 * version stored for that file name. If none remain, the activity moves on. Otherwise it sets the
 * activity's maximum count and starts the chained file download.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLGetDownloadListDao;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.preference.VLDownloadPref;

import java.util.ArrayList;
import java.util.List;

public class VLDownloadGetListTask extends AbstractVLDaoAsyncTask<List<VLDownloadFileDto>> {

	VLDownloadActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLDownloadGetListTask(VLDownloadActivity activity) {
		super(activity);
		this.activity = activity;
	}
	
	public VLDownloadGetListTask(VLDownloadGetListTask task) {
		super(task);
		this.activity = task.activity;
	}

	@Override
	protected IVLDao<List<VLDownloadFileDto>> getDao() {
		return new VLGetDownloadListDao();
	}

	@Override
	protected AbstractVLDaoAsyncTask<List<VLDownloadFileDto>> getInstance() {
		return new VLDownloadGetListTask(this);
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
	protected void postExecute(List<VLDownloadFileDto> result) {
		List<VLDownloadFileDto> downloadList = new ArrayList<VLDownloadFileDto>();
		for (VLDownloadFileDto dto : result) {
			// For a file stored at version 2, an entry with version 3 is kept and one with version
			// 2 is skipped.
			if (dto.getVersion() > VLDownloadPref.getVersion(dto.getFileName())) {
				downloadList.add(dto);
			}
		}
		// An empty server list also ends up here, so the activity moves on without downloading
		// anything.
		if (downloadList.size() == 0) {
			activity.move();
		} else {
			activity.setMaxDownloadCount(downloadList.size());
			if (downloadList.size() > 0) {
				new VLDownloadFileTask(activity, downloadList).execute();
			}
		}
	}
	
	
}
