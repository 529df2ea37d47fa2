/*
 * Collects VLDownloadFileDto entries in the order they are added, beside an update-date string
 * kept as unparsed text.
 */
package com.renralia.dto;

import java.util.ArrayList;
import java.util.List;

/** ダウンロード一覧DTO. */
public class VLDownloadListDto {

	/**
	 * Created empty and never reassigned, so the getter never returns null and hands out this same
	 * live list; adding keeps duplicates.
	 */
	private List<VLDownloadFileDto> downloadFileList = new ArrayList<>();
	private String updateDate;

	public void addDownloadFileList(VLDownloadFileDto downloadFile) {
		downloadFileList.add(downloadFile);
	}

	public List<VLDownloadFileDto> getDownloadFileList() {
		return downloadFileList;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
