package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;

/**
 * スチル画像保存完了ダイアログ
 */
public class VLCommonStillSaveDialog extends AbstractVLDialog {

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 */
	public VLCommonStillSaveDialog(final AbstractVLActivity activity) {
		super(activity);
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.IMG_SAVE_COMPLETE;
	}

	@Override
	protected void onPositive() {
		// 閉じるのみ
	}

	@Override
	protected boolean hasNegative() {
		// Only OK is shown, and it just closes the dialog.
		return false;
	}
}
