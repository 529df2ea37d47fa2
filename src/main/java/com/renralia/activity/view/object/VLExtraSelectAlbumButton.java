package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エクストラ選択画面：一覧のアルバムボタン(課金済みの作品のみ。購入ボタンの下)
 */
public class VLExtraSelectAlbumButton extends VLExtraSelectObject {
	private static final int PADDING_X = 3;
	private static final int Y = 405;
	private static final int WIDTH = 167;
	/**
	 * Width and padding match VLExtraSelectIcon (167 and 3), and the top at 405 sits below the
	 * icon's 64 to 204 band.
	 */
	private static final int HEIGHT = 40;

	private int drawable;
	private VLExtraSelectStoryDto storyDto;

	public VLExtraSelectAlbumButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	/**
	 * The image comes from the drawable id passed in, so getFileName returns null. getLeft is not
	 * overridden; horizontal placement comes from VLExtraSelectObject, which receives number.
	 */
	@Override
	public int getDrawable() {
		return drawable;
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
		return VLExtraSelectAction.EXTRA_ALBUM_BUTTON;
	}

	@Override
	public String getFileName() {
		return null;
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}

	@Override
	public boolean isButton() {
		return true;
	}
}
