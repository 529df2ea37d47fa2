/*
 * Full-screen layer at the origin, 800 wide, whose height is read from
 * UnityPlayerProxyActivitya.t. It keeps the base class's null action, so its hit test always
 * returns false.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;

public class VLCharaSelectGrayLayer extends AbstractVLSurfaceViewObject {

	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 800;
	private static final int HEIGHT = 450;

	private int drawable;

	public VLCharaSelectGrayLayer(int drawable) {
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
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
	public String getFileName() {
		return null;
	}

}
