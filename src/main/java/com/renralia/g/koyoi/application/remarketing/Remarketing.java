/*
 * Sends remarketing conversion reports through AdWordsRemarketingReporter for five app events.
 * Each public report method maps to exactly one TagType constant. That constant's screen name is
 * built once, when the enum initializes, from the content subdomain resource, the language
 * remarketing suffix and the event suffix. report() puts that name under the screen_name key and
 * sends it with the conversion id and the app context.
 */
package com.renralia.g.koyoi.application.remarketing;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.application.VLKoiApp;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLResource;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.util.HashMap;
import java.util.Map;

public class Remarketing implements IVLRemarketing {

	/**
	 * Enum constants are built once per class load, so the resource and language suffix read in
	 * the constructor are fixed from then on.
	 */
	private static enum TagType {
		APP_START("_starting"),
		NAME_REGISTER("_username"),
		READ_PROLOGUE("_prologue"),
		READ_FREE("_finishedreading-free"),
		BILLING("_purchase");

		private String screenName;

		TagType(String suffix) {
			// Joins subdomain, language suffix and event suffix in that order into one screen
			// name.
			screenName = VLStringUtil.concatenate(
					VLKoiApp.getResourceString(VLResource.CONTENTS_SUB_DOMAIN),
					VLLanguage.getRemarketingSuffix(),
					suffix);
		}
	}

	private static final String SCREEN_NAME = "screen_name";
	private static final String CONVERSION_ID = "YOUR_CONVERSION_ID";

	private void report(TagType tagType) {
		VLLogUtil.logMethodStart();

		// A fresh map per report keeps one call's values out of the next.
		Map<String, Object> conversionValues = new HashMap<String, Object>();
		conversionValues.put(SCREEN_NAME, tagType.screenName);
		AdWordsRemarketingReporter.reportWithConversionId(
				VLKoiApp.getContext(),
				CONVERSION_ID,
				conversionValues);

		VLLogUtil.logMethodEnd();
	}

	@Override
	public void reportAppStart() {
		report(TagType.APP_START);
	}

	@Override
	public void reportNameRegister() {
		report(TagType.NAME_REGISTER);
	}

	@Override
	public void reportReadPrologue() {
		report(TagType.READ_PROLOGUE);
	}

	@Override
	public void reportReadFree() {
		report(TagType.READ_FREE);
	}

	@Override
	public void reportBilling() {
		report(TagType.BILLING);
	}

}
