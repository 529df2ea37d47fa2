/*
 * Defines the genre tabs of the extra-selection screen. Each constant is both a filter (isExtract)
 * and a Comparator over story DTOs, so a caller keeps the DTOs that a genre accepts and sorts them
 * with the same constant. Sort keys are numeric strings parsed to int. POPULAR orders by rank
 * ascending, and every other genre orders by story type id descending. The four sub-genres filter
 * on a genre id stored in preferences for each constant, and static helpers map them to and from
 * 1-based positions.
 */
package com.renralia.define;

import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.preference.VLExtraSelectPref;

import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * エキストラ選択画面、ジャンル
 */
public enum VLExtraGenre implements Comparator<VLExtraSelectStoryDto> {

	/**
	 * 人気順
	 */
	POPULAR {

		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			// Under ASC a smaller rank sorts first, so ranks 1, 2, 3 keep that order.
			return dto.getRank();
		}

		@Override
		protected SortType getSortType() {
			return SortType.ASC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			// Only stories flagged as ranked appear on this tab.
			return dto.isRankingFlag();
		}
	},

	/**
	 * すべて
	 */
	ALL {

		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			// Descending, so a story with type id 12 comes before one with type id 5.
			return dto.getGstoryTypeId();
		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			// Accepts every story.
			return true;
		}
	},

	/**
	 * サブジャンル1
	 */
	SUB_GENRE_1 {
		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			return dto.getGstoryTypeId();
		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			// The preference value is the receiver of equals, so it must be non-null. A null genre
			// id on the DTO simply does not match.
			return VLExtraSelectPref.getExtraGenreId(this).equals(dto.getGenreId());
		}
	},

	/**
	 * サブジャンル2
	 */
	SUB_GENRE_2 {
		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			return dto.getGstoryTypeId();
		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			// Same check as SUB_GENRE_1, using the genre id stored for this constant.
			return VLExtraSelectPref.getExtraGenreId(this).equals(dto.getGenreId());
		}
	},

	/**
	 * サブジャンル3
	 */
	SUB_GENRE_3 {
		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			return dto.getGstoryTypeId();
		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			return VLExtraSelectPref.getExtraGenreId(this).equals(dto.getGenreId());
		}
	},

	/**
	 * サブジャンル4
	 */
	SUB_GENRE_4 {
		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			return dto.getGstoryTypeId();

		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			return VLExtraSelectPref.getExtraGenreId(this).equals(dto.getGenreId());
		}
	},

	/**
	 * 有料話
	 */
	PAYMENT {

		@Override
		protected String getSortKey(final VLExtraSelectStoryDto dto) {
			return dto.getGstoryTypeId();
		}

		@Override
		protected SortType getSortType() {
			return SortType.DESC;
		}

		@Override
		public boolean isExtract(final VLExtraSelectStoryDto dto) {
			// Only paid stories appear on this tab.
			return dto.isPaymentFlag();
		}

	};

	/**
	 * Mapインスタンス キャッシュ用
	 */
	private static Map<String, VLExtraGenre> map = new LinkedHashMap<String, VLExtraGenre>();

	/**
	 * サブジャンルリストインスタンス キャッシュ用
	 */
	private static List<VLExtraGenre> subGenreList;

	/**
	 * static初期化
	 */
	static {
		// This block runs after the constants and after map's initializer. LinkedHashMap keeps
		// declaration order, with POPULAR first.
		for (final VLExtraGenre genre : EnumSet.allOf(VLExtraGenre.class)) {
			map.put(genre.name(), genre);
		}
		// This fixed-size list sets the sub-genre order. A constant's position plus one is the key
		// used by getSubGenre and getSubGenreKey.
		subGenreList = Arrays.asList(SUB_GENRE_1, SUB_GENRE_2, SUB_GENRE_3, SUB_GENRE_4);
	}

	/**
	 * ジャンルEnumを名前によって取得する。
	 * 
	 * @param genreName ジャンル名
	 * @return {@link VLExtraGenre} ジャンル
	 */
	public static VLExtraGenre getGenreByName(final String genreName) {
		// Unlike valueOf, an unknown or null name returns null instead of throwing.
		return map.get(genreName);
	}

	/**
	 * サブジャンルを取得する。<br/>
	 * 
	 * @param index 配列のインデックス1～
	 * @return {@link VLExtraGenre} サブジャンルEnum<br/>
	 *         ない場合はnull
	 */
	public static VLExtraGenre getSubGenre(final int index) {

		// Indexes are 1-based: 1 gives SUB_GENRE_1 and 4 gives SUB_GENRE_4, while 0 or 5 gives
		// null.
		if (index < 1 || subGenreList.size() < index) {
			return null;

		} else {
			return subGenreList.get(index - 1);
		}
	}

	/**
	 * サブジャンルのキーを取得する。
	 * 
	 * @param genre {@link VLExtraGenre} サブジャンルEnum<br/>
	 * @return　キー番号(1～)<br/>
	 *         サブジャンル以外の場合は、0が返される。
	 */
	public static int getSubGenreKey(final VLExtraGenre genre) {
		// indexOf returns -1 for a genre that is not in the list, so POPULAR or null gives 0.
		// SUB_GENRE_3 gives 3.
		return subGenreList.indexOf(genre) + 1;
	}

	/**
	 * サブジャンルの件数を取得する。
	 * 
	 * @return　サブジャンルの件数<br/>
	 */
	public static int getSubGenreSize() {
		// Always 4, the length of subGenreList.
		return subGenreList.size();
	}

	/*
	 * #compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(
			final VLExtraSelectStoryDto dto1,
			final VLExtraSelectStoryDto dto2) {

		final String key1 = this.getSortKey(dto1);
		final String key2 = this.getSortKey(dto2);
		// Keys must be decimal integer strings. A null key counts as 0, and any other non-numeric
		// text makes parseInt throw NumberFormatException.
		final int intKey1 = (key1 != null) ? Integer.parseInt(key1) : 0;
		final int intKey2 = (key2 != null) ? Integer.parseInt(key2) : 0;

		// Example for ALL: keys "5" and "12" give DESC.compare(5, 12) = 12 - 5 = 7. The result is
		// positive, so the second DTO sorts first.
		return this.getSortType().compare(intKey1, intKey2);
	}

	/**
	 * 対象とソートキー
	 * 
	 * @param dto エキストラ選択画面、ストーリー選択画面の情報
	 * @return {@link String} 対象とソートキー
	 */
	protected abstract String getSortKey(final VLExtraSelectStoryDto dto);

	/**
	 * 対象とソートタイプ<br/>
	 * 
	 * @return {@link SortType} ソートタイプ
	 */
	protected abstract SortType getSortType();

	/**
	 * 指定されたジャンルのダウンロードエキストラ選択画面の抽出対象か判定する。<br/>
	 * 
	 * @param dto エキストラ選択画面、ストーリー選択画面の情報<br/>
	 *            {@link VLExtraGenre#ALL} = true
	 * @return true=抽出対象、false=抽出対象外
	 */
	public abstract boolean isExtract(final VLExtraSelectStoryDto dto);

	//
	// サブクラス：ソートタイプ
	//
	/**
	 * ソートタイプ
	 */
	private enum SortType {

		/** 昇順 */
		ASC {
			@Override
			protected int compare(final int target1, final int target2) {
				// The result is the plain difference: 3 and 7 give -4, which places 3 first.
				return target1 - target2;
			}
		},

		/** 降順 */
		DESC {
			@Override
			protected int compare(final int target1, final int target2) {
				// The operands are swapped: 3 and 7 give 4, which places 7 first.
				return target2 - target1;
			}
		};

		/**
		 * ソート処理
		 * 
		 * @param target1 対象その１
		 * @param target2 対象その２
		 * @return ソート順を表す比較結果
		 */
		protected abstract int compare(final int target1, final int target2);
	}
}
