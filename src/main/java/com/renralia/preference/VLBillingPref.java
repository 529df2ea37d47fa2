/*
 * Holds one pending billing record as six separate preference entries: story type id, product
 * number, item id, order id, receipt data and the view name to return to. Unlike the other
 * preference classes here, its getters use the loadString form with no default argument. clear()
 * writes null through every setter.
 */
package com.renralia.preference;

/**
 * 課金情報Preference
 */
public class VLBillingPref {
	private VLBillingPref() {}

	/**
	 * Resets all six entries in one call. A new billing field needs its own reset line here, or
	 * its value will outlive clear().
	 */
	public static void clear() {
		setGstoryTypeId(null);
		setProductNumber(null);
		setItemId(null);
		setOrderId(null);
		setReceiptData(null);
		setReturnViewName(null);
	}

	public static String getGstoryTypeId() {
		return VLPreferenceKey.BILLING_GSTORY_TYPE_ID.loadString();
	}

	public static void setGstoryTypeId(String gstoryTypeId) {
		VLPreferenceKey.BILLING_GSTORY_TYPE_ID.save(gstoryTypeId);
	}

	public static String getProductNumber() {
		return VLPreferenceKey.BILLING_PRODUCT_NUMBER.loadString();
	}

	public static void setProductNumber(String productNumber) {
		VLPreferenceKey.BILLING_PRODUCT_NUMBER.save(productNumber);
	}

	public static String getItemId() {
		return VLPreferenceKey.BILLING_ITEM_ID.loadString();
	}

	public static void setItemId(String itemId) {
		VLPreferenceKey.BILLING_ITEM_ID.save(itemId);
	}

	/**
	 * Reads the entry written by setOrderId and reset by clear().
	 */
	public static String getOrdeId() {
		return VLPreferenceKey.BILLING_ORDER_ID.loadString();
	}

	public static void setOrderId(String orderId) {
		VLPreferenceKey.BILLING_ORDER_ID.save(orderId);
	}

	public static String getReceiptData() {
		return VLPreferenceKey.BILLING_RECEIPT_DATA.loadString();
	}

	public static void setReceiptData(String receiptData) {
		VLPreferenceKey.BILLING_RECEIPT_DATA.save(receiptData);
	}

	/**
	 * The view name is stored alongside the purchase data, so it is reset together with that data
	 * by clear().
	 */
	public static String getReturnViewName() {
		return VLPreferenceKey.BILLING_RETURN_VIEW_NAME.loadString();
	}

	public static void setReturnViewName(String returnViewName) {
		VLPreferenceKey.BILLING_RETURN_VIEW_NAME.save(returnViewName);
	}
}
