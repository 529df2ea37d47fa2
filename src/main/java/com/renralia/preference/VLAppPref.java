/*
 * Static accessors for app-wide preference values: pop display time, browser URL, mail-to address,
 * update date and a finish flag. Each getter passes 0, "" or false as the default to its load
 * call.
 */
package com.renralia.preference;

/**
 * アプリ共通Preference
 */
public class VLAppPref {
	/**
	 * Only static members; the private constructor blocks instantiation.
	 */
	private VLAppPref() {}

	public static long getPopDispTime() {
		return VLPreferenceKey.POP_DISPLAY_TIME.loadLong(0);
	}

	public static void setPopDispTime(long popDispTime) {
		VLPreferenceKey.POP_DISPLAY_TIME.save(popDispTime);
	}

	public static String getBrowserUrl() {
		return VLPreferenceKey.BROWSER_URL.loadString("");
	}

	public static void setBrowserUrl(String browserUrl) {
		VLPreferenceKey.BROWSER_URL.save(browserUrl);
	}

	public static String getMailTo() {
		return VLPreferenceKey.MAIL_TO.loadString("");
	}

	public static void setMailTo(String mailTo) {
		VLPreferenceKey.MAIL_TO.save(mailTo);
	}

	public static String getUpdateDate() {
		return VLPreferenceKey.UPDATE_DATE.loadString("");
	}

	public static void setUpdateDate(String updateDate) {
		VLPreferenceKey.UPDATE_DATE.save(updateDate);
	}

	public static boolean isFinishFlag() {
		return VLPreferenceKey.FINISH_FLAG.loadBoolean(false);
	}

	public static void setFinishFlag(boolean finishFlag) {
		VLPreferenceKey.FINISH_FLAG.save(finishFlag);
	}

}
