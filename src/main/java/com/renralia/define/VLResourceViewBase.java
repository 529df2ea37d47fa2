/*
 * Identifies the base view layout resources by a key derived from each constant's name through
 * VLStringUtil.toLowerCase.
 */
package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * VIEW_BASE系リソースのEnum
 */
public enum VLResourceViewBase implements IVLResource {

	/** VIEW_BASE */
	VIEW_BASE,

	/** FRAME */
	BASE_FRAME,

	/** LEFT */
	BASE_LEFT,

	/** TOP */
	BASE_TOP,

	/** PARENT */
	BASE_PARENT;

	/** view_base系のキー */
	private String key;

	/**
	 * コンストラクタ
	 */
	private VLResourceViewBase() {
		// The key is computed once at construction, so getKey() simply returns the stored value.
		this.key = VLStringUtil.toLowerCase(this.name());
	}

	/**
	 * コンストラクタ
	 */
	private VLResourceViewBase(final String viewBaseKey) {
		this.key = viewBaseKey;
	}

	/**
	 * GETTER
	 */
	@Override
	public String getKey() {
		return this.key;
	}
}
