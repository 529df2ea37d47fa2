/*
 * Touch handler that leaves a movie screen for a fixed next screen as soon as a finger touches the
 * view.
 */
package com.renralia.activity.listener;

import android.view.MotionEvent;
import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLView;

public class VLMovieTouchMoveListener extends AbstractVLOnTouchListener {

	AbstractVLActivity activity;
	
	VLView nextView;
	
	public VLMovieTouchMoveListener(AbstractVLActivity activity,
			VLView nextView) {
		super(activity);
		
		this.activity = activity;
		this.nextView = nextView;
	}

	@Override
	public boolean touch(View view, MotionEvent event) {
		// Only ACTION_DOWN triggers the move, so the move and up events of the same touch do
		// nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.startActivity(nextView);
		}
		
		return false;
	}
}
