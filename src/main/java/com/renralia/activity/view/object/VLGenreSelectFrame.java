/*
 * Describes the fixed frame around the middle genre slot, a 240 by 74 box at (278, 372) drawn with
 * a caller-supplied drawable. It defines no action or touch logic of its own.
 */
package com.renralia.activity.view.object;

/**
 * ジャンル選択の真ん中の枠のオブジェクト
 *
 */
public class VLGenreSelectFrame extends AbstractVLSurfaceViewObject {

    private static final int X = 278;
    private static final int Y = 372;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 74;

    /**
     * Drawable resource id, returned unchanged by getDrawable.
     */
    private int drawable;

    public VLGenreSelectFrame(int drawable) {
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
        return HEIGHT;
    }
}
