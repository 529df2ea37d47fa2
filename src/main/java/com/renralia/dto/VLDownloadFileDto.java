/*
 * Pairs a file name with an integer version, which stays 0 until setVersion is called; neither
 * value is checked.
 */
package com.renralia.dto;

/** ダウンロードファイルDTO. */
public class VLDownloadFileDto {

	private String fileName;
	private int version;

	public String getFileName() {
		return fileName;
	}

	public int getVersion() {
		return version;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setVersion(int version) {
		this.version = version;
	}

}
