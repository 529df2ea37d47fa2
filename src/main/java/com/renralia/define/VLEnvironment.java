/*
 * Lists the deployment environments. Each has a domain read from resources and a suffix that keeps
 * preference names separate per environment. The sub-domain and site name are class-wide: one
 * resource value plus the current language's suffixes, shared by all three constants.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * 環境の種類
 */
public enum VLEnvironment {

	/** 本番環境 */
	ACTUAL(VLResource.CONTENTS_DOMAIN) {

		@Override
		public String getPreferenceSuffix() {
			return "";
		}
	},

	/** テスト環境 */
	TEST(VLResource.TEST_DOMAIN) {

		@Override
		public String getPreferenceSuffix() {
			return "_TEST";
		}
	},

	/** ステージング環境 */
	STAGING(VLResource.STAGING_DOMAIN) {

		@Override
		public String getPreferenceSuffix() {
			return "_STAGING";
		}
	};

	/** ドメイン(リソースファイルから読み込み) */
	private String domain;

	/** サブドメイン */
	private static String SUB_DOMAIN;

	/** サイト名 */
	private static String SITE_NAME;

	/*
	 * static初期化
	 */
	static {
		// This block runs after the constants are constructed. For a sub-domain s, ENGLISH gives
		// s.en and s_en, while JAPANESE gives plain s for both.
		final String subDomain = VLKoiApp.getResourceString(
				VLResource.CONTENTS_SUB_DOMAIN);
		SUB_DOMAIN = subDomain + VLLanguage.getDomainSuffix();
		SITE_NAME = subDomain + VLLanguage.getSuffix();
	}

	/**
	 * コンストラクタ
	 */
	private VLEnvironment(VLResource domainResourceId) {
		this.domain = VLKoiApp.getResourceString(domainResourceId);
	}

	/**
	 * Preference名のサフィックス
	 */
	public abstract String getPreferenceSuffix();

	/**
	 * Getter
	 */
	public String getDomain() {
		return this.domain;
	}

	/**
	 * Getter
	 */
	public String getSubDomain() {
		return SUB_DOMAIN;
	}

	/**
	 * Getter
	 */
	public String getSiteName() {
		return SITE_NAME;
	}

}
