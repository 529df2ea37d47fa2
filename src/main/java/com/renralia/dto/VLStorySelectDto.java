/*
 * Indexes story-selection data. Characters and genres sit in ordered lists, and each story sits in
 * two maps: one keyed by the character and genre id pair, one by gstoryTypeId. putStoryMap fills
 * both maps together. Lookups by id scan the lists in order and return the first match, or null.
 */
package com.renralia.dto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** ストーリー選択DTO. */
public class VLStorySelectDto {

	private List<VLStorySelectCharaDto> charaList = new ArrayList<>();
	private List<VLStorySelectGenreDto> genreList = new ArrayList<>();
	/**
	 * Keys are two-element lists; List equality compares elements, so the fresh
	 * Arrays.asList(charaId, genreId) built in getStoryDto finds the entry stored here.
	 * LinkedHashMap keeps insertion order.
	 */
	private Map<List<String>, VLStorySelectStoryDto> storyMap = new LinkedHashMap<>();
	private Map<String, VLStorySelectStoryDto> gstoryMap = new LinkedHashMap<>();
	VLBannerDto bannerDto;

	public void addCharaList(VLStorySelectCharaDto storySelectCharaDto) {
		charaList.add(storySelectCharaDto);
	}

	public void addGenreList(VLStorySelectGenreDto storySelectGenreDto) {
		genreList.add(storySelectGenreDto);
	}

	public VLBannerDto getBannerDto() {
		return bannerDto;
	}

	/**
	 * Indexes the list directly, so a position outside 0 to size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public VLStorySelectCharaDto getCharaDto(int position) {
		return charaList.get(position);
	}

	public VLStorySelectCharaDto getCharaDto(String charaId) {
		if (charaId == null || charaList == null) {
			return null;
		}
		for (VLStorySelectCharaDto charaDto : charaList) {
			if (charaDto.getCharaId().equals(charaId)) {
				return charaDto;
			}
		}
		return null;
	}

	public List<VLStorySelectCharaDto> getCharaList() {
		return charaList;
	}

	public VLStorySelectGenreDto getGenreDto(int position) {
		return genreList.get(position);
	}

	public VLStorySelectGenreDto getGenreDto(String genreId) {
		if (genreId == null || genreList == null) {
			return null;
		}
		for (VLStorySelectGenreDto genreDto : genreList) {
			if (genreDto.getGenreId().equals(genreId)) {
				return genreDto;
			}
		}
		return null;
	}

	public List<VLStorySelectGenreDto> getGenreList() {
		return genreList;
	}

	public VLStorySelectStoryDto getStoryDto(String gstoryTypeId) {
		return gstoryMap.get(gstoryTypeId);
	}

	public VLStorySelectStoryDto getStoryDto(String charaId, String genreId) {
		return storyMap.get(Arrays.asList(charaId, genreId));
	}

	/**
	 * A later story with the same character and genre pair, or the same gstoryTypeId, replaces the
	 * earlier entry in that map.
	 */
	public void putStoryMap(VLStorySelectStoryDto storySelectStoryDto) {
		// キャラIDとジャンルIDのリストをキーとしたマップ
		storyMap.put(Arrays.asList(storySelectStoryDto.getCharaId(),
				storySelectStoryDto.getGenreId()), storySelectStoryDto);
		// gstoryTypeIdをキーとしたマップ
		gstoryMap.put(storySelectStoryDto.getGstoryTypeId(), storySelectStoryDto);
	}

	public void setBannerDto(VLBannerDto bannerDto) {
		this.bannerDto = bannerDto;
	}

}
