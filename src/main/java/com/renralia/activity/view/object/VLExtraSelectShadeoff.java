/*
 * Describes a fixed vertical strip drawn at one side of the extra-select screen. Instances come
 * only from the getLeft and getRight factories, which pair a caller-supplied drawable with a side
 * whose enum value holds the x position. The top is always 0, and the object reports itself as a
 * button.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;

public class VLExtraSelectShadeoff extends AbstractVLSurfaceViewObject {

    private static final int Y = 0;
    private static final int HEIGHT = 450;
    private static final int WIDTH = 24;

    /**
     * Each side carries its left x coordinate: LEFT starts at 175 and RIGHT at 778.
     */
    private static enum ShadeoffType {
        RIGHT(778),
        LEFT(175);

        private int x;

        private ShadeoffType(int x) {
            this.x = x;
        }
    }

    private ShadeoffType type;

    private int drawable;

    /**
     * Private so that a side can only be chosen through getLeft or getRight.
     */
    private VLExtraSelectShadeoff(int drawable, ShadeoffType type) {
        this.drawable = drawable;
        this.type = type;
    }

    public static VLExtraSelectShadeoff getLeft(int drawable) {
        return new VLExtraSelectShadeoff(drawable, ShadeoffType.LEFT);
    }

    public static VLExtraSelectShadeoff getRight(int drawable) {
        return new VLExtraSelectShadeoff(drawable, ShadeoffType.RIGHT);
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
        return type.x;
    }

    @Override
    public int getTop() {
        return Y;
    }

    @Override
    public int getWidth() {
        return UnityPlayerProxyActivitya.M;
    }

    @Override
    public int getHeight() {
        return UnityPlayerProxyActivitya.t;
    }

    @Override
    public boolean isButton() {
        return true;
    }
}
