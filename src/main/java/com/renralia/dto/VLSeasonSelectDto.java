/*
 * Holds a story type id, a season id and a season image name as plain strings; the accessors
 * expose seasonImageName under the name SeasonImageFileName.
 */
package com.renralia.dto;

/** シーズン選択DTO. */
public class VLSeasonSelectDto {

	private String gstoryTypeId;
	private String seasonId;
	private String seasonImageName;

	public String getGstoryTypeId() {
		return gstoryTypeId;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public String getSeasonImageFileName() {
		return seasonImageName;
	}

	public void setGstoryTypeId(String gstoryTypeId) {
		this.gstoryTypeId = gstoryTypeId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public void setSeasonImageFileName(String seasonImageName) {
		this.seasonImageName = seasonImageName;
	}

}
