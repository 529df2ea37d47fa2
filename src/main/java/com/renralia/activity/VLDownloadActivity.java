package com.renralia.activity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.dialog.VLDownloadFirstDialog;
import com.renralia.activity.task.VLDeviceRegisterTask;
import com.renralia.activity.task.VLDownloadCountUpTask;
import com.renralia.activity.task.VLDownloadGetListTask;
import com.renralia.activity.task.VLVidRegisterTask;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewProgressBarDto;
import com.renralia.dto.VLViewTextDto;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;

import java.util.ArrayList;
import java.util.List;

/**
 * ダウンロード画面のアクティビティクラス.<p>
 * 本画面では、データのダウンロードを行う。<br>
 */
public abstract class VLDownloadActivity extends AbstractVLActivity {

    /** パーセンテージ */
    private static final String PERCENT = "%";

    /** ダウンロード最大回数 */
    private int maxDownloadCount = 0;

    /** ダウンロード済み回数 */
    private int downloadCount = 0;

    /** 画面表示用パーセンテージ */
    private int dispPercent = 0;

    static {
        UnityPlayerProxyActivitya.a();
    }

    /**
     * ダウンロード進捗率を算出する。
     * @return ダウンロード進捗率
     */
    private int calcPercent() {
        // Until setMaxDownloadCount sets a nonzero total, progress stays at 0 and no division by
        // zero occurs.
        if (maxDownloadCount == 0) {
            return 0;
        }
        // Integer division truncates, e.g. 3 of 7 gives 300 / 7 = 42, and the last count gives
        // exactly 100.
        return downloadCount * 100 / maxDownloadCount;
    }

    /**
     * プログレスバーを作成する。
     * @return プログレスバーDto
     */
    private VLViewProgressBarDto createProgressBar() {
        final VLViewProgressBarDto dto = new VLViewProgressBarDto();
        dto.setId(getProgressBarId());
        // All four progress views stay hidden while the total is 0, i.e. before the download list
        // size is known.
        if (maxDownloadCount == 0) {
            dto.invisible();
        } else {
            dto.setProgress(dispPercent);
            dto.visible();
        }
        return dto;
    }

    /**
     * "読み込み中"条件を作成する。
     * @return "読み込み中"Dto
     */
    private VLViewTextDto createTextLoading() {
        final VLViewTextDto dto = new VLViewTextDto();
        dto.setId(getTextLoadingId());
        dto.setText(VLMessage.NOW_LOADING.getString());
        if (maxDownloadCount == 0) {
            dto.invisible();
        } else {
            dto.visible();
        }
        return dto;
    }

    /**
     * "パーセンテージ"条件を作成する。
     * @return "パーセンテージ"Dto
     */
    private VLViewTextDto createTextPercent() {
        final VLViewTextDto dto = new VLViewTextDto();
        dto.setId(getTextPercentId());
        dto.setText(dispPercent + PERCENT);
        if (maxDownloadCount == 0) {
            dto.invisible();
        } else {
            dto.visible();
        }
        return dto;
    }

    /**
     * "新データ更新中"条件を作成する。
     * @return "新データ更新中"Dto
     */
    private VLViewTextDto createTextUpdate() {
        final VLViewTextDto dto = new VLViewTextDto();
        dto.setId(getTextUpdateId());
        dto.setText(VLMessage.NEW_DATA_UPDATE.getString());
        if (maxDownloadCount == 0) {
            dto.invisible();
        } else {
            dto.visible();
        }
        return dto;
    }

    /**
     * 各アクティビティ遷移時に必要なプリファレンスをクリアする。
     */
    private void initPreference() {
        // 選択ファイル情報を初期化
        VLStorySelectPref.clear();
        // 再生表示情報を初期化
        VLPlayPref.clear();
        // WebView情報削除を行う
        VLWebViewPref.clear();

        // メールアドレスの登録有無
        if (VLUserPref.getMailAddress().length() == 0) {
            // Only an empty address sets the flag; a non-empty address leaves the stored flag
            // unchanged.
            VLUserPref.setMailRegisterFlag(true);
        }
    }

    /**
     * プログレスバーの進捗を加算する。
     */
    public synchronized void addDownloadCount() {
        // Synchronised together with setDispPercent on this activity. The task receives the
        // currently shown percent and the new target.
        downloadCount++;
        new VLDownloadCountUpTask(this, dispPercent, calcPercent()).execute();
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
     */
    @Override
    public void create(final Bundle bundle) {
        // 各アクティビティ遷移に必要なプリファレンスをクリア
        initPreference();
        // チュートリアルのダウンロードか判定
        if (VLTutorialPref.isTutorialDownloadFlag()) {
            // 初回ダウンロードダイアログ表示
            new VLDownloadFirstDialog(this).show();
        } else {
            // デバイス登録
            registerDevice();
        }
    }

    /**
     * ダウンロードを行う。
     */
    public void download() {
        // 最新データのリスト取得
        new VLDownloadGetListTask(this).execute();
    }

    /**
     * プログレスバーIDを取得する。
     * @return プログレスバーID
     */
    protected abstract int getProgressBarId();

    /**
     * "読み込み中"文字エリアIDを取得する。
     * @return "読み込み中"文字エリアID
     */
    protected abstract int getTextLoadingId();

    /**
     * "パーセンテージ"文字エリアIDを取得する。
     * @return "パーセンテージ"文字エリアID
     */
    protected abstract int getTextPercentId();

    /**
     * "新データ更新中"文字エリアIDを取得する。
     * @return "新データ更新中"文字エリアID
     */
    protected abstract int getTextUpdateId();

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
     */
    @Override
    protected List<VLViewDto> getViewDtoList() {
        // The list order is the order the views are passed to the base class.
        final List<VLViewDto> list = new ArrayList<VLViewDto>();
        // "読み込み中"文字エリア
        list.add(createTextLoading());
        // "パーセンテージ"文字エリア
        list.add(createTextPercent());
        // "新データ更新中"文字エリア
        list.add(createTextUpdate());
        // プログレスバー
        list.add(createProgressBar());
        return list;
    }

    /**
     * 各種ダウンロード、デバイス登録終了後にホーム画面に遷移する。
     */
    public void move() {
        // 更新日時をクリア
        VLAppPref.setUpdateDate(null);
        // 次画面へ
        startActivity(VLView.HOME);
    }

    /**
     * デバイス登録を行う。
     */
    public void registerDevice() {
        // デバイス登録
        new VLDeviceRegisterTask(this).execute();
        // VID登録
        new VLVidRegisterTask(this).execute();
    }

    /**
     * 画面表示用パーセンテージを設定する。
     * @param dispPercent 画面表示用パーセンテージ
     */
    public synchronized void setDispPercent(final int dispPercent) {
        this.dispPercent = dispPercent;
        // Refreshing first draws the final percentage before the screen changes.
        refresh();
        if (this.dispPercent >= 100) {
            // Every call with 100 or more calls move() again.
            move();
        }
    }

    /**
     * ダウンロード最大回数を設定する。
     * @param maxDownloadCount ダウンロード最大回数
     */
    public void setMaxDownloadCount(final int maxDownloadCount) {
        // Must be set before the first addDownloadCount for the percentage to be meaningful.
        this.maxDownloadCount = maxDownloadCount;
    }
}
