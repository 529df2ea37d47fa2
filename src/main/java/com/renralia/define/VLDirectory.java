package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * サーバのディレクトリ
 */
public enum VLDirectory implements IVLDirectory {

	/** 初期データ */
	INIT("init"),

	/** 随時ダウンロードするデータ */
	DOWNLOAD("download");

	/** ディレクトリ名 */
	private String directoryName;

	/**
	 * コンストラクタ
	 */
	private VLDirectory(final String directoryName) {
		this.directoryName = directoryName;
	}

	/**
	 * GETTER
	 */
	@Override
	public IVLServer getServer() {
		return VLServer.AP;
	}

	/**
	 * ディレクトリのURL
	 */
	@Override
	public String getPath() {
		// For example, DOWNLOAD gives the AP URL, then the VERSION_DIR resource value, then
		// download. Both directories always use the AP server.
		return getServer().getUrl() + "/" + VLKoiApp.getResourceString(VLResource.VERSION_DIR) + "/" + this.directoryName;
	}

	/**
	 * ファイルのURL
	 */
	@Override
	public String getPath(final String fileName) {
		// The file name is appended after a slash exactly as given.
		return getPath() + "/" + fileName;
	}
}
