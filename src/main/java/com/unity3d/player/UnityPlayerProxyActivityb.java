package com.unity3d.player;

public class UnityPlayerProxyActivityb {
    /**
     * Implemented in native code, so its library must be loaded before the first call.
     */
    public static native int a(int value);
}
