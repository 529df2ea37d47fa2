/*
 * Fetches the home screen data from the APPLI_GET_HOME_ECO CGI and copies it into one VLHomeDto:
 * next-story details, the user's name and mail address, banner flags, the season data and three
 * lead banners. read hands the response straight to createHomeDto and relies on execute to pass
 * only a non-null response.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLHomeDto;
import com.renralia.dto.VLHomeLeadDto;
import com.renralia.dto.VLJSONObject;

/**
 * ホーム画面
 *
 *
 */
public class VLGetHomeDao extends AbstractVLCgiDao<VLHomeDto> {

    /**
     * ホーム画面Dtoの作成
     * 
     * @param json
     *            VLJSONObject
     * @return ホーム画面Dto
     */
    private VLHomeDto createHomeDto(VLJSONObject json) {
        // Most values are kept as strings; only the flag fields go through getStringToBoolean, and
        // pop_disp_span goes through getInt.
        VLHomeDto result = new VLHomeDto();

        // [キー:next_gstory_type_id] > 次話情報＞次話のストーリー種別Id
        result.setGstoryTypeId(json.getString(VLCgiParam.NEXT_GSTORY_TYPE_ID));

        // [キー:next_scenario_id] > 次話情報＞次話のシナリオID
        result.setScenarioId(json.getString(VLCgiParam.NEXT_SCENARIO_ID));

        // [キー:next_scenario_name] > 次話情報＞次話のシーン名
        result.setScenarioName(json.getString(VLCgiParam.NEXT_SCENARIO_NAME));

        // [キー:next_scenario_season_id] > 次話情報＞次話のSeason
        result.setSeasonId(json.getString(VLCgiParam.NEXT_SCENARIO_SEASON_ID));

        // [キー:next_scenario_score] > 次話情報＞次話のスコア
        result.setScore(json.getString(VLCgiParam.NEXT_SCENARIO_SCORE));

        // [キー:next_scenario_branch_score] > 次話情報＞次話のブランチポイントスコア
        result.setBranchScore(json.getString(VLCgiParam.NEXT_SCENARIO_BRANCH_SCORE));

        // [キー:next_start_story_flag] > 次話情報＞初回起動フラグ（true：初回、false：2回目以降）
        result.setStartStoryFlag(json.getStringToBoolean(VLCgiParam.NEXT_START_STORY_FLAG));

        // [キー:first_name] > ユーザ名(名)
        result.setFirstName(json.getString(VLCgiParam.FIRST_NAME));

        // [キー:last_name] > ユーザ名(姓)
        result.setLastName(json.getString(VLCgiParam.LAST_NAME));

        // [キー:mail_address] > メールアドレス
        result.setMailAddress(json.getString(VLCgiParam.MAIL_ADDRESS));

        // [キー:download_file_last_update] > 最新ファイル版情報＞ダウンロードファイル毎のバージョン情報
        result.setDownloadFileLastUpdate(json.getString(VLCgiParam.DOWNLOAD_FILE_LAST_UPDATE));

        // [キー:campaign_display_flag] > キャンペーンバナー表示フラグ（true：表示、false：非表示）
        result.setCampaignDisplayFlag(json.getStringToBoolean(VLCgiParam.CAMPAIGN_DISPLAY_FLAG));

        // [キー:pop_disp_span] > バナー表示間隔時間
        result.setPopDisplaySpan(json.getInt(VLCgiParam.POP_DISP_SPAN));

        // [キー:extra_flag] > エキストラ表示フラグ（true：表示、false：非表示）
        result.setExtraDisplayFlag(json.getStringToBoolean(VLCgiParam.EXTRA_FLAG));

        // The season object is stored twice: once as its full JSON text and once as its key list,
        // which keeps getKeyList order.
        VLJSONObject season = json.getJSONObject(VLCgiParam.SEASON);
        // [キー:season] > エピソード情報＞エピソード毎の情報
        result.setSeasonData(season.toString());
        // [キー:season] > エピソード情報＞エピソードのキー一覧
        result.setSeasonList(season.getKeyList());

        // [キー:lead_new_img_path] > 新リードバナー画像パス
        // [キー:lead_new_url] > 新リードバナー画像URL
        // [キー:lead_new_text] > 新リードバナーテキスト
        VLHomeLeadDto leadNewDto = new VLHomeLeadDto();
        // The new, old and pop-up banners are each read the same way into a separate VLHomeLeadDto
        // from their own three keys: image path, URL and text.
        leadNewDto.setLeadImgPath(json.getString(VLCgiParam.LEAD_NEW_IMG_PATH));
        leadNewDto.setLeadUrl(json.getString(VLCgiParam.LEAD_NEW_URL));
        leadNewDto.setLeadTxt(json.getString(VLCgiParam.LEAD_NEW_TEXT));

        result.setLeadNewDto(leadNewDto);

        // [キー:lead_old_img_path] > 旧リードバナー画像パス
        // [キー:lead_old_url] > 旧リードバナー画像URL
        // [キー:lead_old_text] > 旧リードバナーテキスト
        VLHomeLeadDto leadOldDto = new VLHomeLeadDto();
        leadOldDto.setLeadImgPath(json.getString(VLCgiParam.LEAD_OLD_IMG_PATH));
        leadOldDto.setLeadUrl(json.getString(VLCgiParam.LEAD_OLD_URL));
        leadOldDto.setLeadTxt(json.getString(VLCgiParam.LEAD_OLD_TEXT));

        result.setLeadOldDto(leadOldDto);

        // [キー:lead_pop_img_path] > ポップアップリードバナー画像パス
        // [キー:lead_pop_url] > ポップアップリードバナー画像URL
        // [キー:lead_pop_text] > ポップアップリードバナーテキスト
        VLHomeLeadDto leadPopDto = new VLHomeLeadDto();
        leadPopDto.setLeadImgPath(json.getString(VLCgiParam.LEAD_POP_IMG_PATH));
        leadPopDto.setLeadUrl(json.getString(VLCgiParam.LEAD_POP_URL));
        leadPopDto.setLeadTxt(json.getString(VLCgiParam.LEAD_POP_TEXT));

        result.setLeadPopDto(leadPopDto);

        return result;
    }

    @Override
    protected VLCgi getCgi() {
        // execute fetches from this CGI, and getRetryLimit, inherited from the base, reads its
        // limit from this CGI as well.
        return VLCgi.APPLI_GET_HOME_ECO;
    }

    @Override
    protected VLHomeDto read(VLJSONObject json) {
        // There is no null check here; the base execute returns before calling read when the
        // response is null.
        return createHomeDto(json);
    }
}
