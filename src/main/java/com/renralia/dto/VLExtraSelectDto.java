/*
 * Groups extra stories by genre once, at construction. The constructor stores the genre and story
 * maps, then createListMap calls createList for seven VLExtraGenre values. Each call keeps the
 * stories that pass that genre's isExtract test and sorts them with the genre as comparator. The
 * getters then read the stored maps and return null when a map or key is absent. Because listMap
 * is built only once, later changes to storyMap do not show in getList.
 */
package com.renralia.dto;

import com.renralia.define.VLExtraGenre;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Extra選択DTO. */
public class VLExtraSelectDto {

	/**
	 * Package-private fields; genreMap and storyMap are the caller's own map objects, assigned
	 * without copying.
	 */
	Map<VLExtraGenre, VLExtraSelectGenreDto> genreMap;
	Map<String, VLExtraSelectStoryDto> storyMap;
	Map<VLExtraGenre, List<VLExtraSelectStoryDto>> listMap;

	public VLExtraSelectDto(Map<VLExtraGenre, VLExtraSelectGenreDto> genreMap,
			Map<String, VLExtraSelectStoryDto> storyMap) {
		this.genreMap = genreMap;
		this.storyMap = storyMap;
		// Must come after storyMap is assigned, because createList reads it.
		listMap = createListMap();
	}

	private List<VLExtraSelectStoryDto> createList(VLExtraGenre genre) {
		VLLogUtil.logMethodStart();
		List<VLExtraSelectStoryDto> list = new ArrayList<>();
		// A null storyMap yields an empty list, so each of the seven genres still maps to a
		// non-null list.
		if (storyMap == null) {
			return list;
		}

		for (Map.Entry<String, VLExtraSelectStoryDto> entry : storyMap.entrySet()) {
			VLExtraSelectStoryDto extraDto = entry.getValue();
			// Null values in storyMap are skipped before isExtract sees them.
			if (extraDto == null) {
				continue;
			}
			// リストに抽出
			if (genre.isExtract(extraDto)) {
				VLLogUtil.logD("add extraDto");
				VLLogUtil.logD("genreId : ", extraDto.getGenreId());
				VLLogUtil.logD("gstoryTypeId : ", extraDto.getGstoryTypeId());
				list.add(extraDto);
			}
		}
		// The genre itself is the Comparator, so each genre decides its own order.
		Collections.sort(list, genre);
		VLLogUtil.logMethodEnd();
		return list;
	}

	private Map<VLExtraGenre, List<VLExtraSelectStoryDto>> createListMap() {
		Map<VLExtraGenre, List<VLExtraSelectStoryDto>> listMap = new EnumMap<>(
				VLExtraGenre.class);
		listMap.put(VLExtraGenre.POPULAR, createList(VLExtraGenre.POPULAR));
		listMap.put(VLExtraGenre.ALL, createList(VLExtraGenre.ALL));
		listMap.put(VLExtraGenre.SUB_GENRE_1, createList(VLExtraGenre.SUB_GENRE_1));
		listMap.put(VLExtraGenre.SUB_GENRE_2, createList(VLExtraGenre.SUB_GENRE_2));
		listMap.put(VLExtraGenre.SUB_GENRE_3, createList(VLExtraGenre.SUB_GENRE_3));
		listMap.put(VLExtraGenre.SUB_GENRE_4, createList(VLExtraGenre.SUB_GENRE_4));
		listMap.put(VLExtraGenre.PAYMENT, createList(VLExtraGenre.PAYMENT));
		return listMap;
	}

	public VLExtraSelectGenreDto getGenreDto(VLExtraGenre genre) {
		if (genreMap == null) {
			return null;
		}
		return genreMap.get(genre);
	}

	/**
	 * Returns null for any genre other than the seven put by createListMap.
	 */
	public List<VLExtraSelectStoryDto> getList(VLExtraGenre genre) {
		if (listMap == null) {
			return null;
		}
		return listMap.get(genre);
	}

	public VLExtraSelectStoryDto getStoryDto(String gstoryTypeId) {
		if (storyMap == null) {
			return null;
		}
		return storyMap.get(gstoryTypeId);
	}

}
