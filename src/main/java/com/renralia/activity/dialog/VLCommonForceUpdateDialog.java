package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLMessage;
import com.renralia.define.VLUrl;

/**
 * 強制アップデートダイアログ<br>
 * OKでGoogle Playを開き、終了でアプリを終了する。
 */
public class VLCommonForceUpdateDialog extends AbstractVLDialog {

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 */
	public VLCommonForceUpdateDialog(final AbstractVLActivity activity) {
		super(activity);
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.FORCEUPDATE_MSG;
	}

	@Override
	protected void onPositive() {
		// Confirming opens the store page through startBrowser and leaves the app running.
		getActivity().startBrowser(VLUrl.GOOGLE_PLAY.getUrl());
	}

	@Override
	protected void onNegative() {
		VLKoiApp.finish(getActivity());
	}

	/**
	 * Fixed labels replace the defaults. hasNegative stays true, so both OK and quit are shown.
	 */
	@Override
	protected VLMessage getPositiveLabel() {
		return VLMessage.COMMON_OK;
	}

	@Override
	protected VLMessage getNegativeLabel() {
		return VLMessage.COMMON_END;
	}

	@Override
	protected boolean hasSound() {
		return false;
	}
}
