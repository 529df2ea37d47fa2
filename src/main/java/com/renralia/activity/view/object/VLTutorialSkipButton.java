/*
 * Describes the tutorial skip button, a 102 by 67 box at x 677 that maps touches to TUTORIAL_SKIP.
 * Its top is read from a shared static field, and hit testing is left to the superclass.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

/**
 * チュートリアル時のスキップボタンのオブジェクト
 *
 */
public class VLTutorialSkipButton extends AbstractVLSurfaceViewObject {

    private static final int X = 677;
    private static final int Y = 9;
    private static final int WIDTH = 102;
    private static final int HEIGHT = 67;

    /**
     * Drawable resource id given at construction and returned unchanged by getDrawable.
     */
    private int drawable;

    public VLTutorialSkipButton(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public IVLSurfaceViewAction getAction() {
        return VLStorySelectAction.TUTORIAL_SKIP;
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
        return UnityPlayerProxyActivitya.B;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

}
