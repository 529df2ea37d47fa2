package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.client.AbstractVLWebViewClient;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;

/**
 * WebView読み込みリトライダイアログ<br>
 * リトライ上限に達している場合は通信エラーを表示し、エラー画面へ遷移する。
 */
public class VLCommonWebViewRetryDialog extends AbstractVLDialog {

	/** 読み込みに失敗したWebViewClient */
	private final AbstractVLWebViewClient client;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param client 読み込みに失敗したWebViewClient
	 */
	public VLCommonWebViewRetryDialog(final AbstractVLActivity activity, final AbstractVLWebViewClient client) {
		super(activity);
		this.client = client;
	}

	@Override
	protected VLMessage getMessage() {
		return client.isRetryLimit() ? VLMessage.CONNECT_ERROR : VLMessage.CONNECT_RETRY;
	}

	@Override
	protected void onPositive() {
		if (client.isRetryLimit()) {
			getActivity().removeIndicator();
			getActivity().startActivity(VLView.ERROR);
		} else {
			// Retries on the same client that failed.
			client.retry();
		}
	}

	@Override
	protected void onNegative() {
		final AbstractVLActivity activity = getActivity();
		activity.removeIndicator();
		// In a popup, only the popup flags that are currently set are cleared, and the user stays
		// on the current screen. Outside a popup, declining goes to the home screen.
		if (activity.isPopup()) {
			// ポップアップを閉じる
			if (activity.isInternalWebViewDisplayFlag()) {
				activity.setInternalWebViewDisplayFlag(false);
			}
			if (activity.isTipsPopupDisplayFlag()) {
				activity.setTipsPopupDisplayFlag(false);
			}
		} else {
			activity.startActivity(VLView.HOME);
		}
	}

	@Override
	protected boolean hasNegative() {
		// At the limit, only OK is shown, and it leads to the error screen.
		return !client.isRetryLimit();
	}
}
