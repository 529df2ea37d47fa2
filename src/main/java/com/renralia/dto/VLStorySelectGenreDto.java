/*
 * Holds one genre entry for story selection: an id, an image name, a centre flag, a prologue flag
 * with a prologue scenario id, and four integer edges. All are plain fields with independent
 * setters.
 */
package com.renralia.dto;

/** ストーリー選択 - ジャンルDTO. */
public class VLStorySelectGenreDto {

	/**
	 * VLStorySelectDto.getGenreDto(String) matches on this id, and it forms the second half of
	 * that class's story key.
	 */
	private String genreId;
	private boolean center;
	private boolean prologueFlag;
	private String imageName;
	private String prologueScenarioId;
	/**
	 * The four ints default to 0 and are stored as given, with no relation between them enforced
	 * here.
	 */
	private int left;
	private int top;
	private int right;
	private int bottom;

	public int getBottom() {
		return bottom;
	}

	public String getGenreId() {
		return genreId;
	}

	public String getImageName() {
		return imageName;
	}

	public int getLeft() {
		return left;
	}

	public String getPrologueScenarioId() {
		return prologueScenarioId;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public boolean isCenter() {
		return center;
	}

	public boolean isPrologueFlag() {
		return prologueFlag;
	}

	public void setBottom(int bottom) {
		this.bottom = bottom;
	}

	public void setCenter(boolean center) {
		this.center = center;
	}

	public void setGenreId(String genreId) {
		this.genreId = genreId;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setPrologueFlag(boolean prologueFlag) {
		this.prologueFlag = prologueFlag;
	}

	public void setPrologueScenarioId(String prologueScenarioId) {
		this.prologueScenarioId = prologueScenarioId;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public void setTop(int top) {
		this.top = top;
	}

}
