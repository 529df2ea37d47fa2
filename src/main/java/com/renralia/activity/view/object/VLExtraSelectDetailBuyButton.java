/*
 * Buy button on the extra story detail screen at a fixed 497, 385. Unlike the card's buy button,
 * it is not placed by column and it always reports itself as a button. The payment flag picks
 * between the fixed resource and the story's buy-button image file.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.util.VLImageUtil;

public class VLExtraSelectDetailBuyButton extends AbstractVLSurfaceViewObject {
	private static final int X = 497;
	private static final int Y = 385;
	private static final int WIDTH = 172;
	private static final int HEIGHT = 58;

	private int drawable;
	private VLExtraSelectStoryDto storyDto;

	public VLExtraSelectDetailBuyButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable) {
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		// When the story is paid, the fixed resource is drawn and getFileName returns null.
		// Otherwise this returns 0 and the file is drawn instead.
		return storyDto.isPaymentFlag() ? drawable : 0;
	}

	@Override
	public int getLeft() {
		return X;
	}

	@Override
	public int getTop() {
		return Y;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		// The height is read from UnityPlayerProxyActivitya.l on every call.
		return UnityPlayerProxyActivitya.l;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_BUY_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

	@Override
	public String getFileName() {
		return storyDto.isPaymentFlag() ? null : storyDto.getBuyButtonImageFileName();
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}

	@Override
	public Bitmap getBitmap() {
		// A bitmap set through setBitmap takes precedence. Without one, a story that is neither
		// paid nor buyable gets a grayed copy of its buy-button file, rebuilt on every call and
		// never stored.
		Bitmap bitmap = super.getBitmap();
		if (bitmap == null && !storyDto.isPaymentFlag() && !storyDto.isBuyFlag()) {
			bitmap = VLImageUtil.getGrayoutButtonBitmap(VLImageUtil.getBitmap(getFileName()));
		}
		return bitmap;
	}
}
