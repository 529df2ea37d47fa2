/*
 * Tracks six pending tutorial steps as boolean preference flags. onTutorial and offTutorial set
 * all six at once, and each off method clears one. The home and story-select getters are priority
 * chains: a later step reads true only while the earlier ones read false. As a result, at most one
 * step per screen reads true, in the order prologue then story on home, and character, genre, then
 * character change on story select.
 */
package com.renralia.preference;

/**
 * チュートリアルPreference
 *
 */
public class VLTutorialPref {
	private VLTutorialPref() {}

	public static void onTutorial() {
		setAllTutorial(true);
	}

	public static void offTutorial() {
		setAllTutorial(false);
	}

	/**
	 * @param isOn ONにしたいならtrue、OFFにしたいならfalse
	 */
	private static void setAllTutorial(boolean isOn) {
		// Every getter defaults to false, so no step reads true until true has been stored, for
		// example by onTutorial.
		VLPreferenceKey.TUTORIAL_DOWNLOAD_FLAG.save(isOn);
		VLPreferenceKey.TUTORIAL_HOME_PROLOGUE_FLAG.save(isOn);
		VLPreferenceKey.TUTORIAL_HOME_STORY_FLAG.save(isOn);
		VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG.save(isOn);
		VLPreferenceKey.TUTORIAL_STORY_SELECT_GENRE_FLAG.save(isOn);
		VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.save(isOn);
	}


	public static boolean isTutorialDownloadFlag() {
		return VLPreferenceKey.TUTORIAL_DOWNLOAD_FLAG.loadBoolean(false);
	}

	public static void offTutorialDownloadFlag() {
		VLPreferenceKey.TUTORIAL_DOWNLOAD_FLAG.save(false);
	}

	public static boolean isTutorialHomePrologueFlag() {
		return VLPreferenceKey.TUTORIAL_HOME_PROLOGUE_FLAG.loadBoolean(false);
	}

	public static void offTutorialHomePrologueFlag() {
		VLPreferenceKey.TUTORIAL_HOME_PROLOGUE_FLAG.save(false);
	}

	public static boolean isTutorialHomeStoryFlag() {
		// With both home flags on, this returns false until offTutorialHomePrologueFlag runs, and
		// true afterwards.
		return !isTutorialHomePrologueFlag() && VLPreferenceKey.TUTORIAL_HOME_STORY_FLAG.loadBoolean(false);
	}

	public static void offTutorialHomeStoryFlag() {
		VLPreferenceKey.TUTORIAL_HOME_STORY_FLAG.save(false);
	}

	public static boolean isTutorialHomeFlag() {
		// True exactly when either raw home flag is set. The chain turns whichever flag is still
		// set into the single true step.
		return isTutorialHomePrologueFlag() || isTutorialHomeStoryFlag();
	}

	public static boolean isTutorialStorySelectCharaChangeFlag() {
		// The genre check already excludes the character step, so the order is character, genre,
		// then change. For example, with character off, genre on and change on, this returns
		// false.
		return !isTutorialStorySelectCharaFlag() && !isTutorialStorySelectGenreFlag() && VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG.loadBoolean(false);
	}

	public static void offTutorialStorySelectCharaChangeFlag() {
		VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_CHANGE_FLAG.save(false);
	}

	public static boolean isTutorialStorySelectGenreFlag() {
		// Returns false while the character step is pending, even if the genre flag is saved as
		// true.
		return !isTutorialStorySelectCharaFlag() && VLPreferenceKey.TUTORIAL_STORY_SELECT_GENRE_FLAG.loadBoolean(false);
	}

	public static void offTutorialStorySelectGenreFlag() {
		VLPreferenceKey.TUTORIAL_STORY_SELECT_GENRE_FLAG.save(false);
	}

	public static boolean isTutorialStorySelectCharaFlag() {
		return VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.loadBoolean(false);
	}

	public static void offTutorialStorySelectCharaFlag() {
		VLPreferenceKey.TUTORIAL_STORY_SELECT_CHARA_FLAG.save(false);
	}

	public static boolean isTutorialStorySelectFlag() {
		// True exactly when any of the three raw flags is set, because the chain always yields the
		// first one still on.
		return isTutorialStorySelectCharaFlag() || isTutorialStorySelectGenreFlag() || isTutorialStorySelectCharaChangeFlag();
	}

}
