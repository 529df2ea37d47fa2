/*
 * Concrete gesture listener with no overrides; all behaviour comes from
 * AbstractVLOnTouchGestureListener.
 */
package com.renralia.activity.listener;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.view.AbstractVLSurfaceView;

public class VLCommonTouchGestureListener extends AbstractVLOnTouchGestureListener {
	public VLCommonTouchGestureListener(AbstractVLActivity activity, AbstractVLSurfaceView view) {
		super(activity, view);
	}
}
