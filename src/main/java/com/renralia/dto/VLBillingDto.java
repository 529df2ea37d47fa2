/*
 * Carries three string identifiers through plain accessors, with no checks or derived values;
 * productNumber, itemId and gstoryTypeId also exist as fields of VLExtraSelectStoryDto.
 */
package com.renralia.dto;

public class VLBillingDto {
	private String productNumber;
	private String itemId;
	private String gstoryTypeId;


	public String getGstoryTypeId() {
		return gstoryTypeId;
	}
	public String getItemId() {
		return itemId;
	}
	public String getProductNumber() {
		return productNumber;
	}
	public void setGstoryTypeId(String gstoryTypeId) {
		this.gstoryTypeId = gstoryTypeId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}

}
