package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;

/**
 * 名前入力不正ダイアログ
 */
public class VLNameIncorrectDialog extends AbstractVLDialog {

	/**
	 * コンストラクタ
	 *
	 * @param activity 名前入力画面
	 */
	public VLNameIncorrectDialog(final AbstractVLActivity activity) {
		super(activity);
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.INCORRECT_NAME_MSG;
	}

	@Override
	protected void onPositive() {
		// 閉じるのみ
	}

	@Override
	protected boolean hasNegative() {
		// Only OK is shown. Closing returns to name input.
		return false;
	}
}
