package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エクストラ選択画面：詳細のつづきを読むボタン(購入ボタンの左)
 */
public class VLExtraSelectDetailFreeStoryButton extends AbstractVLSurfaceViewObject {
	private static final int X = 317;
	private static final int Y = 385;
	private static final int WIDTH = 172;
	/**
	 * Fixed position, spanning x 317 to 489 and y 385 to 443. Unlike the list objects, it takes no
	 * number.
	 */
	private static final int HEIGHT = 58;

	private VLExtraSelectStoryDto storyDto;

	public VLExtraSelectDetailFreeStoryButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto) {
		this.storyDto = storyDto;
	}

	@Override
	public int getDrawable() {
		return 0;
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
		return HEIGHT;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_FREE_STORY_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

	@Override
	public String getFileName() {
		// The image file name comes from the story DTO, so storyDto must not be null or this
		// throws NullPointerException.
		return storyDto.getFreeButtonImageFileName();
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
