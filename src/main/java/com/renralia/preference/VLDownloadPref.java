/*
 * Stores an integer version for each download under a key formed by appending keyName to
 * DOWNLOAD_VERSION_'s name.
 */
package com.renralia.preference;

/**
 * DLファイル管理Preference
 */
public class VLDownloadPref {

	private VLDownloadPref() {}

	public static int getVersion(String keyName) {
		String version = VLPreferenceKey.load(VLPreferenceKey.DOWNLOAD_VERSION_.name() + keyName);
		// A missing key yields 0. A stored value that is not an integer string makes parseInt
		// throw NumberFormatException.
		return version == null ? 0 : Integer.parseInt(version);
	}

	public static void setVersion(String keyName, int version) {
		VLPreferenceKey.save(VLPreferenceKey.DOWNLOAD_VERSION_.name() + keyName, version);
	}
}
