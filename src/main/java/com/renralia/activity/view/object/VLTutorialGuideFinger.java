/*
 * Animates the tutorial guide finger sliding left along y 356. Each afterDisplay call moves it 3
 * pixels left until the next step would pass x 542, and then it jumps back to 678.
 */
package com.renralia.activity.view.object;

/**
 * チュートリアル時に表示する指のオブジェクト
 *
 */
public class VLTutorialGuideFinger extends AbstractVLSurfaceViewObject {

    private static final int START_X = 678;
    private static final int END_X = 542;
    private static final int Y = 356;
    private static final int WIDTH = 96;
    private static final int HEIGHT = WIDTH;
    private static final int MOVE_WIDTH = 3;

    private int drawable;

    private int x;

    public VLTutorialGuideFinger(int drawable) {
        this.drawable = drawable;
        this.x = START_X;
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
        return x;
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

    @Override
    public void afterDisplay() {
        // Starting from 678, x steps through 675, 672 and so on down to 543. There the next step
        // would give 540, below 542, so x resets to 678 after 45 moves per loop.
        if (x - MOVE_WIDTH >= END_X) {
            x -= MOVE_WIDTH;
        } else {
            x = START_X;
        }
    }

}
