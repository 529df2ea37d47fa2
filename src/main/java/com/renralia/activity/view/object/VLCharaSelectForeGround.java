/*
 * Foreground layer over the character panel that reuses the background's position and action.
 * Touches inside the icon area fall through it.
 */
package com.renralia.activity.view.object;

import android.graphics.Rect;

import com.renralia.activity.view.VLStorySelectView;

public class VLCharaSelectForeGround extends VLCharaSelectBackGround {
	private static final Rect charaSelectRange = new Rect(98, 67, 616, 402);

	private int drawable;

	public VLCharaSelectForeGround(VLStorySelectView view, int drawable) {
		super(view, drawable);
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public boolean isTouch(int x, int y) {
		// The range is fixed in screen coordinates, does not shift with the panel's start X, and
		// includes its edges.
		if (charaSelectRange.left <= x && x <= charaSelectRange.right && charaSelectRange.top <= y && y <= charaSelectRange.bottom) {
			return false;
		}
		return super.isTouch(x, y);
	}
}
