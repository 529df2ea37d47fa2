package com.renralia.g.koyoi;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
