/*
 * Turns the story-select CGI response into one VLStorySelectDto. getCgi names the CGI for the base
 * class, and read receives the parsed JSON. read walks the chara, genre and story sub-objects key
 * by key, builds one DTO per entry through the create methods, and attaches a banner when one is
 * present. The isSetPrologueCharaID field is per-instance state: only the first character built by
 * this instance is also stored in VLStorySelectPref as the prologue character, so a reused
 * instance leaves that preference at its first value. A null JSON object yields null.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLBannerDto;
import com.renralia.dto.VLJSONObject;
import com.renralia.dto.VLStorySelectCharaDto;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectGenreDto;
import com.renralia.dto.VLStorySelectStoryDto;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.util.VLLogUtil;

import java.util.List;

/**
 * ストーリーセレクト情報一括取得CGIにアクセスするためのＤＡＯクラス
 */
public class VLGetStorySelectDao extends AbstractVLCgiDao<VLStorySelectDto> {

    /** プロローグのキャラクタIDをセットしたかの判定 */
    private boolean isSetPrologueCharaID = false;

    /**
     * ＪＳＯＮオブジェクトからバナー用ＤＴＯオブジェクトを生成する。
     * @return バナー用ＤＴＯオブジェクト
     */
    private VLBannerDto createBannerDto(VLJSONObject keyObject) {

        /* バナー用ＤＴＯを生成し返す */
        VLBannerDto dto = new VLBannerDto();
        // Every banner field is read directly from the banner object's own LEAD_MOVIE_* keys, so
        // the banner is a single flat entry, not a keyed list like the others.
        dto.setLeadImgPath(keyObject.getString(VLCgiParam.LEAD_MOVIE_IMG_PATH));
        dto.setLeadUrl(keyObject.getString(VLCgiParam.LEAD_MOVIE_URL));
        dto.setLeadTxt(keyObject.getString(VLCgiParam.LEAD_MOVIE_TEXT));

        return dto;
    }

    /**
     * ＪＳＯＮオブジェクトからキャラクタ用ＤＴＯオブジェクトを生成する。
     * @return キャラクタ用ＤＴＯオブジェクト
     */
    private VLStorySelectCharaDto createCharaDto(VLJSONObject keyObject) {

        /* キャラクタ用のＤＴＯを生成 */
        VLStorySelectCharaDto dto = new VLStorySelectCharaDto();
        dto.setCharaId(keyObject.getString(VLCgiParam.SEASON_CHARA_ID));

        /* 一番最初に出てくるキャラのキャラクタＩＤをプロローグ用にセットする。 */
        if (!isSetPrologueCharaID) {

            // This runs only for the first character this instance builds, which is the first key
            // of the chara object in key-list order. After the flag is set it is never cleared, so
            // a second read on the same instance does not update the preference.
            VLStorySelectPref.setPrologueCharaId(keyObject.getString(VLCgiParam.SEASON_CHARA_ID));
            isSetPrologueCharaID = true;

        }

        dto.setButtonImageName(keyObject.getString(VLCgiParam.CHARA_IMAGE_FILE_NAME));
        dto.setCharaImageName(keyObject.getString(VLCgiParam.ROADMAP_CHARA_IMAGE_FILE_NAME));
        // Flags arrive as strings and are converted with getStringToBoolean. String fields are
        // copied unchanged.
        dto.setDisplayFlag(keyObject.getStringToBoolean(VLCgiParam.DISPLAY_FLAG));

        return dto;
    }

    /**
     * ＪＳＯＮオブジェクトからジャンル用ＤＴＯオブジェクトを生成する。
     * @return ジャンル用ＤＴＯオブジェクト
     */
    private VLStorySelectGenreDto createGenreDto(VLJSONObject keyObject) {

        /* ジャンル用のＤＴＯを生成 */
        VLStorySelectGenreDto dto = new VLStorySelectGenreDto();
        dto.setGenreId(keyObject.getString(VLCgiParam.GENRE_ID));
        dto.setImageName(keyObject.getString(VLCgiParam.GENRE_IMAGE_FILE_NAME));
        // The prologue flag and the prologue scenario id are read side by side, so each genre
        // carries its own prologue scenario.
        dto.setPrologueFlag(keyObject.getStringToBoolean(VLCgiParam.PROLOGUE_FLAG));
        dto.setPrologueScenarioId(keyObject.getString(VLCgiParam.PROLOGUE_SCENARIO_ID));

        return dto;
    }

    /**
     * ＪＳＯＮオブジェクトから概要用ＤＴＯオブジェクトを生成する。
     * @return 概要用ＤＴＯオブジェクト
     */
    private VLStorySelectStoryDto createStoryDto(VLJSONObject keyObject) {

        /* 概要用のＤＴＯを生成 */
        VLStorySelectStoryDto dto = new VLStorySelectStoryDto();

        /* 共通項目 */
        dto.setCharaId(keyObject.getString(VLCgiParam.SEASON_CHARA_ID));
        // Each story holds both the character id and the genre id of its entry, in addition to its
        // own type id.
        dto.setGenreId(keyObject.getString(VLCgiParam.GENRE_ID));
        dto.setGstoryTypeId(keyObject.getString(VLCgiParam.GSTORY_TYPE_ID));
        dto.setCharaInfoImageFileName(keyObject.getString(VLCgiParam.STORY_INTRODUCTION_IMAGE_FILE_NAME));

        /* 始まり項目 */
        dto.setDisplayFlag(keyObject.getStringToBoolean(VLCgiParam.DISPLAY_FLAG));
        // Start-side fields: separate free and buy button images and flags, plus payment, item and
        // product number.
        dto.setFreeButtonImageFileName(keyObject.getString(VLCgiParam.STORY_FREE_IMAGE_FILE_NAME));
        dto.setFreeFlag(keyObject.getStringToBoolean(VLCgiParam.FREE_DISPLAY_FLAG));
        dto.setBuyButtonImageFileName(keyObject.getString(VLCgiParam.STORY_BUY_IMAGE_FILE_NAME));
        dto.setBuyFlag(keyObject.getStringToBoolean(VLCgiParam.BUY_FLAG));
        dto.setPaymentFlag(keyObject.getStringToBoolean(VLCgiParam.PAYMENT_FLAG));
        dto.setItemId(keyObject.getString(VLCgiParam.ITEM_ID));
        dto.setProductNumber(keyObject.getString(VLCgiParam.PRODUCT_NUMBER));

        /* 終わり項目 */
        dto.setEndProductNumber(keyObject.getString(VLCgiParam.END_PRODUCT_NUMBER));
        // End-side fields mirror the start side with END_* keys, and each gets its own display,
        // payment and buy flags.
        dto.setEndDisplayFlag(keyObject.getStringToBoolean(VLCgiParam.END_DISPLAY_FLAG));
        dto.setEndPaymentFlag(keyObject.getStringToBoolean(VLCgiParam.END_PAYMENT_FLAG));
        dto.setEndItemId(keyObject.getString(VLCgiParam.END_ITEM_ID));
        dto.setEndBuyFlag(keyObject.getStringToBoolean(VLCgiParam.END_BUY_FLAG));
        dto.setEndBuyImageFileName(keyObject.getString(VLCgiParam.END_BUY_IMAGE_FILE_NAME));

        /* ＴＩＰＳ項目 */
        dto.setTipsDisplayFlag(keyObject.getStringToBoolean(VLCgiParam.TIPS_DISPLAY_FLAG));

        return dto;
    }

    /** (非 Javadoc)
     * @see com.renralia.dao.AbstractVLCgiDao#getCgi()
     */
    @Override
    protected VLCgi getCgi() {
        // The base class uses this constant to choose which CGI to call.
        return VLCgi.APPLI_GET_STORY_SELECT;
    }

    /** (非 Javadoc)
     * @see com.renralia.dao.AbstractVLCgiDao#read(com.renralia.dto.VLJSONObject)
     */
    @Override
    protected VLStorySelectDto read(VLJSONObject returnObject) {

        /* ＪＳＯＮオブジェクトが取得できたら */
        if (null != returnObject) {

            /* キーリストを取得し出力 */
            List<String> keyList = returnObject.getKeyList();
            // The top-level keys are only logged here. The sections below are fetched by fixed
            // parameter names.
            VLLogUtil.logD("keyList : ", keyList);

            /* ＤＴＯを生成 */
            VLStorySelectDto storySelectDto = new VLStorySelectDto();

            /* ＪＳＯＮからキャラクタを取得 */
            VLJSONObject charaListObject = returnObject.getJSONObject(VLCgiParam.CHARA);

            /* キーリストを取得 */
            List<String> charaListKeyList = charaListObject.getKeyList();
            // The chara, genre and story sections are used without a null check, unlike the
            // banner, so every response must contain them. Entries are added in key-list order,
            // and that order also decides the prologue character.
            for (String charaKey : charaListKeyList) {

                /* キャラクタＤＴＯを生成しリストに追加 */
                storySelectDto.addCharaList(createCharaDto(charaListObject.getJSONObject(charaKey)));

            }

            /* ＪＳＯＮからジャンルを取得 */
            VLJSONObject genreListObject = returnObject.getJSONObject(VLCgiParam.GENRE);

            /* キーリストを取得 */
            List<String> genreListKeyList = genreListObject.getKeyList();
            // Genres are appended to a list in key order, as characters are.
            for (String genreKey : genreListKeyList) {

                /* ジャンルＤＴＯを生成しリストに追加 */
                storySelectDto.addGenreList(createGenreDto(genreListObject.getJSONObject(genreKey)));

            }

            /* ＪＳＯＮからストーリーを取得 */
            VLJSONObject storyListObject = returnObject.getJSONObject(VLCgiParam.STORY);

            /* キーリストを取得 */
            List<String> storyListKeyList = storyListObject.getKeyList();
            for (String storyKey : storyListKeyList) {

                /* ストーリーＤＴＯを生成しマップに追加 */
                VLJSONObject storyObject = storyListObject.getJSONObject(storyKey);
                // Stories go into a map through putStoryMap rather than into a list.
                storySelectDto.putStoryMap(createStoryDto(storyObject));

            }

            /* ＪＳＯＮにバナーが存在するなら */
            VLJSONObject bannerObject = returnObject.getJSONObject(VLCgiParam.BANNER);
            // The banner section is optional. When it is absent, the banner DTO stays unset.
            if (null != bannerObject) {

                /* キーリストを取得 */
                List<String> bannerListKeyList = bannerObject.getKeyList();
                // The banner key list is only logged. createBannerDto reads fixed keys from the
                // object.
                VLLogUtil.logD("bannerKeyList : ", bannerListKeyList);

                /* バナーＤＴＯを生成 */
                storySelectDto.setBannerDto(createBannerDto(bannerObject));

            }

            return storySelectDto;


        }

        // Reached only when returnObject is null.
        return null;
    }

}
