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

	/** VLKoiAppに登録中のインスタンス（VLKoiApp.setUnityを呼ぶのは本クラスのみ） */
	private static VLUnityActivity registered;

	/**
	 * 生成時処理。VLKoiAppへ登録し、メニューBGMを停止する
	 *
	 * @param savedInstanceState 前回のonSaveInstanceStateで保存したデータ
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		register(this);
		// メニューBGM停止
		VLBgm.NONE.start();
	}

	/**
	 * 破棄時処理。登録中が自身の場合のみ登録を解除する
	 */
	@Override
	protected void onDestroy() {
		unregister(this);
		super.onDestroy();
	}

	/**
	 * VLKoiAppへ登録する
	 *
	 * @param activity 登録するインスタンス
	 */
	private static synchronized void register(VLUnityActivity activity) {
		registered = activity;
		VLKoiApp.setUnity(activity);
	}

	/**
	 * 登録中が指定のインスタンスの場合のみ登録を解除する
	 *
	 * @param activity 解除するインスタンス
	 */
	private static synchronized void unregister(VLUnityActivity activity) {
		if (registered == activity) {
			registered = null;
			VLKoiApp.setUnity(null);
		}
	}
}
