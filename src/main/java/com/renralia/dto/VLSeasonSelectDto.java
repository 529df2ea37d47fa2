package com.renralia.dto;

/** シーズン選択DTO. */
public class VLSeasonSelectDto {

	private String gstoryType;
	private String seasonId;
	private String seasonImageName;

	public String getGstoryTypeId() {
		return gstoryType;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public String getSeasonImageFileName() {
		return seasonImageName;
	}

	public void setGstoryTypeId(String gstoryType) {
		this.gstoryType = gstoryType;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public void setSeasonImageFileName(String seasonImageName) {
		this.seasonImageName = seasonImageName;
	}

}
