package com.renralia.activity.dialog;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.task.AbstractVLDaoAsyncTask;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;

/**
 * 通信リトライダイアログ<br>
 * リトライ上限に達している場合は通信エラーを表示し、エラー画面へ遷移する。
 */
public class VLCommonConnectRetryDialog extends AbstractVLDialog {

	/** リトライ用に生成されたタスク */
	private final AbstractVLDaoAsyncTask<?> task;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 * @param task リトライ用に生成されたタスク
	 */
	public VLCommonConnectRetryDialog(final AbstractVLActivity activity, final AbstractVLDaoAsyncTask<?> task) {
		super(activity);
		this.task = task;
	}

	@Override
	protected VLMessage getMessage() {
		// The retry limit decides the message, which buttons appear and what confirming does. Once
		// the limit is reached, only OK is shown.
		return task.isRetryLimit() ? VLMessage.CONNECT_ERROR : VLMessage.CONNECT_RETRY;
	}

	@Override
	protected void onPositive() {
		if (task.isRetryLimit()) {
			getActivity().removeIndicator();
			getActivity().startActivity(VLView.ERROR);
		} else {
			// Runs the task created for this retry, not the task that failed.
			task.execute();
		}
	}

	@Override
	protected void onNegative() {
		// Cancelling only removes the indicator and stays on the current screen.
		getActivity().removeIndicator();
	}

	@Override
	protected boolean hasNegative() {
		return !task.isRetryLimit();
	}

	@Override
	protected boolean hasSound() {
		return false;
	}
}
