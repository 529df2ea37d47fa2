package com.renralia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.task.VLStartUserIdCreateTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLView;
import com.renralia.function.FuncCheckProvide;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;

/**
 * スタート画面のアクティビティクラス.<p>
 * アプリの起動、終了、ブラウザ・メーラーの起動はこの画面を経由する。<br>
 */
public class VLStartActivity extends AbstractVLActivity {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
	 */
	@Override
	protected void create(final Bundle bundle) {
		// Both getters must return an empty string when nothing is pending, because length() is
		// called on them without a null check.
		final String browserUrl = VLAppPref.getBrowserUrl();
		final String mailTo = VLAppPref.getMailTo();
		// The checks run in order, and each create takes only the first match. A pending request
		// is cleared before it is acted on, so it does not run again the next time this screen is
		// created.
		if (VLAppPref.isFinishFlag()) {
			// アプリの終了
			VLAppPref.setFinishFlag(false);
			finish();
		} else if (browserUrl.length() > 0) {
			// ブラウザの起動
			VLAppPref.setBrowserUrl(null);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl)));
		} else if (mailTo.length() > 0) {
			// メーラーの起動
			VLAppPref.setMailTo(null);
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)));
		} else if (VLUserPref.getDlapUid().length() == 0) {
			// 初回起動：ユーザIDの作成
			new VLStartUserIdCreateTask(this).execute();
		} else {
			// A user ID already exists, so the first-launch steps are skipped.
			startActivity(VLView.MOVIE);
		}
	}

	/**
	 * インストール時の処理(初回起動)を行い、次画面へ遷移する。
	 */
	public void moveAdInstallConversion() {
		// The first-launch steps all run before moving on to the movie screen.
		VLTutorialPref.onTutorial();
		FuncCheckProvide.execute(getApplicationContext());
		VLKoiApp.remarketing().reportAppStart();
		startActivity(VLView.MOVIE);
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#windowFocusChanged(boolean)
	 */
	@Override
	protected void windowFocusChanged(final boolean hasFocus) {
		// ユーザID作成前のため、ユーザIDのチェックは行わない
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}
}
