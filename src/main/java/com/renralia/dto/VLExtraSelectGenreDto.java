/*
 * Stores a genre id and a base image file name. The two extra getters derive variant names from
 * that base through VLStringUtil on every call, so only imageFileName needs to be set.
 */
package com.renralia.dto;

import com.renralia.util.VLStringUtil;

/** Extra選択 - ジャンルDTO. */
public class VLExtraSelectGenreDto {

	private String genreId;
	private String imageFileName;

	public String getCsImageFileName() {
		return VLStringUtil.getCsImageFileName(imageFileName);
	}

	public String getGenreId() {
		return genreId;
	}

	public String getImageFileName() {
		return imageFileName;
	}

	public String getOnImageFileName() {
		return VLStringUtil.getOnImageFileName(imageFileName);
	}

	public void setGenreId(String genreId) {
		this.genreId = genreId;
	}

	public void setImageFileName(String imageFileName) {
		this.imageFileName = imageFileName;
	}

}
