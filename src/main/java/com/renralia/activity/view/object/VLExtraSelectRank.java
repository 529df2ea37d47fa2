/*
 * Describes a rank entry on the extra-select screen as a positioned image: the superclass receives
 * the view and rank, while this class supplies the image file name and a fixed width, and reads
 * padding, top and height from static fields of UnityPlayerProxyActivitya.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;

public class VLExtraSelectRank extends VLExtraSelectObject {

    private final static int PADDING_X = 35;
    private final static int Y = 14;
    private final static int WIDTH = 108;
    private final static int HEIGHT = 48;

    /**
     * Image file name returned by getFileName, set once by the constructor.
     */
    private String fileName;

    public VLExtraSelectRank(VLExtraSelectView view, String fileName, int rank) {
        super(view, rank);
        this.fileName = fileName;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    protected int getPaddingX() {
        return UnityPlayerProxyActivitya.b;
    }

    @Override
    public int getTop() {
        return UnityPlayerProxyActivitya.E;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return UnityPlayerProxyActivitya.j;
    }
}
