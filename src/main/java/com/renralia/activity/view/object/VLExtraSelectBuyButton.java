/*
 * Buy button under an extra story card, placed in the card's column by VLExtraSelectObject with a
 * 3-pixel inset and a top of 348. The story's payment flag decides whether it draws a resource or
 * a file. The buy flag decides whether it counts as a button.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.util.VLImageUtil;

public class VLExtraSelectBuyButton extends VLExtraSelectObject {
	private static final int PADDING_X = 3;
	private static final int Y = 348;
	private static final int WIDTH = 167;
	private static final int HEIGHT = 53;

	private int drawable;
	private VLExtraSelectStoryDto storyDto;

	public VLExtraSelectBuyButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	@Override
	public int getDrawable() {
		// When the story is paid, the fixed resource is used and getFileName returns null.
		// Otherwise this returns 0 and the story's buy-button image file is used.
		return storyDto.isPaymentFlag() ? drawable : 0;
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
		return UnityPlayerProxyActivitya.p;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_BUY_BUTTON;
	}

	@Override
	public String getFileName() {
		return storyDto.isPaymentFlag() ? null : storyDto.getBuyButtonImageFileName();
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}

	/**
	 * isButton follows isBuyFlag, while the hit test still depends only on the action and the
	 * bounds.
	 */
	@Override
	public boolean isButton() {
		return storyDto.isBuyFlag();
	}

	@Override
	public Bitmap getBitmap() {
		// A bitmap set through setBitmap takes precedence. Only when none is set and the story is
		// neither paid nor buyable is a grayed copy of the buy-button file built, and that copy is
		// rebuilt on each call, not stored.
		Bitmap bitmap = super.getBitmap();
		if (bitmap == null && !storyDto.isPaymentFlag() && !storyDto.isBuyFlag()) {
			bitmap = VLImageUtil.getGrayoutButtonBitmap(VLImageUtil.getBitmap(getFileName()));
		}
		return bitmap;
	}
}
