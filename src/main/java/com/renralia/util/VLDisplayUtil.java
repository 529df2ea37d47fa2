/*
 * Fits a rectangle of a fixed proportion, taken from UnityPlayerProxyActivitya.B and C, centered
 * inside the screen in landscape. It returns the offset and size in a VLDisplayAreaDto. The scale
 * getters divide that fitted size by an 800x450 base to give factors for layout. Every call reads
 * the display metrics again, so the result follows the current screen.
 */
package com.renralia.util;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.dto.VLDisplayAreaDto;

/**
 * Computes the landscape display area fitted to the Unity player's aspect ratio.
 *
 */
public class VLDisplayUtil {
	/**
	 * Base design size; the scale getters divide the fitted width and height by these.
	 */
	public static final int BASE_WINDOW_X_PIXEL = 800;
	public static final int BASE_WINDOW_Y_PIXEL = 450;

	public static VLDisplayAreaDto getDisplayAreaPixel(AbstractVLActivity abstractVLActivity) {
		VLDisplayAreaDto rectDto = new VLDisplayAreaDto();
		int top = 0;
		int left = 0;
		float dispHeight = getDisplayHeightPixel(abstractVLActivity.getWindowManager());
		float dispWidth = getDisplayWidthPixel(abstractVLActivity.getWindowManager());
		VLLogUtil.logD("dispHeight : ", dispHeight);
		VLLogUtil.logD("dispWidth : ", dispWidth);

		int height = 0;
		int width = 0;

		// Portrait metrics are swapped so the area is always computed for landscape, whatever the
		// current orientation.
		if (dispHeight > dispWidth) {
			VLLogUtil.logD("縦横入れ替え");
			float tmpHeight = dispWidth;
			float tmpWidth = dispHeight;
			dispHeight = tmpHeight;
			dispWidth = tmpWidth;

			VLLogUtil.logD("dispHeight : ", dispHeight);
			VLLogUtil.logD("dispWidth : ", dispWidth);
		}

		int x = UnityPlayerProxyActivitya.B;
		int y = UnityPlayerProxyActivitya.C;

		// Cross-multiplying compares the screen's proportion with x and y without division. Equal
		// products mean the screen already matches and is used whole.
		float xHeight = dispHeight * y;
		float yWidth = dispWidth * x;

		if (xHeight == yWidth) {
			height = (int) dispHeight;
			width = (int) dispWidth;
		} else if (xHeight > yWidth) {
			width = (int) dispWidth;
			height = (Math.round(yWidth / y));
		} else {
			height = (int) dispHeight;
			width = (Math.round(xHeight / x));
		}

		// Centers the area. The int cast truncates, so a gap of 101 pixels gives an offset of 50.
		top = (int) ((dispHeight - height) / 2);
		left = (int) ((dispWidth - width) / 2);

		VLLogUtil.logD("height : ", height);
		VLLogUtil.logD("width : ", width);
		VLLogUtil.logD("top : ", top);
		VLLogUtil.logD("left : ", left);

		rectDto.setX(left);
		rectDto.setY(top);
		rectDto.setHeight(height);
		rectDto.setWidth(width);
		return rectDto;
	}

	private static float getDisplayHeightPixel(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	private static float getDisplayWidthPixel(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static float getScaleHeightPixel(AbstractVLActivity abstractVLActivity) {
		// For example, a fitted height of 900 gives 900/450 = 2.0. Each call recomputes the whole
		// display area.
		return (getDisplayAreaPixel(abstractVLActivity).getHeight() / ((float) BASE_WINDOW_Y_PIXEL));
	}

	public static float getScaleWidthPixel(AbstractVLActivity abstractVLActivity) {
		return (getDisplayAreaPixel(abstractVLActivity).getWidth() / ((float) BASE_WINDOW_X_PIXEL));
	}
}
