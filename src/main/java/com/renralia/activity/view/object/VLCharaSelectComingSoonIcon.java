/*
 * Overlay that copies a character icon's grid cell and record but draws its own resource instead
 * of a file.
 */
package com.renralia.activity.view.object;

public class VLCharaSelectComingSoonIcon extends VLCharaSelectIcon {
	private int drawable;

	public VLCharaSelectComingSoonIcon(int drawable, VLCharaSelectIcon icon) {
		super(icon);
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		return null;
	}
}
