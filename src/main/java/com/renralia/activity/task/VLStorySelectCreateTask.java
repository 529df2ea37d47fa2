/*
 * Loads the story-select content and hands the DTO to the story-select activity. If the activity
 * is at the end of a ONE story, it also sets the Tips URL and starts a VLStorySelectTipsCloseTask
 * that waits for the Tips popup to close. isRemoveIndicator reads a flag that postExecute may
 * clear, so the loading indicator is kept while the activity reports movie play.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.dao.AbstractVLCgiDao;
import com.renralia.dao.VLGetStorySelectDao;
import com.renralia.define.VLCgi;
import com.renralia.dto.VLStorySelectDto;

/**
 * ストーリーセレクトの内容を作成するタスククラスです.
 *
 */

public class VLStorySelectCreateTask extends AbstractVLDaoAsyncTask<VLStorySelectDto> {

    private VLStorySelectActivity activity;

    // 終了時のインジケーター設定フラグ
    private boolean removeIndicatorFlag = true;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLStorySelectCreateTask(VLStorySelectActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public VLStorySelectCreateTask(VLStorySelectCreateTask task) {
        super(task);
        // removeIndicatorFlag is not copied, so a copy starts again at true.
        this.activity = task.activity;
    }

    @Override
    protected AbstractVLCgiDao<VLStorySelectDto> getDao() {
        return new VLGetStorySelectDao();
    }

    @Override
    protected AbstractVLDaoAsyncTask<VLStorySelectDto> getInstance() {
        return new VLStorySelectCreateTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {
        // The answer depends on when it is asked: true until postExecute sees movie play, false
        // from then on, and never reset to true on the same instance.
        return removeIndicatorFlag;
    }

    @Override
    protected boolean isSetIndicator() {
        return true;
    }

    @Override
    protected boolean isRetryDialog() {
        return true;
    }

    @Override
    protected void postExecute(VLStorySelectDto result) {

        // ムービー設定フラグがtrueなら、ローディングダイアログを外させない
        if (activity.isMoviePlay()) {
            // The flag is set before the DTO is handed over, so any check made during
            // setStorySelectDto already sees false.
            removeIndicatorFlag = false;
        }

        // 取得Dtoを設定
        activity.setStorySelectDto(result);

        // ONEストーリー終了時の場合
        if (activity.isOneEnd()) {

            // TipsのURLを設定
            activity.setTipsUrl(VLCgi.VIEW_TIPS_END_MOVIE.getUrlWithParam());

            // The tips task polls until the popup is gone, then clears the ONE-end-clear
            // preference and refreshes this activity.
            new VLStorySelectTipsCloseTask(activity).execute();
        }

    }
}
