/*
 * Describes the full-width genre bar near the bottom of the story-select screen and maps touches
 * on it to the GENRE_SELECT action. Its drawn height comes from a shared static field, but touch
 * detection uses its own fixed TOUCH_HEIGHT.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

/**
 * ジャンル選択のバーの描画オブジェクト
 *
 */
public class VLGenreSelectBar extends AbstractVLSurfaceViewObject {

    private static final int X = 0;
    private static final int Y = 390;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 40;
    /**
     * Vertical reach of the touch area below Y, used by isTouch in place of getHeight.
     */
    private static final int TOUCH_HEIGHT = 60;

    private VLStorySelectView view;
    private int drawable;

    public VLGenreSelectBar(VLStorySelectView view, int drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public IVLSurfaceViewAction getAction() {
        return VLStorySelectAction.GENRE_SELECT;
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
        return UnityPlayerProxyActivitya.c;
    }

    /**
     * タッチしているかどうか
     *
     */
    public boolean isTouch(int x, int y) {
        // Touches are ignored while character selection is open. Otherwise a point counts when it
        // lies within the bar's x span and between y 390 and 450 inclusive, so y 450 hits and 451
        // does not.
        return !view.isCharaSelectOpenFlag() &&
                (getLeft() <= x && x <= getRight() && getTop() <= y && y <= getTop() + TOUCH_HEIGHT);
    }
}
