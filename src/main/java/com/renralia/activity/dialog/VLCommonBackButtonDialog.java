package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLMessage;

/**
 * バックボタン押下時のアプリ終了確認ダイアログ
 */
public class VLCommonBackButtonDialog extends AbstractVLDialog {

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 */
	public VLCommonBackButtonDialog(final AbstractVLActivity activity) {
		super(activity);
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.COMMON_END;
	}

	@Override
	protected void onPositive() {
		// Confirming closes the whole app, not just this screen.
		VLKoiApp.finish(getActivity());
	}

	@Override
	protected boolean hasSound() {
		// Silent, because this dialog can appear before the first download.
		return false;
	}
}
