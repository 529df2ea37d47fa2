/*
 * Waits on a background thread until the story-select activity reports that its Tips popup is no
 * longer shown, checking every INTERVAL_TIME. It then clears the ONE-end-clear preference flag and
 * refreshes the activity. There is no timeout, so the task keeps running for as long as the popup
 * stays up.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.preference.VLStorySelectPref;

/**
 * ストーリーセレクト画面で、Tipsポップアップの表示状態を取得するタスククラスです.
 *
 */

public class VLStorySelectTipsCloseTask extends AbstractVLAsyncTask<Void, Integer, Void> {

    /** 表示確認時間 */
    private static final long INTERVAL_TIME = 200L;

    /** アクティビティー */
    private VLStorySelectActivity activity;

    static {
        UnityPlayerProxyActivitya.a();
    }

    /**
     * コンストラクタ.
     * @param activity アクティビティー
     */
    public VLStorySelectTipsCloseTask(VLStorySelectActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected Void backGround(Void... values) {

        while (true) {

            try {
                // Interrupts are swallowed, so polling continues at the same interval.
                Thread.sleep(INTERVAL_TIME);
            } catch (InterruptedException e) {
            }

            // Tipsポップアップが表示されていない場合
            if (!activity.isTipsPopupDisplayFlag()) {
                break;
            }
        }

        // The preference is cleared on the background thread before postExecute runs, so refresh
        // already sees the cleared flag.
        VLStorySelectPref.setOneEndClearFlag(false);

        return null;
    }

    @Override
    protected void postExecute(Void result) {
        activity.refresh();
    }
}
