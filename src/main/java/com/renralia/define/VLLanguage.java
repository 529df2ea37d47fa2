/*
 * Selects the app's language from a resource string. From it, derives the suffixes other classes
 * append to names, domains and remarketing identifiers.
 */
package com.renralia.define;

import com.renralia.application.VLKoiApp;

/**
 * 言語の種類
 */
public enum VLLanguage {

	/** 日本語 */
	JAPANESE(""),

	/** 英語 */
	ENGLISH("en");

	/** 言語(リソースから読み込む) */
	private static VLLanguage LANGUAGE = Enum.valueOf(VLLanguage.class,
			VLKoiApp.getResourceString(VLResource.LANGUAGE));

	/** サフィックス */
	private String suffix;

	/** ドメインのサフィックス */
	private String domainSuffix;

	/** リマッケティング向けのサフィックス */
	private String remarketingSuffix;

	/**
	 * コンストラクタ
	 */
	private VLLanguage(final String suffix) {
		// JAPANESE keeps all three suffixes empty. ENGLISH gets "_en", ".en" and "-en".
		if ("".equals(suffix)) {
			this.suffix = suffix;
			this.domainSuffix = suffix;
			this.remarketingSuffix = suffix;

		} else {
			this.suffix = "_" + suffix;
			this.domainSuffix = "." + suffix;
			this.remarketingSuffix = "-" + suffix;
		}
	}

	/**
	 * Getter
	 */
	public static String getDomainSuffix() {
		// LANGUAGE is resolved with Enum.valueOf, so the resource must hold exactly a constant
		// name such as ENGLISH, or class initialization fails.
		return LANGUAGE.domainSuffix;
	}

	/**
	 * Getter
	 */
	public static VLLanguage getLanguage() {
		return LANGUAGE;
	}

	/**
	 * Getter
	 */
	public static String getRemarketingSuffix() {
		return LANGUAGE.remarketingSuffix;
	}

	/**
	 * Getter
	 */
	public static String getSuffix() {
		return LANGUAGE.suffix;
	}

}
