/*
 * Contract for an object placed on a surface view. It covers a drawable resource or file name,
 * position and size, the action to run, a hit test, a hook after display and a cached bitmap.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renralia.activity.view.action.IVLSurfaceViewAction;

public interface IVLSurfaceViewObject {

	public abstract int getDrawable();

	public abstract int getLeft();

	public abstract int getTop();

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract Rect getRect();

	public abstract int getRight();

	public abstract int getBottom();

	public abstract boolean isButton();

	public abstract IVLSurfaceViewAction getAction();

	public abstract String getFileName();

	/**
	 * Implementations here test the point against getLeft through getBottom.
	 */
	public abstract boolean isTouch(int x, int y);

	public abstract void afterDisplay();
	
	public abstract Bitmap getBitmap();
	
	public abstract void setBitmap(Bitmap bitmap);
}
