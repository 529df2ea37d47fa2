package com.renralia.activity.client;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.activity.dialog.VLCommonMailRegisterDialog;
import com.renralia.activity.dialog.VLCommonSendMailDialog;
import com.renralia.activity.dialog.VLCommonStillDialog;
import com.renralia.activity.dialog.VLCommonWebSiteDialog;
import com.renralia.activity.dialog.VLCommonWebViewRetryDialog;
import com.renralia.define.VLCgi;
import com.renralia.define.VLDirectory;
import com.renralia.define.VLServer;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.define.VLWebViewParam;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.util.Map;

/**
 * WebViewClientの抽象クラス
 */
public abstract class AbstractVLWebViewClient extends WebViewClient {

    /**
     * While set, onPageFinished skips the finish step, so the failed page is not revealed. retry
     * clears it.
     */
    private boolean errorFlag;              // 読み込みエラーフラグ
    private int retryCount;                 // リトライした回数
    private String url;                     // 接続に失敗したURL
    private WebView view;                  // 接続に失敗したView
    AbstractVLActivity activity;    // WebView親Activity
    VLViewWebViewDto webViewDto;      // ViewDto

    static {
        UnityPlayerProxyActivitya.a();
    }

    public AbstractVLWebViewClient(AbstractVLActivity activity, VLViewWebViewDto dto) {
        this.activity = activity;
        this.webViewDto = dto;
    }

    /**
     * 例外時の共通処理
     *
     * @param e 例外
     */
    private void handleError(Throwable e) {
        new VLCommonErrorDialog(activity, e).show();
    }

    /**
     * HTTPリンク時に開く処理
     *
     * @param view            WebView
     * @param url             遷移先URL
     * @param paramStringList urlパラメータリスト
     */
    private void loadHttpLink(WebView view, String url, Map<VLWebViewParam, String> paramStringList) {
        //外部リンクへ遷移時は別ダイアログにWebView表示
        if (checkOutsideLink(url)) {
            // モーダルWebView表示
            new VLCommonWebSiteDialog(activity, url).show();
        } else if (url.startsWith(VLDirectory.DOWNLOAD.getPath())) {
            // スチル表示
            new VLCommonStillDialog(activity, VLDirectory.DOWNLOAD, VLStringUtil.getFileName(url)).show();
        } else {
            // The old UID is stored only for the transfer setting URL carrying OLD_UID, before
            // that page loads.
            if (url.startsWith(VLCgi.VIEW_SETTING_TRANSFER.getUrl()) && paramStringList.containsKey(VLWebViewParam.OLD_UID)) {
                // 引継ぎ用に旧UIDを保存
                VLUserPref.setDlapUid(paramStringList.get(VLWebViewParam.OLD_UID));
            }
            view.loadUrl(url);
        }
    }

    /**
     * UrlScheme時に開く処理
     *
     * @param paramStringList urlパラメータリスト
     */
    private void loadUrlScheme(Map<VLWebViewParam, String> paramStringList) {

        if (paramStringList.containsKey(VLWebViewParam.BGM_FLAG)) {
            VLUserPref.setBgmFlag(VLStringUtil.convertStringToBoolean(paramStringList.get(VLWebViewParam.BGM_FLAG)));
            // The BGM is restarted only after the new flag has been stored.
            activity.getBgm().start();
        }
        if (paramStringList.containsKey(VLWebViewParam.MAIL_MAG)) {
            VLUserPref.setMailMagazineFlag(VLStringUtil.convertStringToBoolean(paramStringList.get(VLWebViewParam.MAIL_MAG)));
        }
        if (paramStringList.containsKey(VLWebViewParam.CHARA_MAIL)) {
            VLUserPref.setCharaMailFlag(VLStringUtil.convertStringToBoolean(paramStringList.get(VLWebViewParam.CHARA_MAIL)));
        }
        if (paramStringList.containsKey(VLWebViewParam.GSTORY_TYPE_ID)) {
            // ストーリータイプIDを格納
            String gstoryTypeId = paramStringList.get(VLWebViewParam.GSTORY_TYPE_ID);
            // The same ID goes to both the play and tips preferences.
            VLPlayPref.setAllGstoryTypeId(gstoryTypeId);
            VLStorySelectPref.setTipsGstoryTypeId(gstoryTypeId);
        }
        if (paramStringList.containsKey(VLWebViewParam.SEASON_ID)) {
            VLStorySelectPref.setSeasonId(paramStringList.get(VLWebViewParam.SEASON_ID));
        }
        if (paramStringList.containsKey(VLWebViewParam.SCORE)) {
            VLPlayPref.setScore(paramStringList.get(VLWebViewParam.SCORE));
        } else {
            // Score and branch score are cleared when absent. Season and scenario IDs keep their
            // previous values.
            VLPlayPref.setScore(null);
        }
        if (paramStringList.containsKey(VLWebViewParam.BRANCH_SCORE)) {
            VLPlayPref.setBranchScore(paramStringList.get(VLWebViewParam.BRANCH_SCORE));
        } else {
            VLPlayPref.setBranchScore(null);
        }
        if (paramStringList.containsKey(VLWebViewParam.SCENARIO_ID)) {
            VLPlayPref.setScenarioId(paramStringList.get(VLWebViewParam.SCENARIO_ID));
        }
        // TIPS用画像表示
        if (paramStringList.containsKey(VLWebViewParam.PAGE_NO)) {
            VLStorySelectPref.setTipsPageNo(paramStringList.get(VLWebViewParam.PAGE_NO));
        }

        // メールアドレス登録ダイアログ表示
        if (paramStringList.containsKey(VLWebViewParam.REG_MAIL)) {
            if (VLStringUtil.convertStringToBoolean(paramStringList.get(VLWebViewParam.REG_MAIL))) {
                new VLCommonMailRegisterDialog(activity).show();
            }
        }

        // 動画ファイル名が指定された場合
        if (paramStringList.containsKey(VLWebViewParam.MOVIE_FILE_NAME)) {

            // UrlSchemeで取得したmovie_file_nameを渡して状態更新
            String movieFileName = paramStringList.get(VLWebViewParam.MOVIE_FILE_NAME);
            boolean bannerReleaseFlag = VLStringUtil.convertStringToBoolean(paramStringList.get(VLWebViewParam.BANNER_RELEASE_FLAG));
            VLStorySelectPref.setBannerReleaseFlag(bannerReleaseFlag);
            // This reads back the flag set on the line above, so the order matters.
            VLStorySelectPref.setBannerDisplayFlag(!VLStorySelectPref.isBannerReleaseFlag());
            VLStorySelectPref.setMovieFileName(movieFileName);

            // 内部WebViewを非表示
            activity.setInternalWebViewDisplayFlag(false);

            // バナーが切り替わるため読み込み中表示
            if (bannerReleaseFlag) activity.setIndicator();

            // 画面を更新する
            activity.refresh();
        } else if (paramStringList.containsKey(VLWebViewParam.INTERNAL_WEB_VIEW)) {
            // 内部WebViewを表示
            String webViewType = paramStringList.get(VLWebViewParam.INTERNAL_WEB_VIEW);
            // Only one of MOVIE_FILE_NAME, INTERNAL_WEB_VIEW and VIEW_NAME is handled, in that
            // order. Internal web view types other than privacy are ignored.
            if (webViewType != null && webViewType.equals(VLWebViewParam.PRIVACY.getParam())) {
                VLWebViewPref.setInternalWebViewUrl(VLCgi.VIEW_PRIVACY.getUrlWithParam());
                activity.setInternalWebViewDisplayFlag(true);
            }
        } else if (paramStringList.containsKey(VLWebViewParam.VIEW_NAME)) {
            // 表示したいView名を取得
            VLView view = VLView.getActivityByName(
                    paramStringList.get(VLWebViewParam.VIEW_NAME)
            );

            switch (view) {
                // TIPSポップアップを閉じる
                case POP_UP_CLOSE:
                    if (activity instanceof VLStorySelectActivity) {
                        // ストーリー選択画面のストーリータイプIDを戻す
                        ((VLStorySelectActivity) activity).setGstoryTypeId(VLStorySelectPref.getTipsGstoryTypeId());
                        ((VLStorySelectActivity) activity).setCountdownFlag(null);
                    }

                    // 解放状態の情報を初期化
                    VLStorySelectPref.setNextFreePlayFlag(false);     // 次回無料プレイフラグ
                    VLStorySelectPref.setMovieFileName(null);         // 動画ファイル名
                    VLStorySelectPref.setBannerDisplayFlag(false);    // バナー表示フラグ
                    VLStorySelectPref.setBannerReleaseFlag(false);    // バナー解放フラグ
                    activity.setTipsPopupDisplayFlag(false);
                    break;
                // TIPSポップアップ表示
                case POP_UP:
                    VLWebViewPref.setTipsWebViewUrl(VLCgi.VIEW_TIPS_END_CHAPTER.getUrlWithParam());
                    activity.setTipsPopupDisplayFlag(true);
                    break;
                default:
                    // それ以外はView遷移
                    activity.startActivity(view);
                    break;
            }
        }
    }

    /**
     * 音の開始
     *
     * @param paramStringList urlパラメータリスト
     */
    private void startSE(Map<VLWebViewParam, String> paramStringList) {
        VLLogUtil.logMethodStart(this);

        if (paramStringList != null && paramStringList.containsKey(VLWebViewParam.SE_ID)) {
            String seId = paramStringList.get(VLWebViewParam.SE_ID);

            VLLogUtil.logD("se_id : ", seId);

            int intSeId = 0;
            try {
                intSeId = Integer.parseInt(seId);
            } catch (NumberFormatException e) {
                // A non-numeric SE ID plays nothing and raises no error.
                return;
            }

            // SE種類のチェックはVLSound内で行う
            VLSound sound = VLSound.getSoundById(intSeId);
            if (sound != null) sound.start();
        }
    }

    /**
     * 許可ドメイン以外の遷移かチェック
     *
     * @param url 遷移先URL
     * @return 外部サイトから画面遷移させる場合はtrue,アプリ内画面遷移の場合はfalse
     */
    protected boolean checkOutsideLink(String url) {
        // ドメインのチェック
        for (String domain : VLServer.AP.getUrlList()) {
            // This is a prefix match against the allowed URLs. Anything not starting with one
            // opens in a separate dialog.
            if (url.startsWith(domain)) return false;
        }

        return true;
    }

    /**
     * 読み込みタイプの取得
     *
     * @return 読み込みタイプ
     */
    protected abstract LoadingType getLoadingType();

    /**
     * 再接続回数が限界数に達したかをチェック
     *
     * @return true：限界、false：余力あり
     */
    public boolean isRetryLimit() {
        // The retry count starts at 0 and never resets. With a limit of 3 this turns true only
        // after the fourth retry.
        return retryCount > VLServer.AP.getRetryLimit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        VLLogUtil.logMethodStart(this);

        if (!errorFlag) {
            try {
                getLoadingType().finish(activity, this.webViewDto);
            } catch (Exception e) {
                handleError(e);
            }
            VLLogUtil.logMethodEnd(this);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        VLLogUtil.logMethodStart(this);

        try {
            // This runs for every load, including retries, so the loading view is shown again.
            getLoadingType().start(activity, this.webViewDto);
        } catch (Exception e) {
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        VLLogUtil.logMethodStart(this);

        try {
            // エラーフラグON
            this.errorFlag = true;

            // 再接続用に情報保存
            this.view = view;
            // view and url are kept only until retry reloads them.
            this.url = failingUrl;

            // ダイアログ表示
            new VLCommonWebViewRetryDialog(activity, this).show();
        } catch (Exception e) {
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /**
     * WebView再接続
     */
    public void retry() {
        // This does nothing unless an error was recorded since the last retry. Clearing view and
        // url makes repeated calls a no-op.
        if (view != null) {
            errorFlag = false;
            retryCount++;
            view.loadUrl(url);

            view = null;
            url = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        VLLogUtil.logMethodStart(this);

        try {
            VLLogUtil.logD("url : " + url);

            // パラメータ取得処理
            Map<VLWebViewParam, String> paramStringList = VLStringUtil.splitParam(url);

            // 音の開始
            startSE(paramStringList);


            // FULL_VIEW is checked before the URL type, so it wins even on http or scheme URLs.
            if (paramStringList.containsKey(VLWebViewParam.FULL_VIEW)) {
                // WebViewFullView画面起動処理
                VLWebViewPref.setWebViewUrl(url);
                activity.startActivity(VLView.FULL_VIEW);
            } else if (VLStringUtil.isHttpLink(url)) {
                loadHttpLink(view, url, paramStringList);
            } else if (VLStringUtil.isUrlScheme(url)) {
                loadUrlScheme(paramStringList);
            } else if (VLStringUtil.isMailTo(url)) {
                new VLCommonSendMailDialog(activity, url).show();
            } else {
                // URLスキーマでもhttpでもない場合でもモーダルのWebViewを利用
                new VLCommonWebSiteDialog(activity, url).show();
            }
        } catch (Exception e) {
            handleError(e);
        }

        // Returning true always stops the WebView from loading on its own. Internal http links are
        // loaded explicitly in loadHttpLink.
        return true;
    }

    /**
     * start hides the WebView and shows the indicator or loading image, and finish reverses it.
     * Both variants work with the IDs held in the dto.
     */
    protected enum LoadingType {
        INDICATOR {
            /**
             * @see LoadingType#start(AbstractVLActivity, VLViewWebViewDto)
             */
            @Override
            public void finish(AbstractVLActivity activity, VLViewWebViewDto dto) {
                activity.visibleView(dto.getId());
                activity.removeIndicator();
            }

            /**
             * @see LoadingType#finish(AbstractVLActivity, VLViewWebViewDto)
             */
            @Override
            public void start(AbstractVLActivity activity, VLViewWebViewDto dto) {
                activity.setIndicator();
                activity.invisibleView(dto.getId());
            }

        },
        IMAGE {
            /**
             * @see LoadingType#start(AbstractVLActivity, VLViewWebViewDto)
             */
            @Override
            public void finish(AbstractVLActivity activity, VLViewWebViewDto dto) {
                activity.visibleView(dto.getId());
                activity.invisibleView(dto.getLoadingImageId());
            }

            /**
             * @see LoadingType#finish(AbstractVLActivity, VLViewWebViewDto)
             */
            @Override
            public void start(AbstractVLActivity activity, VLViewWebViewDto dto) {
                activity.visibleView(dto.getLoadingImageId());
                activity.invisibleView(dto.getId());
            }
        };

        public abstract void finish(AbstractVLActivity activity, VLViewWebViewDto dto);

        public abstract void start(AbstractVLActivity activity, VLViewWebViewDto dto);
    }
}
