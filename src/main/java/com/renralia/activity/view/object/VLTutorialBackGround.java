/*
 * Covers the 800-wide screen during the tutorial and maps touches to TUTORIAL_CHARA_CHANGE. Its
 * isTouch ignores the coordinates, so a touch anywhere hits it exactly while the tutorial's
 * character-change preference flag is set.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.preference.VLTutorialPref;

/**
 * チュートリアル背景のオブジェクト
 *
 */
public class VLTutorialBackGround extends AbstractVLSurfaceViewObject {

    private static final int X = 0;
    private static final int Y = 0;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 450;

    private int drawable;

    public VLTutorialBackGround(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public IVLSurfaceViewAction getAction() {
        return VLStorySelectAction.TUTORIAL_CHARA_CHANGE;
    }

    @Override
    public int getDrawable() {
        return drawable;
    }

    @Override
    public String getFileName() {
        return null;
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

    @Override
    public boolean isTouch(int x, int y) {
        // Neither x nor y is read; the result depends only on the stored preference flag, so the
        // object answers for every point or for none.
        return VLTutorialPref.isTutorialStorySelectCharaChangeFlag();
    }

}
