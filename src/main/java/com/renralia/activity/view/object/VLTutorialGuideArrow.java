/*
 * Describes the tutorial guide arrow, a static image at (590, 356) and 130 wide, drawn with a
 * caller-supplied drawable. It defines no action, and its height comes from a shared static field.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;

/**
 * チュートリアル時に表示する矢印のオブジェクト
 *
 */
public class VLTutorialGuideArrow extends AbstractVLSurfaceViewObject {

    private static final int X = 590;
    private static final int Y = 356;
    private static final int WIDTH = 130;
    private static final int HEIGHT = 40;

    /**
     * Drawable resource id, returned unchanged by getDrawable.
     */
    private int drawable;

    public VLTutorialGuideArrow(int drawable) {
        this.drawable = drawable;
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

}
