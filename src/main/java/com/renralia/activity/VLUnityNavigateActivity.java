package com.renralia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.dialog.VLCommonReviewDialog;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLUnityParam;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;
import com.renralia.dto.VLUnityNavigateDto;
import com.renralia.function.FuncReviewPopup;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.util.VLLogUtil;

import java.io.Serializable;

/**
 * Unityから利用するダミーActivity
 */
public class VLUnityNavigateActivity extends AbstractVLActivity implements Serializable {

    static {
        UnityPlayerProxyActivitya.a();
    }

    private static final long serialVersionUID = 1L;

    /**
     * Unity側からの値を読み込む
     *
     * @return VLUnityNavigateDto 画面遷移時に必要な情報が入ったDto
     */
    private VLUnityNavigateDto getNavigateDto() {
        VLUnityNavigateDto dto = new VLUnityNavigateDto();
        //Unity側からの値を読み込みVLUnityNavigateDtoに保管
        //呼び出し元パラメータの読み込み
        Intent intent = getIntent();
        String unityDataString = intent.getStringExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam());
        VLJSONObject unityData = VLJSONObject.create(unityDataString);

        VLLogUtil.logD("FromUnity : " + unityData.toString());
        dto.setNextSeasonId(unityData.getString(VLUnityParam.NEXT_SEASON_ID));
        dto.setNextGStoryTypeId(unityData.getString(VLUnityParam.NEXT_GSTORY_TYPE_ID));
        // Unity sends flags as strings, and each one is turned into a boolean here.
        dto.setClearFlag(unityData.getStringToBoolean(VLUnityParam.CLEAR_FLAG));
        dto.setFreePlayEndFlag(unityData.getStringToBoolean(VLUnityParam.FREE_PLAY_END_FLAG));
        dto.setNextFreePlayFlag(unityData.getStringToBoolean(VLUnityParam.NEXT_FREE_PLAY_FLAG));
        dto.setViewName(unityData.getString(VLUnityParam.RETURN_VIEW_NAME));
        dto.setMovieFileName(unityData.getString(VLUnityParam.MOVIE_FILE_NAME));
        dto.setBannerReleaseFlag(unityData.getStringToBoolean(VLUnityParam.BANNER_RELEASE_FLAG));
        dto.setOneEndClearFlag(unityData.getStringToBoolean(VLUnityParam.ONE_END_CLEAR_FLAG));
        dto.setAlbumImageReleaseFlag(unityData.getStringToBoolean(VLUnityParam.ALBUM_IMAGE_RELEASE_FLAG));

        // レポート送信
        if (dto.getNextSeasonId() != null && dto.getNextSeasonId().length() > 0) {
            // A free-play end takes precedence, so only the free read event is sent even if the
            // clear flag is also set. A cleared story with no free-play end reports nothing.
            if (dto.isFreePlayEndFlag()) {
                // 無料体験読了イベント
                VLKoiApp.remarketing().reportReadFree();
            } else if (!dto.isClearFlag()) {
                // 序章読了イベント
                VLKoiApp.remarketing().reportReadPrologue();
            }
        }

        return dto;
    }

    /**
     * 各Activityクラスで不要なメソッドなのでオーバーライド
     *
     * @param savedInstanceState 前回のonSaveInstanceStateで保存したデータ
     */
    @Override
    public void create(Bundle savedInstanceState) {
    }

    /**
     * 画面を表示せずに即時遷移なので、Bgm不要
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.NONE;
    }

    @Override
    protected int getLayoutId() {
        // 画面を表示せずに即時遷移なので、レイアウトなし
        return 0;
    }

    /**
     * @see AbstractVLActivity#resume()
     */
    @Override
    public void resume() {
        // 【注意】 この後VLStorySelectPrefのgstoryTypeId値を変更するので、
        // ここで予め変更前の値を退避しておく。
        VLUnityNavigateDto navigateDto = getNavigateDto();
        VLStorySelectPref.setTipsGstoryTypeId(VLStorySelectPref.getGstoryTypeId());
        // シーズンIDをPrefに格納
        if (navigateDto.getNextSeasonId() != null) {
            VLStorySelectPref.setSeasonId(navigateDto.getNextSeasonId());
        }

        // ストーリータイプID
        if (navigateDto.getNextGStoryTypeId() != null) {
            VLStorySelectPref.setGstoryTypeId(navigateDto.getNextGStoryTypeId());
        }

        // プロモーションフラグ
        VLStorySelectPref.setPromotionAfterFlag(navigateDto.isFreePlayEndFlag());
        VLStorySelectPref.setNextFreePlayFlag(navigateDto.isNextFreePlayFlag());
        VLStorySelectPref.setMovieFileName(navigateDto.getMovieFileName());
        VLStorySelectPref.setBannerReleaseFlag(navigateDto.isBannerReleaseFlag());
        // This reads back the release flag stored on the line above, so it must stay after that
        // call. Display is always the inverse of release.
        VLStorySelectPref.setBannerDisplayFlag(!VLStorySelectPref.isBannerReleaseFlag());
        VLStorySelectPref.setOneEndClearFlag(navigateDto.isOneEndClearFlag());
        // 動画情報フラグ
        if (VLStorySelectPref.getMovieFileName().length() > 0) {
            // The movie info flag is only ever set to true here, never cleared. A non-empty movie
            // name, or a one-end clear, also makes the navigation below skip the review popup.
            VLStorySelectPref.setMovieInfoFlag(true);
        }

        // ギャラリーにおける画像解放フラグ
        VLStorySelectPref.setAlbumReleaseFlag(navigateDto.isAlbumImageReleaseFlag());
        VLExtraSelectPref.setPromotionAfterFlag(navigateDto.isFreePlayEndFlag());
        // 行き先のViewを取得、無ければ`HOME`に設定
        VLView nextView = VLView.getActivityByName(navigateDto.getViewName());
        // Missing or unknown view names fall back to HOME.
        if (nextView == null) nextView = VLView.HOME;

        // EXTRA_SELECTへ戻る時に対象の選択項目をクリアする
        if (nextView == VLView.EXTRA_SELECT &&
            !navigateDto.isFreePlayEndFlag()) {
            // The selection is kept when returning to EXTRA_SELECT after a free-play end.
            VLExtraSelectPref.setDetailStory(null);
            VLExtraSelectPref.setExtraGenre(null);
        }

        // 動画ファイル名がある場合
        // or
        // ワンエンドクリアの場合
        if (VLStorySelectPref.getMovieFileName().length() > 0 ||
            VLStorySelectPref.isOneEndClearFlag()) {
            // 状態によらず無条件で遷移
            startActivity(nextView);
        } else if (navigateDto.isClearFlag() &&
                   FuncReviewPopup.isShowPopup(getApplicationContext())) {
            // クリア済みでレビュー依頼を出す条件が揃ったらポップアップ表示する
            // レビュー回数保存
            FuncReviewPopup.saveReviewPopupCount(getApplicationContext());
            // メッセージ表示用ダイアログ
            new VLCommonReviewDialog(this, nextView).show();
        } else {
            // 状態によらず無条件で遷移
            startActivity(nextView);
        }
    }

}
