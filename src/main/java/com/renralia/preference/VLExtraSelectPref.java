/*
 * Stores the extra-screen selection: a buy-after flag, a genre, a sub-genre id per genre, a
 * horizontal start position, the story whose detail is shown, and a promotion-after flag. clear()
 * resets every single-value entry but leaves the per-genre ids untouched. The genre is stored by
 * enum name. POPULAR is used both when null is written and when the stored name does not resolve.
 */
package com.renralia.preference;

import com.renralia.define.VLExtraGenre;

/**
 * エクストラ選択情報Preference
 */
public class VLExtraSelectPref {
	private VLExtraSelectPref() {}

	/**
	 * setExtraGenre(null) stores POPULAR's name, so getExtraGenre returns POPULAR after clear().
	 */
	public static void clear() {
		setBuyAfterFlag(false);
		setExtraGenre(null);
		setStartPositionX(0);
		setDetailStory(null);
		setPromotionAfterFlag(false);
	}

	public static boolean isBuyAfterFlag() {
		return VLPreferenceKey.EXTRA_SELECT_BUY_AFTER_FLAG.loadBoolean(false);
	}

	public static void setBuyAfterFlag(boolean buyAfterFlag) {
		VLPreferenceKey.EXTRA_SELECT_BUY_AFTER_FLAG.save(buyAfterFlag);
	}

	public static VLExtraGenre getExtraGenre() {
		// A missing entry passes "" to getGenreByName. Any null result, whether from an absent or
		// an unknown name, falls back to POPULAR.
		VLExtraGenre genre = VLExtraGenre.getGenreByName(VLPreferenceKey.EXTRA_SELECT_GENRE.loadString(""));
		return genre != null ? genre : VLExtraGenre.POPULAR;
	}

	public static void setExtraGenre(VLExtraGenre extraGenre) {
		// A null argument is replaced by POPULAR's name, so this entry is never saved as null.
		VLPreferenceKey.EXTRA_SELECT_GENRE.save(extraGenre == null ? VLExtraGenre.POPULAR.name() : extraGenre.name());
	}

	public static String getExtraGenreId(VLExtraGenre extraGenre) {
		// The key comes from getSubGenreKey, so each genre keeps its own id. An absent id reads as
		// "".
		return VLPreferenceKey.EXTRA_GENRE_ID.loadString(VLExtraGenre.getSubGenreKey(extraGenre), "");
	}

	public static void setExtraGenreId(VLExtraGenre extraGenre, String genreId) {
		VLPreferenceKey.EXTRA_GENRE_ID.save(VLExtraGenre.getSubGenreKey(extraGenre), genreId);
	}

	/**
	 * Defaults to 0 when nothing is stored.
	 */
	public static int getStartPositionX() {
		return VLPreferenceKey.EXTRA_START_POSITION_X.loadInt(0);
	}

	public static void setStartPositionX(int startPositionX) {
		VLPreferenceKey.EXTRA_START_POSITION_X.save(startPositionX);
	}

	public static String getDetailStory() {
		return VLPreferenceKey.EXTRA_DETAIL_GSTORY_TYPE_ID.loadString("");
	}

	public static void setDetailStory(String detailStory) {
		VLPreferenceKey.EXTRA_DETAIL_GSTORY_TYPE_ID.save(detailStory);
	}

	/**
	 * @return 詳細を表示するフラグ。
	 */
	public static boolean isDetailFlag() {
		// True for any non-empty story id. VLPlayPref.setAllGstoryTypeId also writes this value.
		return getDetailStory().length() > 0;
	}

	public static boolean isPromotionAfterFlag() {
		return VLPreferenceKey.EXTRA_DETAIL_PROMOTION_AFTER_FLAG.loadBoolean(false);
	}

	public static void setPromotionAfterFlag(boolean promotionAfterFlag) {
		VLPreferenceKey.EXTRA_DETAIL_PROMOTION_AFTER_FLAG.save(promotionAfterFlag);
	}
}
