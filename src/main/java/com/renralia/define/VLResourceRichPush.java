package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * リッチプッシュ系リソースのEnum
 */
public enum VLResourceRichPush implements IVLResource {

	/** レイアウト(横向き) */
	RICHED_PUSH_INFORMATION_LAND,

	/** レイアウト */
	RICHED_PUSH_INFORMATION,

	/** 起動ボタン */
	START_BUTTON,

	/** 閉じるボタン */
	STOP_BUTTON,

	/** ヘッダ */
	HEADER_TEXT,

	/** 本文 */
	BODY_TEXT,

	/** 画像 */
	PUSH_IMAGE,

	/** アイコン */
	ICON_144;

	/**
	 * GETTER
	 */
	@Override
	public String getKey() {
		// The lowercased name is the resource key, for example ICON_144 as icon_144; renaming a
		// constant changes the key.
		return VLStringUtil.toLowerCase(name());
	}
}
