/*
 * Static accessors for three web view URLs and a news display flag held in preference keys.
 * clear() nulls the main and internal URLs and sets the news flag back to true. It leaves the tips
 * URL as it is.
 */
package com.renralia.preference;

/**
 * SharedPreferenceUtil
 *
 */
public class VLWebViewPref {
	public static void clear() {
		VLWebViewPref.setWebViewUrl(null);
		VLWebViewPref.setInternalWebViewUrl(null);
		VLWebViewPref.setNewsDisplayFlag(true);
	}

	/**
	 * Uses loadString without a default, so what an absent key returns is decided by
	 * VLPreferenceKey.
	 */
	public static String getInternalWebViewUrl() {
		return VLPreferenceKey.INTERNAL_WEBVIEW_URL.loadString();
	}

	public static String getTipsWebViewUrl() {
		return VLPreferenceKey.TIPS_WEBVIEW_URL.loadString();
	}

	public static String getWebViewUrl() {
		return VLPreferenceKey.WEBVIEW_URL.loadString();
	}

	public static boolean isNewsDisplayFlag() {
		// Defaults to true, the same value clear() writes.
		return VLPreferenceKey.NEWS_DISPLAY_FLAG.loadBoolean(true);
	}

	public static void setInternalWebViewUrl(String internalWebViewUrl) {
		VLPreferenceKey.INTERNAL_WEBVIEW_URL.save(internalWebViewUrl);
	}

	public static void setNewsDisplayFlag(boolean newsDisplayFlag) {
		VLPreferenceKey.NEWS_DISPLAY_FLAG.save(newsDisplayFlag);
	}

	public static void setTipsWebViewUrl(String tipsWebViewUrl) {
		VLPreferenceKey.TIPS_WEBVIEW_URL.save(tipsWebViewUrl);
	}

	public static void setWebViewUrl(String webViewUrl) {
		VLPreferenceKey.WEBVIEW_URL.save(webViewUrl);
	}

	private VLWebViewPref() {
	}
}
