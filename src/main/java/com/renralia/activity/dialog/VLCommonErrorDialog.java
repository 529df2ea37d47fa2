package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.task.VLErrorReportTask;
import com.renralia.define.VLErrorCode;
import com.renralia.define.VLMessage;
import com.renralia.exception.AbstractVLRuntimeException;

/**
 * エラーダイアログ<br>
 * OK押下でエラーコードの次遷移画面へ遷移する(nullの場合は遷移しない)。
 */
public class VLCommonErrorDialog extends AbstractVLDialog {

	/** 例外 */
	private final Throwable e;

	/** エラーコード */
	private final VLErrorCode errorCode;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param e 例外
	 */
	public VLCommonErrorDialog(final AbstractVLActivity activity, final Throwable e) {
		super(activity);
		this.e = e;
		// Any exception that is not an app exception maps to E9999.
		if (e instanceof AbstractVLRuntimeException) {
			this.errorCode = ((AbstractVLRuntimeException) e).getErrorCode();
		} else {
			this.errorCode = VLErrorCode.E9999;
		}
	}

	/**
	 * インジケーターを削除し、必要であればエラーレポートを送信してから表示する。
	 */
	@Override
	public void show() {
		// The indicator is removed and the report is sent before the finishing check in
		// super.show(). Both happen even when no dialog appears.
		getActivity().removeIndicator();
		if (errorCode.isSendReportFlag()) {
			new VLErrorReportTask(getActivity(), e).execute();
		}
		super.show();
	}

	@Override
	protected VLMessage getMessage() {
		final VLMessage message = errorCode.getMessage();
		// Error codes without their own message use the general error message.
		return message == null ? VLMessage.ALERT_TYPE_ERROR_MSG : message;
	}

	@Override
	protected void onPositive() {
		getActivity().startActivity(errorCode.getNextView());
	}

	@Override
	protected boolean hasNegative() {
		// Only OK is shown, so every error goes through onPositive.
		return false;
	}

	@Override
	protected boolean hasSound() {
		return false;
	}
}
