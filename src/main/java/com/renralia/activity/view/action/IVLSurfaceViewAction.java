/*
 * Callback contract for gestures on a surface view. Each method receives the view and the target
 * object, so one action instance can serve many objects and must take all its context from its
 * arguments. Scroll passes integer deltas, while fling passes float velocities.
 */
package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;

public interface IVLSurfaceViewAction {
	public abstract void down(AbstractVLSurfaceView view, IVLSurfaceViewObject object);
	public abstract void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject object);
	public abstract void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object);
	public abstract void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY);
	public abstract void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject object);
	public abstract void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject object, float velocityX, float velocityY);
	public abstract void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y);
}
