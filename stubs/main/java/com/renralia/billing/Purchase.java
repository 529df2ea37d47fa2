/*
 * Stand-in (not the real thing) for the Purchase class of Google's in-app billing v3 helper,
 * which was not shipped with this source tree. Written from the callers only (VLBillingActivity).
 */
package com.renralia.billing;

/**
 * 購入情報（スタブ）.
 */
public class Purchase {

	/** 購入情報JSON */
	private final String mOriginalJson;

	/**
	 * Constructor
	 * @param originalJson 購入情報JSON
	 */
	Purchase(String originalJson) {
		mOriginalJson = originalJson;
	}

	/** GETTER */
	public String getOriginalJson() {
		return mOriginalJson;
	}
}
