/*
 * Home button, 69 by 69, at a fixed x of 729. Its top comes from UnityPlayerProxyActivitya.F, and
 * it is bound to the HOME_BUTTON action.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

public class VLCommonHomeButton extends AbstractVLSurfaceViewObject {
	private static int X = 729;
	/**
	 * Y is copied once when the class is initialized, so later changes to
	 * UnityPlayerProxyActivitya.F do not move the button.
	 */
	private static int Y = UnityPlayerProxyActivitya.F;
	private static int WIDTH = 69;
	private static int HEIGHT = 69;

	private int drawable;

	public VLCommonHomeButton(int drawable) {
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
		return HEIGHT;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.HOME_BUTTON;
	}

	@Override
	public String getFileName() {
		return null;
	}
}
