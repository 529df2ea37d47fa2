package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

/**
 * エクストラ選択画面：一覧の作品アイコン
 */
public class VLExtraSelectIcon extends VLExtraSelectObject {
	private static final int PADDING_X = 3;
	private static final int Y = 64;
	private static final int WIDTH = 167;
	/**
	 * The icon spans y 64 to 204 (64 + 140). The album button below starts at 405 and has the same
	 * width and padding.
	 */
	private static final int HEIGHT = 140;

	private VLExtraSelectStoryDto storyDto;
	private String fileName;

	public VLExtraSelectIcon(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, String fileName, int number) {
		super(view, number);
		this.storyDto = storyDto;
		this.fileName = fileName;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	/**
	 * Drawn from fileName rather than a drawable id, so this returns 0. The position along the
	 * list comes from VLExtraSelectObject via number.
	 */
	@Override
	public int getDrawable() {
		return 0;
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
		return VLExtraSelectAction.EXTRA_ICON;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
