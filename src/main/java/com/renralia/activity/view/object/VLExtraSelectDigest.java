/*
 * Digest image, 165 by 133, in an extra story card's column at y 208 with a 3-pixel inset. It
 * draws the file named at construction. It keeps the base class's null action, so it never reports
 * a touch.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLExtraSelectView;

public class VLExtraSelectDigest extends VLExtraSelectObject {
	private static final int PADDING_X = 3;
	private static final int Y = 208;
	private static final int WIDTH = 165;
	private static final int HEIGHT = 133;

	private String fileName;

	public VLExtraSelectDigest(VLExtraSelectView view, String fileName, int number) {
		super(view, number);
		this.fileName = fileName;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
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
		return HEIGHT;
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
