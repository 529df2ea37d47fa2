/*
 * Builds the URLs of the app's servers and contact addresses from an environment's domain,
 * sub-domain and site name. getUrl() resolves against the environment held by the app context.
 * getUrlList() returns one URL per environment. Every constant reads the same retry limit and
 * timeout from resources.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * サーバの種類
 */
public enum VLServer implements IVLServer {

	/** APサーバ */
	AP {
		@Override
		public String getUrl(VLEnvironment environment) {
			return "http://"
					+ environment.getSubDomain()
					+ ".ggl."
					+ environment.getDomain()
					+ ".com";
		}
	},

	/** 広告サーバ */
	AD {

		@Override
		public String getUrl(VLEnvironment environment) {
			// Uses the site name, not the sub-domain, as the last path segment.
			return "http://adv.kks."
					+ environment.getDomain()
					+ ".com/ggl/"
					+ environment.getSiteName();
		}
	},

	/** メール登録先 */
	MAIL {

		@Override
		public String getUrl(VLEnvironment environment) {
			// Unlike the others, this is a mailto address. Its local part carries the VERSION_DIR
			// resource.
			return "mailto:sign-up-" +
					VLKoiApp.getResourceString(VLResource.VERSION_DIR) +
					"@mail." +
					environment.getSubDomain() +
					".ggl." +
					environment.getDomain() +
					".com";
		}
	},

	/** お問い合わせ先 */
	INQUIRE {

		@Override
		public String getUrl(VLEnvironment environment) {
			return "http://support."
					+ environment.getDomain()
					+ ".com/"
					+ environment.getSiteName();
		}
	};

	/** リトライ回数 */
	private int retryLimit = Integer.parseInt(
			VLKoiApp.getResourceString(VLResource.RETRY_LIMIT));

	/** タイムアウト */
	private int timeout = Integer.parseInt(
			VLKoiApp.getResourceString(VLResource.TIMEOUT));

	/**
	 * GETTER
	 */
	@Override
	public int getRetryLimit() {
		// Parsed for each constant when the enum initializes. A non-integer resource makes that
		// initialization fail.
		return this.retryLimit;
	}

	/**
	 * GETTER
	 */
	@Override
	public int getTimeout() {
		return this.timeout;
	}

	/**
	 * GETTER
	 */
	@Override
	public String getUrl() {
		// Resolves against the environment that the app context reports at call time.
		return this.getUrl(VLKoiApp.getContext().getEnvironment());
	}

	/**
	 * Url取得
	 */
	protected abstract String getUrl(VLEnvironment environment);

	/**
	 * UrlのList取得<br/>
	 * 全環境のUrlをListに格納する。
	 */
	@Override
	public List<String> getUrlList() {
		final List<String> list = new ArrayList<String>();

		// EnumSet iterates in declaration order, so the list holds three entries: ACTUAL, TEST,
		// STAGING.
		for (final VLEnvironment environment :
				EnumSet.allOf(VLEnvironment.class)) {
			list.add(this.getUrl(environment));
		}

		return list;
	}
}
