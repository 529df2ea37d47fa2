/*
 * Identifies dialog-related resources by a key derived from each constant's name through
 * VLStringUtil.toLowerCase.
 */
package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * DIALOG系リソースのEnum
 */
public enum VLResourceDialog implements IVLResource {

	/** ダイアログ */
	DIALOG,

	/** ダイアログレイアウト */
	LAYOUT_DIALOG,

	/** ダイアログレイアウト内のText */
	LAYOUT_TEXT;

	/** ダイアログ系のキー */
	private String key;

	/**
	 * コンストラクタ
	 */
	private VLResourceDialog() {
		// The key is computed once at construction, so getKey() does no work per call.
		this.key = VLStringUtil.toLowerCase(name());
	}

	/**
	 * コンストラクタ
	 */
	private VLResourceDialog(final String key) {
		this.key = key;
	}

	/** GETTER */
	@Override
	public String getKey() {
		return this.key;
	}
}
