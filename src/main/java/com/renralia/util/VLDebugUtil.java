/*
 * In debuggable builds only, logs one comma-separated line of native and VM heap figures in KB
 * under a caller-given tag. In other builds it does nothing.
 */
package com.renralia.util;

import android.content.Context;
import android.os.Debug;

import com.renralia.application.VLKoiApp;

public class VLDebugUtil {
	private VLDebugUtil() {
	}

	/**
	 * Logs native and VM heap sizes in KB as a comma separated line (debug builds only).
	 */
	public static void heapSizeLog(Context context, String tag) {
		if (VLKoiApp.isDebuggable()) {
			Runtime runtime = Runtime.getRuntime();
			// Columns in order: tag, native free, native allocated, native size, VM free, VM used,
			// VM total, native plus VM total, VM max.
			String log = ",";

			log += tag + ",";
			log += Long.toString(Debug.getNativeHeapFreeSize() / 1024 ) + ",";
			log += Long.toString(Debug.getNativeHeapAllocatedSize() / 1024 ) + ",";
			log += Long.toString(Debug.getNativeHeapSize() / 1024) + ",";
			log += Long.toString(runtime.freeMemory() / 1024) + ",";
			log += Long.toString((runtime.totalMemory() - runtime.freeMemory()) / 1024) + ",";
			log += Long.toString((runtime.totalMemory()) / 1024) + ",";
			// Adds the native heap size and the VM total after each has been divided by 1024.
			log += Long.toString(Debug.getNativeHeapSize() / 1024 + (runtime.totalMemory()) / 1024) + ",";
			log += Long.toString(runtime.maxMemory() / 1024);

			VLLogUtil.logD(log);
		}
	}
}
