/*
 * Hotspot, 113 wide, on each extra story card at y 290, with neither a drawable nor a file name.
 * It carries the card's story, so the EXTRA_DETAIL action can reach it through getStoryDto.
 */
package com.renralia.activity.view.object;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;

public class VLExtraSelectDetail extends VLExtraSelectObject {
	private static final int PADDING_X = 60;
	private static final int Y = 290;
	private static final int WIDTH = 113;
	private static final int HEIGHT = 40;

	private VLExtraSelectStoryDto storyDto;

	public VLExtraSelectDetail(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int number) {
		super(view, number);
		this.storyDto = storyDto;
	}

	@Override
	protected int getPaddingX() {
		// The horizontal inset within the column is read from UnityPlayerProxyActivitya.r on every
		// call.
		return UnityPlayerProxyActivitya.r;
	}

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
		// The height is read from UnityPlayerProxyActivitya.c on every call.
		return UnityPlayerProxyActivitya.c;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL;
	}

	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}

	@Override
	public String getFileName() {
		return null;
	}

}
