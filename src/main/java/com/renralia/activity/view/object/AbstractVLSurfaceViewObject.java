/*
 * Shared base class for screen objects. Subclasses give left, top, width and height, and this
 * class derives right, bottom and the Rect from them in final methods. It also holds the bitmap
 * assigned through setBitmap.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renralia.activity.view.action.IVLSurfaceViewAction;

public abstract class AbstractVLSurfaceViewObject implements IVLSurfaceViewObject {
	private Bitmap bitmap;

	@Override
	public boolean isButton() {
		return false;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return null;
	}

	@Override
	public void afterDisplay() {

	}

	@Override
	public final Rect getRect() {
		// A new Rect is built on each call from the current edges, so a changed left or top shows
		// up at once.
		return new Rect(getLeft(), getTop(), getRight(), getBottom());
	}


	@Override
	public final int getRight() {
		return getLeft() + getWidth();
	}

	@Override
	public final int getBottom() {
		return getTop() + getHeight();
	}

	@Override
	public boolean isTouch(int x, int y) {
		// Objects with no action never count as touched. Otherwise all four edges are inclusive,
		// so x equal to getRight() still hits.
		if (null == getAction()) {
			return false;
		}
		if (getLeft() <= x && x <= getRight() && getTop() <= y && y <= getBottom()) {
			return true;
		}
		return false;
	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
