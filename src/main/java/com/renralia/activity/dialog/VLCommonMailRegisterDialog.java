package com.renralia.activity.dialog;

import android.net.Uri;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLMessage;
import com.renralia.define.VLServer;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLStringUtil;

/**
 * メールアドレス登録ダイアログ<br>
 * はいでメール配信フラグを保存し、登録用アドレス宛のメールをメーラーで作成する。
 */
public class VLCommonMailRegisterDialog extends AbstractVLDialog {

	/** キャラメール配信フラグ(保存済みの場合null) */
	private final Boolean charaMailFlag;

	/** メールマガジン配信フラグ(保存済みの場合null) */
	private final Boolean mailMagazineFlag;

	/**
	 * コンストラクタ<br>
	 * 配信フラグは保存済み(WebページのURLスキーム)
	 *
	 * @param activity 親Activity
	 */
	public VLCommonMailRegisterDialog(final AbstractVLActivity activity) {
		super(activity);
		// Null flags mean the values are already saved, so onPositive leaves them unchanged.
		this.charaMailFlag = null;
		this.mailMagazineFlag = null;
	}

	/**
	 * コンストラクタ
	 *
	 * @param activity メールアドレス登録画面
	 * @param charaMailFlag キャラメール配信フラグ
	 * @param mailMagazineFlag メールマガジン配信フラグ
	 */
	public VLCommonMailRegisterDialog(final AbstractVLActivity activity, final boolean charaMailFlag, final boolean mailMagazineFlag) {
		super(activity);
		this.charaMailFlag = charaMailFlag;
		this.mailMagazineFlag = mailMagazineFlag;
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.MAILER_ACTIVATE_MSG;
	}

	@Override
	protected void onPositive() {
		// Only charaMailFlag is checked, because the constructors set both flags to null or both
		// to a value.
		if (charaMailFlag != null) {
			VLUserPref.setCharaMailFlag(charaMailFlag.booleanValue());
			VLUserPref.setMailMagazineFlag(mailMagazineFlag.booleanValue());
		}
		// The body has one key=value pair per line: user ID, chara mail flag and mail magazine
		// flag.
		final String body = VLStringUtil.concatenate(
				VLCgiParam.DLAP_UID.getParam(), "=", VLUserPref.getDlapUid(), "\n",
				VLCgiParam.CHARA_MAIL_FLAG.getParam(), "=", VLUserPref.getCharaMailFlag(), "\n",
				VLCgiParam.MAIL_MAGAZINE_FLAG.getParam(), "=", VLUserPref.getMailMagazeneFlag());
		// Subject and body are URI-encoded so that '=', '&' and newlines do not break the query
		// string. For example, "a=1\nb=2" becomes "a%3D1%0Ab%3D2".
		getActivity().sendMail(VLStringUtil.concatenate(
				VLServer.MAIL.getUrl(),
				"?subject=", Uri.encode(VLMessage.MAIL_SUBJECT.getString()),
				"&body=", Uri.encode(body)));
	}
}
