/*
 * Tab, 80 by 87, on the character selection panel, placed 653 pixels past the panel's start X and
 * tied to the CHARA_SELECT_TAB action.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.preference.VLTutorialPref;

public class VLCharaSelectTab extends AbstractVLSurfaceViewObject {
	private static final int X = 653;
	private static final int Y = 0;
	private static final int WIDTH = 80;
	private static final int HEIGHT = 87;

	private int drawable;
	private VLStorySelectView view;

	public VLCharaSelectTab(VLStorySelectView view, int drawable) {
		this.view = view;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public int getLeft() {
		// The panel is 663 wide, so the tab starts 10 pixels inside the panel's right edge and
		// extends 70 pixels beyond it.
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
		return VLStorySelectAction.CHARA_SELECT_TAB;
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public boolean isTouch(int x, int y) {
		// Tutorial中はタブに触れられません。
		if (VLTutorialPref.isTutorialStorySelectFlag()) {
			return false;
		}
		// The tutorial check runs before the bounds test and wins even for a point inside the tab.
		// Outside the tutorial, a hit needs the point within the bounds, edges included.
		return super.isTouch(x, y);
	}
}
