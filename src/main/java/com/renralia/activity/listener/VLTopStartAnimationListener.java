/*
 * Animation listener for the top screen. Only the end event acts, scheduling initView with the
 * image DTO after a fixed delay; the start and repeat handlers are empty.
 */
package com.renralia.activity.listener;

import android.os.Handler;
import android.view.animation.Animation;

import com.renralia.activity.VLTopActivity;
import com.renralia.dto.VLViewImageDto;

public class VLTopStartAnimationListener extends AbstractVLAnimationListener {

	/**
	 * The value is in milliseconds, as postDelayed takes it, so 2000 is a two-second pause.
	 */
	private static final int START_IMAGE_OFFSET = 2000;

	private VLTopActivity activity;
	
	private VLViewImageDto imageDto;
	
	public VLTopStartAnimationListener(VLTopActivity activity,
			VLViewImageDto imageDto) {
		super(activity);
		this.activity = activity;
		this.imageDto = imageDto;
	}

	@Override
	protected void start(Animation animation) {
		
	}

	@Override
	protected void end(Animation animation) {
		// A Handler built with no arguments uses the calling thread's looper, so initView runs
		// later on that same thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				activity.initView(imageDto);
			}
		}, START_IMAGE_OFFSET);
	}

	@Override
	protected void repeat(Animation animation) {
		
	}

}
