package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;

/**
 * メーラー起動確認ダイアログ<br>
 * はいでメーラーを起動する。
 */
public class VLCommonSendMailDialog extends AbstractVLDialog {

	/** mailto URL */
	private final String mailTo;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param mailTo mailto URL
	 */
	public VLCommonSendMailDialog(final AbstractVLActivity activity, final String mailTo) {
		super(activity);
		this.mailTo = mailTo;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.MAILER_ACTIVATE_MSG;
	}

	@Override
	protected void onPositive() {
		// The mailto URL is passed on unchanged.
		getActivity().sendMail(mailTo);
	}
}
