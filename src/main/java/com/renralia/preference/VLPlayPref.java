/*
 * Stores the episode being started: season, story type id, scenario id, score and branch score,
 * all as strings whose getters default to "". clear() resets all five entries. setAllGstoryTypeId
 * spreads one story type id across this class, VLStorySelectPref and VLExtraSelectPref.
 */
package com.renralia.preference;

/**
 * エピソード開始・ビュー遷移情報Preference
 */
public class VLPlayPref {

	private VLPlayPref() {}

	public static void clear() {
		setSeasonId(null);
		setGstoryTypeId(null);
		setScenarioId(null);
		setScore(null);
		setBranchScore(null);
	}

	public static String getSeasonId() {
		return VLPreferenceKey.PLAY_SEASON_ID.loadString("");
	}

	public static void setSeasonId(String seasonId) {
		VLPreferenceKey.PLAY_SEASON_ID.save(seasonId);
	}

	public static String getGstoryTypeId() {
		return VLPreferenceKey.PLAY_GSTORY_TYPE_ID.loadString("");
	}

	public static void setGstoryTypeId(String gstoryTypeId) {
		VLPreferenceKey.PLAY_GSTORY_TYPE_ID.save(gstoryTypeId);
	}

	/**
	 * Writes three separate keys in one call. After this, VLExtraSelectPref.isDetailFlag is true
	 * for any non-empty id. Passing null resets all three, the same way each class's clear() does
	 * for its own entry.
	 */
	public static void setAllGstoryTypeId(String gstoryTypeId) {
		setGstoryTypeId(gstoryTypeId);
		VLStorySelectPref.setGstoryTypeId(gstoryTypeId);
		VLExtraSelectPref.setDetailStory(gstoryTypeId);
	}

	public static String getScenarioId() {
		return VLPreferenceKey.PLAY_SCENARIO_ID.loadString("");
	}

	public static void setScenarioId(String scenarioId) {
		VLPreferenceKey.PLAY_SCENARIO_ID.save(scenarioId);
	}

	/**
	 * Both scores are kept as strings; any numeric use is left to the caller.
	 */
	public static String getScore() {
		return VLPreferenceKey.PLAY_SCORE.loadString("");
	}

	public static void setScore(String score) {
		VLPreferenceKey.PLAY_SCORE.save(score);
	}

	public static String getBranchScore() {
		return VLPreferenceKey.PLAY_BRANCH_SCORE.loadString("");
	}

	public static void setBranchScore(String branchScore) {
		VLPreferenceKey.PLAY_BRANCH_SCORE.save(branchScore);
	}

}
