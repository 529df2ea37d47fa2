package com.renralia.activity.animation;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.application.VLKoiApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

/**
 * ランダムに切り替わるAnimationDrawable
 */
public class VLRandomChangeAnimationDrawable extends AnimationDrawable {

    static {
        UnityPlayerProxyActivitya.a();
    }

    /**
     * Constructor
     *
     * @param resources 母体となる画像
     * @param duration  1フレームの表示時間(ミリ秒)
     * @param count     表示フレーム数
     */
    public VLRandomChangeAnimationDrawable(List<Integer> resources, int duration, int count) {
        // 引数用画像を生成
        LinkedHashMap<Integer, Drawable> map = new LinkedHashMap<Integer, Drawable>();
        List<Drawable> list = new ArrayList<Drawable>();
        for (Integer resId : resources) {
            if (resId == null) continue;
            // Each resource ID is loaded once, and duplicates reuse that Drawable. Repeats still
            // weight the pick: [a, a, b] shows a in about two of three frames.
            if (map.get(resId) == null) map.put(resId, VLKoiApp.getContext().getResources().getDrawable(resId));
            list.add(map.get(resId));
        }

        // アニメーション画像をランダム設定
        Random r = new Random();
        for (int i = 0; i < count; i++) {
            addFrame(list.get(r.nextInt(list.size())), duration);
        }

        // Frames repeat endlessly instead of stopping on the last one.
        this.setOneShot(false);
    }
}
