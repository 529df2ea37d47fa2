package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.koyoi.R;

/**
 * エラー画面・メンテナンス画面(view_error)
 */
public class ErrorActivity extends AbstractVLActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_error;
	}

	@Override
	public VLBgm getBgm() {
		// No background music on the error and maintenance screen.
		return VLBgm.NONE;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#windowFocusChanged(boolean)
	 */
	@Override
	protected void windowFocusChanged(final boolean hasFocus) {
		// ユーザIDがない場合もこの画面に留まる
	}
}
