/*
 * Stand-in (not the real thing) for the Inventory class of Google's in-app billing v3 helper,
 * which was not shipped with this source tree. Written from the callers only (VLBillingActivity).
 * The stand-in store has no purchases, so the inventory is always empty.
 */
package com.renralia.billing;

/**
 * 商品情報（スタブ。購入済み商品なし）.
 */
public class Inventory {

	/** Constructor */
	Inventory() {
	}

	/**
	 * 購入済みか判定する.
	 * @param sku 商品ID
	 * @return 常にfalse（購入なし）
	 */
	public boolean hasPurchase(String sku) {
		return false;
	}
}
