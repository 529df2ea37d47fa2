package com.renralia.activity.dialog;

import com.renralia.activity.VLDownloadActivity;
import com.renralia.define.VLMessage;
import com.renralia.preference.VLTutorialPref;

/**
 * 初回ダウンロード確認ダイアログ<br>
 * OKでチュートリアルのダウンロードフラグを落とし、デバイス登録を行う。
 */
public class VLDownloadFirstDialog extends AbstractVLDialog {

	/** ダウンロード画面 */
	private final VLDownloadActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity ダウンロード画面
	 */
	public VLDownloadFirstDialog(final VLDownloadActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.MES_GAMEDATA_DOWNLOAD;
	}

	@Override
	protected void onPositive() {
		// The tutorial download flag is cleared before device registration starts.
		VLTutorialPref.offTutorialDownloadFlag();
		activity.registerDevice();
	}

	@Override
	protected boolean hasNegative() {
		// Only OK is shown, so the download cannot be declined here.
		return false;
	}

	@Override
	protected boolean hasSound() {
		// Silent, because the sound files are not downloaded yet.
		return false;
	}
}
