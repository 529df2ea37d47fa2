/*
 * Extends VLViewDto with two integer settings for a close button and a nested VLViewWebViewDto,
 * all plain fields; the ints stay 0 and the reference null until set.
 */
package com.renralia.dto;

/** 内部ブラウザDto. */
public class VLInternalWebViewDto extends VLViewDto {

	private int closeButtonDrawable;
	private int closeButtonId;
	private VLViewWebViewDto webViewDto;

	public int getCloseButtonDrawable() {
		return closeButtonDrawable;
	}

	public int getCloseButtonId() {
		return closeButtonId;
	}

	public VLViewWebViewDto getWebViewDto() {
		return webViewDto;
	}

	public void setCloseButtonDrawable(int closeButtonDrawable) {
		this.closeButtonDrawable = closeButtonDrawable;
	}

	public void setCloseButtonId(int closeButtonId) {
		this.closeButtonId = closeButtonId;
	}

	public void setWebViewDto(VLViewWebViewDto webViewDto) {
		this.webViewDto = webViewDto;
	}

}
