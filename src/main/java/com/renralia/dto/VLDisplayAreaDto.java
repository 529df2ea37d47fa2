package com.renralia.dto;

/**
 * 表示領域DTO.
 * <p>
 * 画面内に16:9で収めた表示領域。x,yは左端・上端からの余白(ピクセル)。
 */
public class VLDisplayAreaDto {

	/**
	 * x and y are margins from the screen's left and top edges. With x 40 and width 1840, the area
	 * spans pixels 40 to 1880.
	 */
	private int x;
	private int y;
	private int width;
	private int height;

	/** GETTER */
	public int getHeight() {
		return height;
	}

	/** GETTER */
	public int getWidth() {
		return width;
	}

	/** GETTER */
	public int getX() {
		return x;
	}

	/** GETTER */
	public int getY() {
		return y;
	}

	/** SETTER */
	public void setHeight(int height) {
		this.height = height;
	}

	/** SETTER */
	public void setWidth(int width) {
		this.width = width;
	}

	/** SETTER */
	public void setX(int x) {
		this.x = x;
	}

	/** SETTER */
	public void setY(int y) {
		this.y = y;
	}

}
