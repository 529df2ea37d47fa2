package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.preference.VLExtraSelectPref;

/**
 * エクストラ選択画面：一覧の背景(描画しない)<br>
 * 一覧表示時の描画範囲・タッチ範囲(左のシャドウアウトから右端まで)
 */
public class VLExtraSelectBackGround extends AbstractVLSurfaceViewObject {
	private static final int X = 175;
	private static final int Y = 0;
	/**
	 * Covers x 175 to 800 (175 + 625). getDrawable returns 0 because this is a touch area only.
	 */
	private static final int WIDTH = 625;
	private static final int HEIGHT = 450;

	public VLExtraSelectBackGround() {
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public int getLeft() {
		return X;
	}

	@Override
	public int getTop() {
		return Y;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return UnityPlayerProxyActivitya.t;
	}

	/**
	 * 一覧表示時は横スクロール。詳細表示時は下の詳細(WebView)を操作できるようにタッチしない。
	 */
	@Override
	public IVLSurfaceViewAction getAction() {
		// The preference is read on every call, so switching the detail flag changes touch
		// handling without rebuilding this object.
		return VLExtraSelectPref.isDetailFlag() ? null : VLExtraSelectAction.EXTRA_LIST;
	}

	@Override
	public String getFileName() {
		return null;
	}
}
