package com.renralia.dto;

/** プログレスバー(ProgressBar)DTO. */
public class VLViewProgressBarDto extends VLViewDto {

	/** 最大値の初期値(パーセント表示) */
	private static final int DEFAULT_MAX = 100;

	/**
	 * Starts at 100 so progress reads directly as a percentage until setMax is called.
	 */
	private int max = DEFAULT_MAX;
	private int progress;

	/** GETTER */
	public int getMax() {
		return max;
	}

	/** GETTER */
	public int getProgress() {
		return progress;
	}

	/** SETTER */
	public void setMax(int max) {
		this.max = max;
	}

	/** SETTER */
	public void setProgress(int progress) {
		this.progress = progress;
	}

}
