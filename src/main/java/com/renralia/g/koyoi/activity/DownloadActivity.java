package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.define.VLBgm;
import com.renralia.g.koyoi.R;

/**
 * ダウンロード画面(view_download)
 */
public class DownloadActivity extends VLDownloadActivity {

	static {
		// Runs once, when this class is first initialized, before any constructor or override
		// below is used.
		UnityPlayerProxyActivitya.a();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_download;
	}

	@Override
	public VLBgm getBgm() {
		// No background music plays on the download screen.
		return VLBgm.NONE;
	}

	@Override
	protected int getProgressBarId() {
		// These four IDs must name views inside view_download, the layout returned above.
		return R.id.progressBarNormal;
	}

	@Override
	protected int getTextLoadingId() {
		return R.id.dlListText;
	}

	@Override
	protected int getTextPercentId() {
		return R.id.percent;
	}

	@Override
	protected int getTextUpdateId() {
		return R.id.update;
	}
}
