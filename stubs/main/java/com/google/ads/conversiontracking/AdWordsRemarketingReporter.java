/*
 * Stand-in (not the real thing) for Google's AdWords conversion tracking
 * AdWordsRemarketingReporter, which was not shipped with this source tree.
 * Written from the caller only (Remarketing). It sends nothing: each report is
 * kept in memory (for tests) and logged.
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * リマーケティングレポータ（スタブ。送信せず記録のみ）.
 */
public class AdWordsRemarketingReporter {

	/** ログタグ */
	private static final String TAG = "AdWordsRemarketingStub";

	/** 記録したレポート（パラメータのコピー） */
	private static final List<Map<String, Object>> REPORTS = new ArrayList<Map<String, Object>>();

	/** Constructor */
	private AdWordsRemarketingReporter() {
	}

	/**
	 * レポートを記録する.
	 * @param ctx コンテキスト
	 * @param conversionId コンバージョンID
	 * @param customParameters パラメータ
	 */
	public static void reportWithConversionId(Context ctx, String conversionId,
			Map<String, Object> customParameters) {
		final Map<String, Object> copy = customParameters == null
				? new HashMap<String, Object>() : new HashMap<String, Object>(customParameters);
		synchronized (REPORTS) {
			REPORTS.add(copy);
		}
		Log.i(TAG, "report conversionId=" + conversionId + " params=" + copy);
	}

	/** @return 記録したレポートの一覧（コピー） */
	public static List<Map<String, Object>> getReports() {
		synchronized (REPORTS) {
			return Collections.unmodifiableList(new ArrayList<Map<String, Object>>(REPORTS));
		}
	}
}
