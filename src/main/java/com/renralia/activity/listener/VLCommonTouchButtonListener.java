/*
 * Touch handler that swaps an ImageButton's image to a pressed variant on down and back on up,
 * without consuming the event.
 */
package com.renralia.activity.listener;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.util.VLImageUtil;

public class VLCommonTouchButtonListener extends AbstractVLOnTouchListener {

	VLViewButtonDto	buttonDto;

	public VLCommonTouchButtonListener(AbstractVLActivity activity,
			VLViewButtonDto buttonDto) {
		super(activity);
		this.buttonDto = buttonDto;
	}

	@Override
	public boolean touch(View view, MotionEvent event) {
		// Fetched on every event; with no bitmap nothing changes.
		Bitmap bitmap = VLImageUtil.getButtonBitmap(this.buttonDto);
		if (bitmap != null) {
			ImageButton button = (ImageButton) view;
			// Only down and up change the image; move and cancel leave it as is.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				button.setImageBitmap(VLImageUtil.getOnTouchButtonBitmap(bitmap));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				button.setImageBitmap(bitmap);
			}
		}
		// False leaves the event unconsumed, so the button's own click handling still runs.
		return false;
	}
}
