/*
 * Holds one banner's data as a decoded Bitmap and three strings, each set and read on its own;
 * nothing here loads the bitmap from leadImgPath or checks any value.
 */
package com.renralia.dto;

import android.graphics.Bitmap;

/** バナーDTO. */
public class VLBannerDto {

	private Bitmap bitmap;
	private String leadImgPath;
	private String leadTxt;
	private String leadUrl;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getLeadImgPath() {
		return leadImgPath;
	}

	public String getLeadTxt() {
		return leadTxt;
	}

	public String getLeadUrl() {
		return leadUrl;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setLeadImgPath(String leadImgPath) {
		this.leadImgPath = leadImgPath;
	}

	public void setLeadTxt(String leadTxt) {
		this.leadTxt = leadTxt;
	}

	public void setLeadUrl(String leadUrl) {
		this.leadUrl = leadUrl;
	}

}
