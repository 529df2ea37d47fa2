/*
 * Base class for extra selection elements laid out in equal columns, one column per story number.
 * The number selects the column's left edge, and each subclass adds its own inset.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;

public abstract class VLExtraSelectObject extends AbstractVLSurfaceViewObject {
	private static int X = 197;
	private static int WIDTH = 173;
	private static int MARGIN_X = UnityPlayerProxyActivitya.A;

	private VLExtraSelectView view;
	private int number;

	public VLExtraSelectObject(VLExtraSelectView view, int number) {
		this.view = view;
		this.number = number;
	}

	public static int getTotalWidth(int count) {
		// The count of columns times (width + margin), minus one margin, because no margin trails
		// the last column. For 3 columns this is 3 widths plus 2 margins.
		return (WIDTH + MARGIN_X) * count - MARGIN_X;
	}

	@Override
	public int getLeft() {
		// Column n starts at the view's start X + 197 + n * (173 + margin), plus the subclass
		// inset.
		return view.getStartPositionX() + X + (WIDTH + MARGIN_X) * number + getPaddingX();
	}

	protected abstract int getPaddingX();
	
	@Override
	public int getWidth() {
		return WIDTH;
	}
}
