package com.renralia.activity.dialog;

import com.renralia.activity.VLStorySelectActivity;

/**
 * ストーリー選択画面のバナーから外部サイトを開く確認ダイアログ
 */
public class VLStorySelectWebSiteDialog extends VLCommonWebSiteDialog {

	/**
	 * コンストラクタ
	 *
	 * @param activity ストーリー選択画面
	 * @param leadUrl バナーのリード説明URL
	 */
	public VLStorySelectWebSiteDialog(final VLStorySelectActivity activity, final String leadUrl) {
		// The banner's lead URL gets the same confirmation and message choice as any outside site.
		super(activity, leadUrl);
	}
}
