/*
 * Title strip, 663 by 70, drawn at the top of the character selection panel. It moves horizontally
 * with the view's character-select start X, just like the background.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;

public class VLCharaSelectBackGroundTitle extends AbstractVLSurfaceViewObject {
	private static final int X = 0;
	private static final int Y = 0;
	private static final int WIDTH = 663;
	private static final int HEIGHT = 70;

	private int drawable;
	private VLStorySelectView view;

	public VLCharaSelectBackGroundTitle(VLStorySelectView view, int drawable) {
		this.view = view;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public int getLeft() {
		// The view is read on every call, so the strip tracks the panel position without being
		// rebuilt.
		return view.getCharaSelectStartPositionX() + X;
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
		// The strip shares CHARA_SELECT with the background, so a touch on it reaches the same
		// action.
		return VLStorySelectAction.CHARA_SELECT;
	}

	@Override
	public String getFileName() {
		return null;
	}
}
