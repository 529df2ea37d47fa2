package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.task.VLSaveStillTask;
import com.renralia.define.VLDirectory;
import com.renralia.define.VLMessage;

/**
 * スチル画像保存確認ダイアログ<br>
 * はいでスチル画像をダウンロードしてSDカードに保存する。
 */
public class VLCommonStillDialog extends AbstractVLDialog {

	/** ディレクトリ */
	private final VLDirectory directory;

	/** ファイル名 */
	private final String fileName;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param directory ディレクトリ
	 * @param fileName ファイル名
	 */
	public VLCommonStillDialog(final AbstractVLActivity activity, final VLDirectory directory, final String fileName) {
		super(activity);
		this.directory = directory;
		this.fileName = fileName;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.IMG_SAVE_TITLE;
	}

	@Override
	protected void onPositive() {
		// Directory and file name are passed to the save task exactly as given.
		new VLSaveStillTask(getActivity(), directory, fileName).execute();
	}
}
