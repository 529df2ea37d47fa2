/*
 * Character icons laid out in a three-column grid inside the character selection panel.
 * createIconList builds one icon per character record, in list order, and places a coming-soon
 * overlay right after each icon whose record is not marked for display. Left and top are
 * recomputed from the view's start positions on every call, so the whole grid moves with the
 * panel.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.dto.VLStorySelectCharaDto;

import java.util.ArrayList;
import java.util.List;

public class VLCharaSelectIcon extends AbstractVLSurfaceViewObject {
	private static final int X = 98;
	private static final int Y = 67;
	private static final int WIDTH = 166;
	private static final int HEIGHT = 166;
	private static final int MARGIN_X = 10;
	private static final int MARGIN_Y = 3;

	private VLStorySelectView view;

	private VLStorySelectCharaDto charaDto;

	private int countX;
	private int countY;

	private VLCharaSelectIcon(VLStorySelectView view, VLStorySelectCharaDto charaDto, int count) {
		this.view = view;
		this.charaDto = charaDto;
		// Index 4 gives column 1 (4 % 3) and row 1 (4 / 3).
		this.countX = count % 3;
		this.countY = count / 3;
	}

	/**
	 * Copy constructor used by overlays, so they land in the same grid cell with the same record.
	 */
	protected VLCharaSelectIcon(VLCharaSelectIcon icon) {
		super();
		this.view = icon.view;
		this.charaDto = icon.charaDto;
		this.countX = icon.countX;
		this.countY = icon.countY;
	}

	public static List<VLCharaSelectIcon> createIconList(VLStorySelectView view, List<VLStorySelectCharaDto> list, int drawable) {
		List<VLCharaSelectIcon> icons = new ArrayList<VLCharaSelectIcon>();
		for (int i = 0; i < list.size(); i++) {
			VLStorySelectCharaDto dto = list.get(i);
			VLCharaSelectIcon icon = new VLCharaSelectIcon(view, dto, i);
			icons.add(icon);
			// The overlay shares the index of the icon it follows and sits directly after it in
			// the list.
			if (!dto.isDisplayFlag()) {
				icons.add(new VLCharaSelectComingSoonIcon(drawable, icon));
			}
		}
		return icons;
	}

	@Override
	public int getDrawable() {
		return 0;
	}

	@Override
	public int getLeft() {
		// Column 2 starts at start X + 98 + 2 * (166 + 10), which is start X + 450.
		return view.getCharaSelectStartPositionX() + X + countX * (WIDTH + MARGIN_X);
	}

	@Override
	public int getTop() {
		// Row 1 starts at start Y + 67 + 1 * (166 + 3), which is start Y + 236.
		return view.getCharaIconStartPositionY() + Y + countY * (HEIGHT + MARGIN_Y);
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
		return VLStorySelectAction.CHARA_ICON;
	}

	@Override
	public String getFileName() {
		return charaDto.getButtonImageName();
	}

	@Override
	public boolean isTouch(int x, int y) {
		// Characters not marked for display never report a touch, wherever the point is.
		if (charaDto.isDisplayFlag()) {
			return super.isTouch(x, y);
		}
		return false;
	}

	public String getCharaId() {
		return charaDto.getCharaId();
	}
}
