package com.renralia.activity.dialog;

import android.content.Intent;
import android.net.Uri;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLUrl;
import com.renralia.define.VLView;
import com.renralia.function.FuncReviewPopup;

/**
 * レビュー依頼ダイアログ<br>
 * どちらのボタンでも次遷移画面へ遷移する。はいの場合はその上にGoogle Playを開く。
 */
public class VLCommonReviewDialog extends AbstractVLDialog {

	/** 次遷移画面 */
	private final VLView nextView;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param nextView 次遷移画面
	 */
	public VLCommonReviewDialog(final AbstractVLActivity activity, final VLView nextView) {
		super(activity);
		this.nextView = nextView;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.REVIEW_POPUP_MSG;
	}

	@Override
	protected void onPositive() {
		// レビュー済みのため以後は表示しない
		FuncReviewPopup.setProvide(getActivity().getApplicationContext(), false);
		// The next screen starts first, so the store page opens on top of it.
		getActivity().startActivity(nextView);
		// startBrowserはSTART経由となり次遷移画面を失うため、直接Google Playを開く
		getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VLUrl.GOOGLE_PLAY.getUrl())));
	}

	@Override
	protected void onNegative() {
		// Declining also moves on but keeps the review flag, so the request can appear again.
		getActivity().startActivity(nextView);
	}
}
