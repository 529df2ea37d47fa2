package com.renralia.define;

/**
 * TIPSのクリック判定用TIPSの種類を表すEnum
 */
public enum VLTipsType {

	/** 選択肢でのタップ待ち */
	END_CHAPTER(1),

	/** バナーでのタップ待ち */
	BANNER_SKIP(2),

	/** ムービー終了でのタップ待ち */
	END_MOVIE(3);

	/** ID */
	private int id;

	/**
	 * コンストラクタ<br/>
	 */
	private VLTipsType(final int id) {
		// The ids 1 to 3 are fixed values that do not depend on declaration order.
		this.id = id;
	}

	/**
	 * ID取得<br/>
	 */
	public int getId() {
		return this.id;
	}
}
