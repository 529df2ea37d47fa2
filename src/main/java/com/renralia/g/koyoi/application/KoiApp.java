/*
 * Configures the app's VLKoiApp subclass with fixed answers: the ACTUAL environment, no debug
 * charge skip, a fixed public key string, a sender id and a new Remarketing reporter on each
 * request. The static block runs when the class is first initialized, before any instance exists.
 */
package com.renralia.g.koyoi.application;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.application.VLKoiApp;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.define.VLCgi;
import com.renralia.define.VLEnvironment;
import com.renralia.g.koyoi.application.remarketing.Remarketing;

public class KoiApp extends VLKoiApp {

    static {
    	UnityPlayerProxyActivitya.a();
    }

    @Deprecated
    public KoiApp() {}

    @Override
    public VLEnvironment getEnvironment() {
        return VLEnvironment.ACTUAL;
    }

    @Override
    public boolean isDebugChargeSkipFlag() {
        return false;
    }

    @Override
    public String getPublicKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAicrsg9lQqXZmnHaOeQaix5/2CgDX4uTUvUNREV+g1gJb7RqzwrrD5nFndiqHDE5MXkNbWh0sx6FnvDCfDPnpoEUe7CU5DHREUsC/GBeAcvQfviF0QTDHBpeSUK3/MECYZ/ReR0DsNT9K+4iw4GIIyD1nmg7eyCez+LOBR/uEe6hh19mnBgzMhy2t3plehxQ3U1ThriozL/op1DkLPg0S9yAEWbqayINfe3itIcaWoLi4Cs+f8HDTK+shHR+jULarHT0d4frcMQLxG4IevESIzhqpj3+0oxMhKn/N+DcC/ZFY/q3qNfih8SgjTsgwofOApxfJh5qUfWAsv4uFjGlZEwIDAQAB";
    }

    @Override
    public String getSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }

	@Override
	public String getInquireUrl() {
		// Because getEnvironment here always returns ACTUAL, this resolves to the VIEW_INQUIRE
		// URL. The VIEW_HELP_INQ branch is taken only when the environment is neither ACTUAL nor
		// STAGING.
		return (getEnvironment() == VLEnvironment.ACTUAL || getEnvironment() == VLEnvironment.STAGING)
				? VLCgi.VIEW_INQUIRE.getUrlWithParam() : VLCgi.VIEW_HELP_INQ.getUrlWithParam();
	}

	@Override
	public IVLRemarketing getRemarketing() {
		// Remarketing has no instance fields, so building a new one per call carries no state
		// between reports.
		return new Remarketing();
	}

}
