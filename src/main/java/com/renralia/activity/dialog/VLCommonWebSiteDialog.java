package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLUrl;

/**
 * 外部サイト表示確認ダイアログ<br>
 * はいでブラウザを開く。
 */
public class VLCommonWebSiteDialog extends AbstractVLDialog {

	/** 外部サイトのURL */
	private final String url;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param url 外部サイトのURL
	 */
	public VLCommonWebSiteDialog(final AbstractVLActivity activity, final String url) {
		super(activity);
		this.url = url;
	}

	@Override
	protected VLMessage getMessage() {
		// This is a substring match, so any URL that contains the cafe URL, including one with
		// extra path or query, gets the cafe message.
		return url.contains(VLUrl.KOI_CAFE.getUrl()) ? VLMessage.EXPRESSION_KOI_CAFE_MSG : VLMessage.EXPRESSION_WEBSITE_MSG;
	}

	@Override
	protected void onPositive() {
		getActivity().startBrowser(url);
	}
}
