/*
 * Wraps android.util.Log under the tag "Voltage". Each LogType level decides whether it prints
 * only in debuggable builds. Debug, verbose and information print only there, while warning and
 * error always print. The varargs overloads join values through VLStringUtil. The logMethod
 * variants find the calling method from the stack trace and add a START, END or ERROR suffix.
 */
package com.renralia.util;

import android.util.Log;

import com.renralia.application.VLKoiApp;

/**
 * Log output.
 * 
 */
public class VLLogUtil {
	/**
	 * Each constant overrides printLog with the matching Log call; print applies the debug-only
	 * gate before it.
	 */
	private static enum LogType {
		DEBUG(true) {
			@Override
			protected void printLog(String text) {
				Log.d(TAG, text);
			}
		},
		VERBOSE(true) {
			@Override
			protected void printLog(String text) {
				Log.v(TAG, text);
			}
		},
		INFORMATION(true) {
			@Override
			protected void printLog(String text) {
				Log.i(TAG, text);
			}
		},
		WARNING(false) {
			@Override
			protected void printLog(String text) {
				Log.w(TAG, text);
			}
		},
		ERROR(false) {
			@Override
			protected void printLog(String text) {
				Log.e(TAG, text);
			}
		};

		private static final String TAG = "Voltage";
		private boolean onlyDebugFlag;

		private LogType(boolean onlyDebugFlag) {
			this.onlyDebugFlag = onlyDebugFlag;
		}

		public void print(String text) {
			// Debug-only levels print only when debuggable; the other levels print in every build.
			if (!onlyDebugFlag || VLKoiApp.isDebuggable()) {
				printLog(text);
			}
		}

		protected abstract void printLog(String text);
	}

	/**
	 * Suffix added to method log lines. toString gives " : START" and similar, while NONE gives an
	 * empty string so the line ends at "()".
	 */
	private static enum MethodLogSuffix {
		START,
		END,
		ERROR,
		NONE {
			@Override
			public String toString() {
				return "";
			}
		};

		public String toString() {
			return " : " + name();
		}
	}

	private static String getClassMethodName(StackTraceElement element) {
		return new StringBuilder().append(element.getClassName()).append(".").append(element.getMethodName()).append("()")
				.toString();
	}

	public static void logD(String text) {
		LogType.DEBUG.print(text);
	}

	/**
	 * Checking debuggable first skips building the joined string in release builds, where
	 * logD(String) would drop it anyway.
	 */
	public static void logD(Object... values) {
		if (VLKoiApp.isDebuggable()) {
			VLLogUtil.logD(VLStringUtil.concatenate(values));
		}
	}

	public static void logE(String text) {
		LogType.ERROR.print(text);
	}

	/**
	 * No debuggable check here, since ERROR prints in every build.
	 */
	public static void logE(Object... values) {
		VLLogUtil.logE(VLStringUtil.concatenate(values));
	}

	public static void logI(String text) {
		LogType.INFORMATION.print(text);
	}

	public static void logI(Object... values) {
		if (VLKoiApp.isDebuggable()) {
			VLLogUtil.logI(VLStringUtil.concatenate(values));
		}
	}

	public static void logMethod() {
		logMethod(null, MethodLogSuffix.NONE);
	}

	public static void logMethod(Object object) {
		logMethod(object, MethodLogSuffix.NONE);
	}

	/**
	 * Logs the calling method's name; stack index 4 skips the logging helpers themselves.
	 */
	private static void logMethod(Object object, MethodLogSuffix methodSuffix) {
		if (VLKoiApp.isDebuggable()) {
			// The fixed index assumes exactly one public wrapper between the caller and this
			// method. Calling through another helper layer would log the wrong frame.
			StackTraceElement element = Thread.currentThread().getStackTrace()[4];

			// With an object, its runtime simple class name replaces the frame's full class name,
			// giving a line such as "MyActivity.onCreate() : START".
			if (object != null) {
				VLLogUtil.logD(new Object[] { object.getClass().getSimpleName(), ".",
						element.getMethodName(), "()", methodSuffix.toString() });
			} else {
				VLLogUtil.logD(new Object[] { element.getClassName(), ".",
						element.getMethodName(), "()", methodSuffix.toString() });
			}
		}
	}

	public static void logMethodEnd() {
		logMethod(null, MethodLogSuffix.END);
	}

	public static void logMethodEnd(Object object) {
		logMethod(object, MethodLogSuffix.END);
	}

	public static void logMethodError() {
		logMethod(null, MethodLogSuffix.ERROR);
	}

	public static void logMethodError(Object object) {
		logMethod(object, MethodLogSuffix.ERROR);
	}

	public static void logMethodStart() {
		logMethod(null, MethodLogSuffix.START);
	}

	public static void logMethodStart(Object object) {
		logMethod(object, MethodLogSuffix.START);
	}

	/**
	 * Logs the current thread's stack trace, limited to com.renralia classes.
	 */
	public static void logStackTrace() {
		if (VLKoiApp.isDebuggable()) {
			for (StackTraceElement stackElement : Thread.currentThread().getStackTrace()) {
				// Keeps only frames whose class name starts with com.renralia.
				if (stackElement.getClassName().startsWith("com.renralia")) {
					VLLogUtil.logD(getClassMethodName(stackElement));
				}
			}
		}
	}

	public static void logV(String text) {
		LogType.VERBOSE.print(text);
	}

	public static void logV(Object... values) {
		if (VLKoiApp.isDebuggable()) {
			VLLogUtil.logV(VLStringUtil.concatenate(values));
		}
	}

	public static void logW(String text) {
		LogType.WARNING.print(text);
	}

	public static void logW(Object... values) {
		VLLogUtil.logW(VLStringUtil.concatenate(values));
	}

	/**
	 * Private constructor; the class only offers static access.
	 */
	private VLLogUtil() {
	}
}
