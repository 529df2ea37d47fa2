/*
 * Stores story-selection state in sixteen preference entries. These cover ids for season,
 * character, prologue character, genre and story type, eight boolean flags, a movie file name, and
 * a tips page and tips story id. Each getter reads one key with its own default, and clear()
 * writes null or false through all sixteen setters so the selection resets in one call. The story
 * type id entry is also written by VLPlayPref.setAllGstoryTypeId, which keeps it in step with the
 * play and extra-detail ids.
 */
package com.renralia.preference;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLResource;

/**
 * ストーリー選択情報Preference
 */
public class VLStorySelectPref {
	private VLStorySelectPref() {}

	/**
	 * The calls here cover every setter in the class. A new entry needs a matching reset line
	 * here, or its value will survive clear().
	 */
	public static void clear() {
		setSeasonId(null);
		setCharaId(null);
		setPrologueCharaId(null);
		setGenreId(null);
		setGstoryTypeId(null);
		setPromotionAfterFlag(false);
		setNextFreePlayFlag(false);
		setBuyAfterFlag(false);
		setMovieInfoFlag(false);
		setMovieFileName(null);
		setBannerReleaseFlag(false);
		setBannerDisplayFlag(false);
		// The tips page is reset by saving null, not "1". Its default only appears through
		// getTipsPageNo.
		setTipsPageNo(null);
		setTipsGstoryTypeId(null);
		setOneEndClearFlag(false);
		setAlbumReleaseFlag(false);
	}

	public static String getSeasonId() {
		return VLPreferenceKey.STORY_SELECT_SEASON_ID.loadString("");
	}

	public static void setSeasonId(String seasonId) {
		VLPreferenceKey.STORY_SELECT_SEASON_ID.save(seasonId);
	}

	public static String getCharaId() {
		return VLPreferenceKey.STORY_SELECT_CHARA_ID.loadString("");
	}

	public static void setCharaId(String charaId) {
		VLPreferenceKey.STORY_SELECT_CHARA_ID.save(charaId);
	}

	public static String getPrologueCharaId() {
		// Unlike the other ids, the default is read from the STORY_SELECT_DEFAULT_CHARA_ID
		// resource on each call, so an absent value still resolves to a character id.
		return VLPreferenceKey.STORY_SELECT_PROLOGUE_CHARA_ID.loadString(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_CHARA_ID));
	}

	/**
	 * Stored under its own key, separate from STORY_SELECT_CHARA_ID, so the prologue character and
	 * the selected character can differ.
	 */
	public static void setPrologueCharaId(String charaId) {
		VLPreferenceKey.STORY_SELECT_PROLOGUE_CHARA_ID.save(charaId);
	}

	public static String getGenreId() {
		return VLPreferenceKey.STORY_SELECT_GENRE_ID.loadString("");
	}

	public static void setGenreId(String genreId) {
		VLPreferenceKey.STORY_SELECT_GENRE_ID.save(genreId);
	}

	/**
	 * Reads "" when nothing is stored. The same key is written by both setGstoryTypeId and
	 * VLPlayPref.setAllGstoryTypeId.
	 */
	public static String getGstoryTypeId() {
		return VLPreferenceKey.STORY_SELECT_GSTORY_TYPE_ID.loadString("");
	}

	public static void setGstoryTypeId(String gstoryTypeId) {
		VLPreferenceKey.STORY_SELECT_GSTORY_TYPE_ID.save(gstoryTypeId);
	}

	/**
	 * Each boolean flag here defaults to false, so a cleared or never-set flag reads as off.
	 */
	public static boolean isPromotionAfterFlag() {
		return VLPreferenceKey.STORY_SELECT_PROMOTION_AFTER_FLAG.loadBoolean(false);
	}

	public static void setPromotionAfterFlag(boolean promotionAfterFlag) {
		VLPreferenceKey.STORY_SELECT_PROMOTION_AFTER_FLAG.save(promotionAfterFlag);
	}

	public static boolean isNextFreePlayFlag() {
		return VLPreferenceKey.STORY_SELECT_NEXT_FREE_PLAY_FLAG.loadBoolean(false);
	}

	public static void setNextFreePlayFlag(boolean nextFreePlayFlag) {
		VLPreferenceKey.STORY_SELECT_NEXT_FREE_PLAY_FLAG.save(nextFreePlayFlag);
	}

	/**
	 * Kept separate from VLExtraSelectPref's buy-after flag, so each selection screen holds its
	 * own value.
	 */
	public static boolean isBuyAfterFlag() {
		return VLPreferenceKey.STORY_SELECT_BUY_AFTER_FLAG.loadBoolean(false);
	}

	public static void setBuyAfterFlag(boolean buyAfterFlag) {
		VLPreferenceKey.STORY_SELECT_BUY_AFTER_FLAG.save(buyAfterFlag);
	}

	public static boolean isMovieInfoFlag() {
		return VLPreferenceKey.STORY_SELECT_MOVIE_INFO_FLAG.loadBoolean(false);
	}

	public static void setMovieInfoFlag(boolean movieInfoFlag) {
		VLPreferenceKey.STORY_SELECT_MOVIE_INFO_FLAG.save(movieInfoFlag);
	}

	/**
	 * An absent file name reads as "", which callers can test with a length check.
	 */
	public static String getMovieFileName() {
		return VLPreferenceKey.STORY_SELECT_MOVIE_FILE_NAME.loadString("");
	}

	public static void setMovieFileName(String movieFileName) {
		VLPreferenceKey.STORY_SELECT_MOVIE_FILE_NAME.save(movieFileName);
	}

	public static boolean isBannerReleaseFlag() {
		return VLPreferenceKey.STORY_SELECT_BANNER_RELEASE_FLAG.loadBoolean(false);
	}

	public static void setBannerReleaseFlag(boolean bannerReleaseFlag) {
		VLPreferenceKey.STORY_SELECT_BANNER_RELEASE_FLAG.save(bannerReleaseFlag);
	}

	/**
	 * Release and display are two independent keys, so a banner can be released while its display
	 * flag is still false, or the reverse.
	 */
	public static boolean isBannerDisplayFlag() {
		return VLPreferenceKey.STORY_SELECT_BANNER_DISPLAY_FLAG.loadBoolean(false);
	}

	public static void setBannerDisplayFlag(boolean bannerDisplayFlag) {
		VLPreferenceKey.STORY_SELECT_BANNER_DISPLAY_FLAG.save(bannerDisplayFlag);
	}

	public static String getTipsPageNo() {
		// The default is "1" rather than empty, so a missing page number reads as page "1". It is
		// stored as a string, not an int.
		return VLPreferenceKey.STORY_SELECT_TIPS_PAGE_NO.loadString("1");
	}

	public static void setTipsPageNo(String tipsPageNo) {
		VLPreferenceKey.STORY_SELECT_TIPS_PAGE_NO.save(tipsPageNo);
	}

	/**
	 * Uses a key separate from STORY_SELECT_GSTORY_TYPE_ID, so the tips story can differ from the
	 * selected story.
	 */
	public static String getTipsGstoryTypeId() {
		return VLPreferenceKey.STORY_SELECT_TIPS_GSTORY_TYPE_ID.loadString("");
	}

	public static void setTipsGstoryTypeId(String gstoryTypeId) {
		VLPreferenceKey.STORY_SELECT_TIPS_GSTORY_TYPE_ID.save(gstoryTypeId);
	}

	public static boolean isOneEndClearFlag() {
		return VLPreferenceKey.STORY_SELECT_ONE_END_CLEAR_FLAG.loadBoolean(false);
	}

	public static void setOneEndClearFlag(boolean oneEndClearFlag) {
		VLPreferenceKey.STORY_SELECT_ONE_END_CLEAR_FLAG.save(oneEndClearFlag);
	}

	/**
	 * Like the other flags, this is reset to false by clear().
	 */
	public static boolean isAlbumReleaseFlag() {
		return VLPreferenceKey.STORY_SELECT_ALBUM_RELEASE_FLAG.loadBoolean(false);
	}

	public static void setAlbumReleaseFlag(boolean albumReleaseFlag) {
		VLPreferenceKey.STORY_SELECT_ALBUM_RELEASE_FLAG.save(albumReleaseFlag);
	}

}
