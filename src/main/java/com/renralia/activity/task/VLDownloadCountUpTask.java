/*
 * Animates the displayed download percentage by counting from fromPercent up to toPercent, one
 * step every 20 ms. Each value passes through publishProgress to progressUpdate on the UI thread.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.util.VLLogUtil;

public class VLDownloadCountUpTask extends AbstractVLAsyncTask<Void, Integer, Void> {
	
	private VLDownloadActivity activity;
	private int fromPercent;
	private int toPercent;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLDownloadCountUpTask(VLDownloadActivity activity, int fromPercent, int toPercent) {
		super(activity);
		this.activity = activity;
		this.fromPercent = fromPercent;
		this.toPercent = toPercent;
	}
	
	@Override
	protected Void backGround(Void... params) {
		// From 40 to 45 this publishes 41 through 45 over about 100 ms. If fromPercent is not
		// below toPercent, nothing is published. An interrupt only ends the current sleep, and
		// counting continues.
		while (fromPercent < toPercent) {
			fromPercent++;
			publishProgress(fromPercent);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	@Override
	protected void postExecute(Void result) {
	}
	
	@Override
	protected void progressUpdate(Integer... values) {
		VLLogUtil.logD("percent : ", values[0]);
		activity.setDispPercent(values[0]);
	}
}
