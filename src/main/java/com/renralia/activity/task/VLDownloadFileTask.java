/*
 * Downloads the files of a list one at a time. Each task fetches the list's first entry, saves it,
 * records its version and removes it, then starts a new task for the next head until the list is
 * empty. The same list object is shared and mutated by every task in the chain and by their retry
 * copies.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLDownloadFileDao;
import com.renralia.define.VLDirectory;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.preference.VLDownloadPref;
import com.renralia.util.VLDeviceStrageUtil;

import java.util.List;

public class VLDownloadFileTask extends AbstractVLDaoAsyncTask<byte[]> {

	private VLDownloadActivity activity;
	private List<VLDownloadFileDto> downloadList;
	private VLDownloadFileDto downloadDto;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	/**
	 * コンストラクタ
	 * @param downloadList ダウンロードリスト
	 */
	public VLDownloadFileTask(VLDownloadActivity activity, List<VLDownloadFileDto> downloadList) {
		super(activity);
		this.activity = activity;
		this.downloadList = downloadList;
		// The list must not be empty, or get(0) throws.
		downloadDto = downloadList.get(0);
	}

	public VLDownloadFileTask(VLDownloadFileTask task) {
		super(task);
		this.activity = task.activity;
		this.downloadList = task.downloadList;
		// A retry reuses the same entry, since a failed download never removed it from the list.
		this.downloadDto = task.downloadDto;
	}

	@Override
	protected IVLDao<byte[]> getDao() {
		return new VLDownloadFileDao(VLDirectory.INIT, downloadDto.getFileName());
	}

	@Override
	protected AbstractVLDaoAsyncTask<byte[]> getInstance() {
		return new VLDownloadFileTask(this);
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
	protected void postExecute(byte[] result) {
		VLDeviceStrageUtil.saveFileData(downloadDto.getFileName(), result);
		VLDownloadPref.setVersion(downloadDto.getFileName(), downloadDto.getVersion());
		activity.addDownloadCount();
		// The head is removed only after the save, so a failure leaves the entry at the front for
		// a retry. For a list of three files, three tasks run in turn and addDownloadCount is
		// called three times.
		downloadList.remove(0);
		if (downloadList.size() > 0) {
			new VLDownloadFileTask(activity, downloadList).execute();
		}
	}
}
