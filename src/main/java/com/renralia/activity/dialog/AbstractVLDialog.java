package com.renralia.activity.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLMessage;
import com.renralia.define.VLResourceDialog;
import com.renralia.define.VLSound;
import com.renralia.util.VLLogUtil;

/**
 * ダイアログの抽象クラス<br>
 * コンストラクタでは何も表示せず、show()のたびにAlertDialogを生成して表示する。
 */
public abstract class AbstractVLDialog {

	/** 親Activity */
	private final AbstractVLActivity activity;

	/**
	 * コンストラクタ
	 *
	 * @param activity 親Activity
	 */
	public AbstractVLDialog(final AbstractVLActivity activity) {
		this.activity = activity;
	}

	/**
	 * ダイアログの表示<br>
	 * Activityが終了中の場合は表示しない。
	 */
	public void show() {
		VLLogUtil.logMethodStart(this);
		// Shows nothing while the Activity is finishing, so no dialog is attached to a window that
		// is closing.
		if (activity.isFinishing()) {
			VLLogUtil.logD("activity is finishing : ", getClass().getSimpleName());
			return;
		}
		// 本文
		final View view = activity.getLayoutInflater().inflate(VLKoiApp.getResourceLayoutId(VLResourceDialog.DIALOG), null, false);
		final TextView textView = (TextView) view.findViewById(VLKoiApp.getResourceId(VLResourceDialog.LAYOUT_TEXT));
		textView.setText(getMessage().getString());
		textView.setTypeface(VLKoiApp.getTypeFace());
		// ダイアログ
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(view);
		// Back and outside taps do not close the dialog. Only the buttons close it, so onPositive
		// or onNegative always runs.
		builder.setCancelable(false);
		builder.setPositiveButton(getPositiveLabel().getString(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				click(true);
			}
		});
		// Read again on each show. The default positive label also depends on this value.
		if (hasNegative()) {
			builder.setNegativeButton(getNegativeLabel().getString(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog, final int which) {
					click(false);
				}
			});
		}
		builder.create().show();
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * ボタン押下時の処理
	 *
	 * @param positive 肯定ボタンの場合true
	 */
	private void click(final boolean positive) {
		VLLogUtil.logMethodStart(this);
		// An exception from a handler is shown in an error dialog instead of being thrown. If the
		// error dialog's own handler throws, another error dialog is shown.
		try {
			// The sound plays before the handler, so it still plays when the handler moves to
			// another screen.
			if (hasSound()) {
				(positive ? VLSound.SE_SELECT : VLSound.SE_RETURN).start();
			}
			if (positive) {
				onPositive();
			} else {
				onNegative();
			}
		} catch (Exception e) {
			VLLogUtil.logMethodError(this);
			new VLCommonErrorDialog(activity, e).show();
		}
		VLLogUtil.logMethodEnd(this);
	}

	/** GETTER */
	protected AbstractVLActivity getActivity() {
		return activity;
	}

	/**
	 * メッセージの取得
	 *
	 * @return メッセージ
	 */
	protected abstract VLMessage getMessage();

	/**
	 * 肯定ボタン押下時の処理
	 */
	protected abstract void onPositive();

	/**
	 * 否定ボタン押下時の処理<br>
	 * 何もしない(ダイアログを閉じるのみ)
	 */
	protected void onNegative() {
	}

	/**
	 * 否定ボタンを表示するか
	 *
	 * @return 表示する場合true
	 */
	protected boolean hasNegative() {
		return true;
	}

	/**
	 * ボタン押下時に音を鳴らすか<br>
	 * 初回ダウンロード前(音声ファイルがない)にも表示されるダイアログではfalse
	 *
	 * @return 鳴らす場合true
	 */
	protected boolean hasSound() {
		return true;
	}

	/**
	 * 肯定ボタンの文言
	 *
	 * @return 否定ボタンがある場合は「はい」、ない場合は「OK」
	 */
	protected VLMessage getPositiveLabel() {
		return hasNegative() ? VLMessage.COMMON_YES : VLMessage.COMMON_OK;
	}

	/**
	 * 否定ボタンの文言
	 *
	 * @return 「いいえ」
	 */
	protected VLMessage getNegativeLabel() {
		return VLMessage.COMMON_NO;
	}
}
