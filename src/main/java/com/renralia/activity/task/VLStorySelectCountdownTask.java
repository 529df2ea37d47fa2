/*
 * Animates a story-select banner countdown on a background thread. For each count drawable in the
 * activity's list, it publishes the count, then steps through the activity's frame drawables at a
 * fixed pace, and finally publishes two nulls to clear the display. The activity's countdown flag
 * drives the timing: null aborts with false, false pauses the clock, and true lets elapsed time
 * accumulate. After a normal finish, postExecute tells the activity the countdown is done.
 */
package com.renralia.activity.task;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.util.VLLogUtil;

import java.util.Iterator;
import java.util.List;

/**
 * カウントダウン回数を表すタスククラスです.
 *
 */

public class VLStorySelectCountdownTask extends AbstractVLAsyncTask<Void, Integer, Boolean> {

    private VLStorySelectActivity activity;

    static {
        UnityPlayerProxyActivitya.a();
    }

    public VLStorySelectCountdownTask(VLStorySelectActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void progressUpdate(Integer... progress) {

        if (progress.length > 0) {
            activity.setBannerCountdownDrawable(progress[0]);
        }

        if (progress.length > 1) {
            activity.setBannerCountdownFrameDrawable(progress[1]);
        }

    }

    @Override
    protected Boolean backGround(Void... params) {

        // One pass of the outer loop is one count, for example three count drawables give three
        // counts.
        Iterator<Integer> bannerElementIT = activity.getImageBannerCountdownDrawableList().iterator();

        // カウントダウンアニメーション用フレームリソースのリスト
        List<Integer> frameList = activity.getImageBannerCountdownFrameDrawableList();

        // カウントダウンアニメーション用フレームリソースのIterator
        Iterator<Integer> frameElementIT = frameList.iterator();

        // Timing example: with 4 frames, permitTime is 1000/5 = 200 ms and sleepTime is 40 ms.
        // Each count then shows frames 1 to 4 on the first four 200 ms steps and moves on after
        // the fifth, so a count lasts about one second. frameBuffTime is the last moment elapsed
        // time was measured.
        long frameBuffTime = System.currentTimeMillis();

        // 移動が許可されている間の経過時間
        long diffTime = 0;

        // カウントが進む時間
        long permitTime = 1000 / (frameList.size() + 1);

        // タスクの割り込み頻度（フレーム移動時の更新の細かさなど）
        long sleepTime = permitTime / 5;

        // カウントダウンアニメーション一周を行う回数分ループ
        while (bannerElementIT.hasNext()) {

            // カウントダウンの回数を進める
            Integer banner = bannerElementIT.next();
            // Each count first appears with a null frame, before any frame drawable is set.
            publishProgress(banner, null);

            // フレームアニメーション用のIteratorだけリセット
            frameElementIT = frameList.iterator();

            // Repeats until the frame iterator is exhausted and one further permitTime has
            // elapsed.
            while (true) {

                long currentFrameTime = 0;

                // Threadを指定時間 Sleepさせる
                try {
                    // An interrupted sleep is ignored, and the loop simply re-checks the clock and
                    // the flag.
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // 割り込みは無視して処理を続ける
                }

                // Sleep後の時間を取得する
                currentFrameTime = System.currentTimeMillis();

                // カウントダウンフラグが取得できない場合は中断
                if (activity.isCountdownFlag() == null) {
                    // Returning false skips the final clearing publish, and postExecute then does
                    // not call finishCountdown.
                    return false;
                }

                // 移動が許可されていない場合
                if (!activity.isCountdownFlag()) {
                    // 取得する時間のズレ分を再セットする
                    frameBuffTime = currentFrameTime;
                    // Resetting the baseline while paused keeps the paused span out of diffTime,
                    // so the animation resumes where it stopped.
                    continue;
                }

                // 移動が許可された場合、経過時間を加算
                diffTime += currentFrameTime - frameBuffTime;

                VLLogUtil.logD("diffTime : ", diffTime);

                // Moving the baseline forward makes each sleep's time be added once only.
                frameBuffTime = currentFrameTime;

                // カウント表示の指定時間以上、経過しているか確認
                if (diffTime > permitTime) {

                    // 経過しているなら、経過時間を進める
                    diffTime -= permitTime;

                    // フレームが存在している場合に限り描画する
                    if (frameElementIT.hasNext()) {
                        publishProgress(banner, frameElementIT.next());
                        continue;
                    }

                    // フレームが終わったら次のカウントへ
                    break;
                }

            }

        }

        // カウントダウン表示をクリア
        publishProgress(null, null);

        return true;
    }

    @Override
    protected void postExecute(Boolean result) {

        // The null check also covers a cancelled or null result, so finishCountdown runs only
        // after a true return.
        if (result != null && result) {
            activity.finishCountdown();
        }
    }

}
