/*
 * Back button, 85 by 85, at a fixed 179, 2. It takes no view, so unlike the story card elements
 * its position does not depend on a start X. It runs EXTRA_DETAIL_BACK_BUTTON.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;

public class VLExtraSelectBackButton extends AbstractVLSurfaceViewObject {
	private static final int X = 179;
	private static final int Y = 2;
	private static final int WIDTH = 85;
	private static final int HEIGHT = 85;

	private int drawable;

	public VLExtraSelectBackButton(int drawable) {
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
		return VLExtraSelectAction.EXTRA_DETAIL_BACK_BUTTON;
	}

	@Override
	public String getFileName() {
		return null;
	}

	/**
	 * This button marks itself as a button, unlike the base default of false.
	 */
	@Override
	public boolean isButton() {
		return true;
	}
}
