/*
 * Holds fixed link targets: the Play Store page for this app's package, and a path on a server.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * URL定義Enum
 */
public enum VLUrl {

	/** Google Play */
	GOOGLE_PLAY("https://play.google.com/store/apps/details?id="
			+ VLKoiApp.getContext().getPackageName()),

	/**
	 * 「恋愛鳥かご Café」<br/>
	 */
	KOI_CAFE("/kcafe/cgi-bin/connect_appli/link.cgi");

	/** URL */
	private String url;

	/**
	 * コンストラクタ<br/>
	 */
	private VLUrl(final String url) {
		// GOOGLE_PLAY appends the package name when the enum initializes, so VLKoiApp.getContext()
		// must return a context by then. KOI_CAFE holds only a path, with no scheme or host.
		this.url = url;
	}

	/**
	 * Getter
	 */
	public String getUrl() {
		return this.url;
	}

}
