package com.unity3d.player;

/**
 * 定数と初期化の呼び出し口
 */
public class UnityPlayerProxyActivitya {

	/** View.GONE */
	public static int A = 8;

	/**
	 * These fields are public static and not final, so any code can reassign them.
	 */
	public static int B = 9;

	public static int C = 16;

	public static int E = 14;

	public static int F = 2;

	public static int H = 12;

	public static int M = 24;

	public static int b = 35;

	/** WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL */
	public static int c = 40;

	public static int j = 48;

	public static int l = 58;

	public static int p = 53;

	public static int r = 60;

	/** RunningAppProcessInfo.IMPORTANCE_FOREGROUND */
	public static int s = 100;

	public static int t = 450;

	/**
	 * 初期化
	 */
	public static void a() {
	}
}
