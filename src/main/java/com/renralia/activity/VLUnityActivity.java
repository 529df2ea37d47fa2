package com.renralia.activity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;

/**
 * Unityでストーリーを再生するActivity
 * <p>
 * AbstractVLActivityの枠外の画面。生成時にVLKoiAppへ自身を登録し、
 * Unity側からVLKoiApp.finishUnity()で閉じられる。
 */
public class VLUnityActivity extends UnityPlayerActivity {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/** VLKoiAppに登録中のインスタンス */
	private static VLUnityActivity registered;

	/**
	 * 生成時処理。VLKoiAppへ登録し、メニューBGMを停止する
	 *
	 * @param savedInstanceState 前回のonSaveInstanceStateで保存したデータ
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records the newest instance, so onDestroy can tell whether it is still the one
		// registered.
		registered = this;
		VLKoiApp.setUnity(this);
		// メニューBGM停止
		VLBgm.NONE.start();
	}

	/**
	 * 破棄時処理。登録中が自身の場合のみ登録を解除する
	 */
	@Override
	protected void onDestroy() {
		// An older instance destroyed after a newer one was created must not unregister the newer
		// one.
		if (registered == this) {
			registered = null;
			VLKoiApp.setUnity(null);
		}
		super.onDestroy();
	}
}
