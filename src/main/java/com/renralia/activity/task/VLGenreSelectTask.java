/*
 * Applies a chosen genre to the story select activity through the common task lifecycle.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;

/**
 * ストーリー選択画面のジャンルリスト押下後に動作するタスク
 */
public class VLGenreSelectTask extends AbstractVLAsyncTask<Void, Void, Void> {
	
	private VLStorySelectActivity activity;
	private String genreId;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param activity アクティビティ
	 * @param genreId ジャンルID
	 */
	public VLGenreSelectTask(VLStorySelectActivity activity, String genreId) {
		super(activity);
		this.activity = activity;
		this.genreId = genreId;
	}

	/**
	 * There is no background work. The genre is set in postExecute on the UI thread after execute
	 * has returned, and a failure in setGenreId goes to the error dialog.
	 */
	@Override
	protected Void backGround(Void... params) {
		return null;
	}

	@Override
	protected void postExecute(Void result) {
		activity.setGenreId(genreId);
	}
}
