/*
 * Fetches extra-select data from the APPLI_GET_EXTRA_STORY CGI and splits it into genres and
 * stories. Genre entries are matched by position to sub-genres, and each genre ID is also saved to
 * preferences as it is read. Stories are keyed by their story type ID. Both maps are wrapped in
 * one VLExtraSelectDto.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLExtraGenre;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.dto.VLExtraSelectGenreDto;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLExtraSelectPref;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * エキストラセレクト取得クラス
 *
 */
public class VLGetExtraSelectDao extends AbstractVLCgiDao<VLExtraSelectDto> {

    /**
     * ジャンルDtoの作成
     * 
     * @param json
     *            JSONObject
     * @return ジャンルDto
     */
    private VLExtraSelectGenreDto createGenreDto(VLJSONObject json) {
        // Only the genre ID and the image file name are read from each genre object.
        VLExtraSelectGenreDto result = new VLExtraSelectGenreDto();

        result.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        result.setImageFileName(json.getString(VLCgiParam.GENRE_IMAGE_FILE_NAME));

        return result;
    }

    /**
     * ストーリーDtoの作成
     * 
     * @param json
     *            JSONObject
     * @return ストーリーDto
     */
    private VLExtraSelectStoryDto createStoryDto(VLJSONObject json) {
        // Copies fifteen fields one to one; the flag fields go through getStringToBoolean, and the
        // rest stay strings, including sort and rank.
        VLExtraSelectStoryDto result = new VLExtraSelectStoryDto();

        result.setGstoryTypeId(json.getString(VLCgiParam.GSTORY_TYPE_ID));
        result.setStoryImageFileName(json.getString(VLCgiParam.STORY_IMAGE_FILE_NAME));
        result.setStoryDigestImageFileName(json.getString(VLCgiParam.STORY_INTRODUCTION_IMAGE_FILE_NAME));
        result.setRankingImageFileName(json.getString(VLCgiParam.DISPLAY_MARK_FILE_NAME));
        result.setBuyButtonImageFileName(json.getString(VLCgiParam.STORY_BUY_IMAGE_FILE_NAME));
        result.setBuyFlag(json.getStringToBoolean(VLCgiParam.BUY_FLAG));
        result.setPaymentFlag(json.getStringToBoolean(VLCgiParam.PAYMENT_FLAG));
        result.setItemId(json.getString(VLCgiParam.ITEM_ID));
        result.setProductNumber(json.getString(VLCgiParam.PRODUCT_NUMBER));
        result.setSort(json.getString(VLCgiParam.SORT_NUMBER));
        result.setRank(json.getString(VLCgiParam.RANKING_SORT));
        result.setRankingFlag(json.getStringToBoolean(VLCgiParam.RANKING_FLAG));
        result.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        result.setFreeDisplayFlag(json.getStringToBoolean(VLCgiParam.FREE_DISPLAY_FLAG));
        result.setFreeButtonImageFileName(json.getString(VLCgiParam.STORY_FREE_IMAGE_FILE_NAME));

        return result;
    }

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_EXTRA_STORY;
    }

    @Override
    protected VLExtraSelectDto read(VLJSONObject json) {

        VLExtraSelectDto result = null;

        if (null != json) {

            // ジャンルの取得
            Map<VLExtraGenre, VLExtraSelectGenreDto> genreList = new EnumMap<VLExtraGenre, VLExtraSelectGenreDto>(VLExtraGenre.class);

            // ジャンル配列の取得
            VLJSONObject jsonGenres = json.getJSONObject(VLCgiParam.GENRE);

            // The EnumMap created above iterates in VLExtraGenre declaration order, whatever the
            // order of these keys.
            List<String> keyList = jsonGenres.getKeyList();
            // Positions are 1-based: the first key maps to getSubGenre(1), the second to
            // getSubGenre(2), and so on.
            int i = 1;
            int subGenreSize = VLExtraGenre.getSubGenreSize();
            for (String key : keyList) {

                // サブジャンルを指定
                VLExtraGenre genre = VLExtraGenre.getSubGenre(i);

                // ジャンル情報を取得
                VLJSONObject jsonGenre = jsonGenres.getJSONObject(key);

                // ループ終了条件
                if (null == genre || null == jsonGenre)
                    break;

                // ジャンルにデータを登録
                VLExtraSelectGenreDto genreDto = createGenreDto(jsonGenre);
                // Reached only when both the sub-genre and the nested object are non-null; the
                // loop stops at the first position missing either one, and any later keys are
                // dropped.
                genreList.put(genre, genreDto);

                // ジャンルIDを設定
                VLExtraSelectPref.setExtraGenreId(genre, genreDto.getGenreId());

                // Caps the genres at the sub-genre count: with a size of 3 and five keys, i
                // becomes 4 after the third entry and the loop stops, leaving two keys unused.
                if (++i > subGenreSize)
                    break;
            }

            // ストーリーの取得
            Map<String, VLExtraSelectStoryDto> storyList = new LinkedHashMap<String, VLExtraSelectStoryDto>();

            // ストーリー配列の取得
            VLJSONObject jsonStories = json.getJSONObject(VLCgiParam.STORY);
            // Stories keep response order through the LinkedHashMap; a repeated story type ID
            // replaces the earlier DTO but keeps its original position.
            for (String key : jsonStories.getKeyList()) {
                VLExtraSelectStoryDto storyDto = createStoryDto(jsonStories.getJSONObject(key));
                storyList.put(storyDto.getGstoryTypeId(), storyDto);
            }

            // 結果をエキストラセレクト用Dtoにまとめる
            result = new VLExtraSelectDto(genreList, storyList);
        }
        return result;
    }
}
