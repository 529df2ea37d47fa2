/*
 * Keeps stack traces as an indexed run of strings in preferences, starting at slot 0. Every reader
 * stops at the first slot that loads null. addStackTrace appends after the existing run,
 * hasStackTrace checks slot 0, getStackTraceJson copies the run into JSON, and removeStackTrace
 * clears it slot by slot.
 */
package com.renralia.preference;

import com.renralia.dto.VLJSONObject;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * エラーレポート情報Preference
 */
public class VLErrorReportPref {
	private VLErrorReportPref() {}

	public static void addStackTrace(Throwable e) {
		List<String> stackTraceList = new ArrayList<String>();
		// The exception class name is stored first, followed by one trimmed entry per frame.
		stackTraceList.add(e.getClass().getName());

		for (StackTraceElement ste : e.getStackTrace()) {
			stackTraceList.add(ste.toString().trim());
		}

		// Writing starts at the first empty slot, so earlier traces are kept. For example, with
		// slots 0 to 4 filled, the class name goes to slot 5 and the frames follow from slot 6.
		int i = getFirstIndex();
		for (String stackTrace : stackTraceList) {
			VLLogUtil.logE(stackTrace);
			VLPreferenceKey.ERROR_REPORT_STACK_TRACE.save(i++, stackTrace);
		}
	}

	/**
	 * Counts up from 0 until a load returns null, which makes the scan linear in the number of
	 * stored lines.
	 */
	private static int getFirstIndex() {
		int result = 0;
		String stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(0);
		while (stackTrace != null) {
			stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(++result);
		}
		return result;
	}

	public static boolean hasStackTrace() {
		return VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(0) != null;
	}

	public static void removeStackTrace() {
		int i = 0;
		String stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(0);
		while (stackTrace != null) {
			// Each slot is saved as null before the next one is read. The loop ends at the first
			// slot that already loads null.
			VLPreferenceKey.ERROR_REPORT_STACK_TRACE.save(i, null);
			stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(++i);
		}
	}

	public static VLJSONObject getStackTraceJson() {
		VLJSONObject result = VLJSONObject.create();

		// スタックトレースJSONを作成する
		int i = 0;
		String stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(0);
		while (stackTrace != null) {
			// Keys are the index padded by zeroPadding to width 3, which preserves the order of
			// the lines.
			result.put(VLStringUtil.zeroPadding(i, 3), stackTrace);
			stackTrace = VLPreferenceKey.ERROR_REPORT_STACK_TRACE.loadString(++i);
		}

		return result;
	}

}
