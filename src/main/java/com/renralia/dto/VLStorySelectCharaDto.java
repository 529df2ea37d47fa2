/*
 * Holds one character entry as three strings and a display flag that defaults to false.
 * VLStorySelectDto finds entries by charaId and uses it as the first half of its story key.
 */
package com.renralia.dto;

/** ストーリー選択 - キャラDTO. */
public class VLStorySelectCharaDto {

	private String buttonImageName;
	private String charaId;
	private String charaImageName;
	private boolean displayFlag;

	public String getButtonImageName() {
		return buttonImageName;
	}

	public String getCharaId() {
		return charaId;
	}

	public String getCharaImageName() {
		return charaImageName;
	}

	public boolean isDisplayFlag() {
		return displayFlag;
	}

	public void setButtonImageName(String buttonImageName) {
		this.buttonImageName = buttonImageName;
	}

	public void setCharaId(String charaId) {
		this.charaId = charaId;
	}

	public void setCharaImageName(String charaImageName) {
		this.charaImageName = charaImageName;
	}

	public void setDisplayFlag(boolean displayFlag) {
		this.displayFlag = displayFlag;
	}

}
