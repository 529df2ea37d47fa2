package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.listener.VLHelpSettingClickListener;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLWebViewPref;

import java.util.ArrayList;
import java.util.List;

/**
 * ヘルプ・設定画面のアクティビティクラス.<p>
 * 本画面では、ヘルプ・FAQの閲覧、各種設定画面の表示を行う。<br>
 */
public abstract class VLHelpSettingActivity extends AbstractVLActivity {

    /** チェックされたボタン */
    private int selectedButton;

    static {
        // Runs once, when this class is first initialised, before any instance exists.
        UnityPlayerProxyActivitya.a();
    }

    /**
     * チェック有無を判断して"BGM"ボタンを作成する。
     * @return "BGM"ボタンDto
     */
    private VLViewButtonDto createButtonBgm() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonBgmId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            dto.setDrawable(getButtonBgmOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonBgmOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_SETTING_BGM.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * チェック有無を判断して"FAQ"ボタンを作成する。
     * @return "FAQ"ボタンDto
     */
    private VLViewButtonDto createButtonFaq() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonFaqId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule as the BGM button. FAQ is also the button selected by create().
            dto.setDrawable(getButtonFaqOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonFaqOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_HELP_FAQ.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * チェック有無を判断して"HOWTO"ボタンを作成する。
     * @return "HOWTO"ボタンDto
     */
    private VLViewButtonDto createButtonHowto() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonHowtoId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule as the other buttons. The HOWTO page comes from VLCgi.
            dto.setDrawable(getButtonHowtoOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonHowtoOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_HELP_HOWTO.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * チェック有無を判断して"お問い合わせ"ボタンを作成する。
     * @return "お問い合わせ"ボタンDto
     */
    private VLViewButtonDto createButtonInq() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonInqId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule. The inquiry page URL comes from the application context, not
            // from VLCgi.
            dto.setDrawable(getButtonInqOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonInqOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLKoiApp.getContext().getInquireUrl()));
        }
        return dto;
    }

    /**
     * 各ボタンを作成する。
     * @return ボタンDto
     */
    private List<VLViewButtonDto> createButtonList() {
        final List<VLViewButtonDto> list = new ArrayList<VLViewButtonDto>();
        // 戻るボタン
        list.add(createButtonReturn());
        // FAQボタン
        list.add(createButtonFaq());
        // HOWTOボタン
        list.add(createButtonHowto());
        // お問い合わせボタン
        list.add(createButtonInq());
        // お引き継ぎボタン
        list.add(createButtonTransfer());
        // ユーザネーム変更ボタン
        list.add(createButtonName());
        // メールアドレス変更ボタン
        list.add(createButtonMail());
        // BGMボタン
        list.add(createButtonBgm());
        return list;
    }

    /**
     * チェック有無を判断して"メールアドレス変更"ボタンを作成する。
     * @return "メールアドレス変更"ボタンDto
     */
    private VLViewButtonDto createButtonMail() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonMailId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule as the other buttons. The mail change page comes from VLCgi.
            dto.setDrawable(getButtonMailOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonMailOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_SETTING_MAIL.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * チェック有無を判断して"ユーザネーム変更"ボタンを作成する。
     * @return "ユーザネーム変更"ボタンDto
     */
    private VLViewButtonDto createButtonName() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonNameId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule as the other buttons. The user name change page comes from
            // VLCgi.
            dto.setDrawable(getButtonNameOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonNameOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_SETTING_NAME.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * "戻る"ボタンを作成する。
     * @return "戻る"ボタンDto
     */
    private VLViewButtonDto createButtonReturn() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonReturnId());
        // The return button never takes part in selection. It always keeps its image and listeners
        // and goes to home.
        dto.setDrawable(getButtonReturnDrawable());
        dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
        dto.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.HOME));
        return dto;
    }

    /**
     * チェック有無を判断して"お引き継ぎ"ボタンを作成する。
     * @return "お引き継ぎ"ボタンDto
     */
    private VLViewButtonDto createButtonTransfer() {
        final VLViewButtonDto dto = new VLViewButtonDto();
        dto.setId(getButtonTransferId());

        // チェック判定
        if (dto.getId() == selectedButton) {
            // Same selection rule as the other buttons. The transfer page comes from VLCgi.
            dto.setDrawable(getButtonTransferOnDrawable());
            dto.setOnTouchListener(null);
            dto.setOnClickListener(null);
        } else {
            dto.setDrawable(getButtonTransferOffDrawable());
            dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
            dto.setOnClickListener(new VLHelpSettingClickListener(this, VLSound.SE_SELECT,
                    VLCgi.VIEW_SETTING_TRANSFER.getUrlWithParam()));
        }
        return dto;
    }

    /**
     * 内部WEBビューを作成する。
     * @return 内部WEBビューDto
     */
    private VLInternalWebViewDto createInternalWebView() {
        // The internal web view pairs a close button with its own web view area. The IDs must
        // differ from the main web view's.
        final VLInternalWebViewDto dto = new VLInternalWebViewDto();
        dto.setId(getInternalWebViewId());
        // 内部WEBビューを閉じるボタン
        dto.setCloseButtonId(getButtonCloseId());
        dto.setCloseButtonDrawable(getButtonCloseDrawable());
        // 内部WEBビュー領域
        dto.setWebViewDto(createSubWebView());
        return dto;
    }

    /**
     * 内部WEBビュー領域を作成する。<p>
     * 内部WEBビュー有無、ローディング画像の指定等を行う。<br>
     * @return 内部WEBビュー領域Dto
     */
    private VLViewWebViewDto createSubWebView() {
        final VLViewWebViewDto dto = new VLViewWebViewDto();
        dto.setId(getSubWebViewId());
        // 縦方向のスクロールバーを表示
        dto.setVerticalScrollBarEnabled(true);
        // フォーカス制御
        dto.setFocus(View.FOCUS_DOWN);
        // ローディング画像
        dto.setLoadingImageId(getSubWebViewLoadingId());
        // 内部WEBビュー指定
        dto.setInternalWebView(true);
        return dto;
    }

    /**
     * WEBビューを作成する。<p>
     * ローディング画像の指定を行う。<br>
     * @return WEBビューDto
     */
    private VLViewWebViewDto createWebView() {
        final VLViewWebViewDto dto = new VLViewWebViewDto();
        dto.setId(getWebViewId());
        // ローディング画像
        dto.setLoadingImageId(getWebViewLoadingId());
        return dto;
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
     */
    @Override
    public void create(final Bundle bundle) {
        // ヘルプ・設定で初期表示されるボタンを指定
        selectedButton = getButtonFaqId();
        // 初期表示ページのURLを指定
        VLWebViewPref.setWebViewUrl(VLCgi.VIEW_HELP_FAQ.getUrlWithParam());
    }

    /**
     * BGMボタンIDを取得する。
     * @return BGMボタンID
     */
    protected abstract int getButtonBgmId();

    /**
     * 未選択時のBGMボタン画像を取得する。
     * @return 未選択時のBGMボタン画像
     */
    protected abstract int getButtonBgmOffDrawable();

    /**
     * 選択時のBGMボタン画像を取得する。
     * @return 選択時のBGMボタン画像
     */
    protected abstract int getButtonBgmOnDrawable();

    /**
     * 内部WEBビューを閉じるボタンの画像を取得する。
     * @return 内部WEBビューを閉じるボタンの画像
     */
    protected abstract int getButtonCloseDrawable();

    /**
     * 内部WEBビューを閉じるボタンのIDを取得する。
     * @return 内部WEBビューを閉じるボタンのID
     */
    protected abstract int getButtonCloseId();

    /**
     * FAQボタンIDを取得する。
     * @return FAQボタンID
     */
    protected abstract int getButtonFaqId();

    /**
     * 未選択時のFAQボタン画像を取得する。
     * @return 未選択時のFAQボタン画像
     */
    protected abstract int getButtonFaqOffDrawable();

    /**
     * 選択時のFAQボタン画像を取得する。
     * @return 選択時のFAQボタン画像
     */
    protected abstract int getButtonFaqOnDrawable();

    /**
     * HOWTOボタンIDを取得する。
     * @return HOWTOボタンID
     */
    protected abstract int getButtonHowtoId();

    /**
     * 未選択時のHOWTOボタン画像を取得する。
     * @return 未選択時のHOWTOボタン画像
     */
    protected abstract int getButtonHowtoOffDrawable();

    /**
     * 選択時のHOWTOボタン画像を取得する。
     * @return 選択時のHOWTOボタン画像
     */
    protected abstract int getButtonHowtoOnDrawable();

    /**
     * お問い合わせボタンIDを取得する。
     * @return お問い合わせボタンID
     */
    protected abstract int getButtonInqId();

    /**
     * 未選択時のお問い合わせボタン画像を取得する。
     * @return 未選択時のお問い合わせボタン画像
     */
    protected abstract int getButtonInqOffDrawable();

    /**
     * 選択時のお問い合わせボタン画像を取得する。
     * @return 選択時のお問い合わせボタン画像
     */
    protected abstract int getButtonInqOnDrawable();

    /**
     * メールアドレス変更ボタンIDを取得する。
     * @return メールアドレス変更ボタンID
     */
    protected abstract int getButtonMailId();

    /**
     * 未選択時のメールアドレス変更ボタン画像を取得する。
     * @return 未選択時のメールアドレス変更ボタン画像
     */
    protected abstract int getButtonMailOffDrawable();

    /**
     * 選択時のメールアドレス変更ボタン画像を取得する。
     * @return 選択時のメールアドレス変更ボタン画像
     */
    protected abstract int getButtonMailOnDrawable();

    /**
     * ユーザネーム変更ボタンIDを取得する。
     * @return ユーザネーム変更ボタンID
     */
    protected abstract int getButtonNameId();

    /**
     * 未選択時のユーザネーム変更ボタン画像を取得する。
     * @return 未選択時のユーザネーム変更ボタン画像
     */
    protected abstract int getButtonNameOffDrawable();

    /**
     * 選択時のユーザネーム変更ボタン画像を取得する。
     * @return 選択時のユーザネーム変更ボタン画像
     */
    protected abstract int getButtonNameOnDrawable();

    /**
     * "戻る"ボタンの画像を取得する。
     * @return "戻る"ボタンの画像
     */
    protected abstract int getButtonReturnDrawable();

    /**
     * "戻る"ボタンのIDを取得する。
     * @return "戻る"ボタンのID
     */
    protected abstract int getButtonReturnId();

    /**
     * お引き継ぎボタンIDを取得する。
     * @return お引き継ぎボタンID
     */
    protected abstract int getButtonTransferId();

    /**
     * 未選択時のお引き継ぎボタン画像を取得する。
     * @return 未選択時のお引き継ぎボタン画像
     */
    protected abstract int getButtonTransferOffDrawable();

    /**
     * 選択時のお引き継ぎボタン画像を取得する。
     * @return 選択時のお引き継ぎボタン画像
     */
    protected abstract int getButtonTransferOnDrawable();

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#getInternalWebViewDto()
     */
    @Override
    protected VLInternalWebViewDto getInternalWebViewDto() {
        // A new DTO is built on every call.
        return createInternalWebView();
    }

    /**
     * 内部WEBビューIDを取得する。
     * @return 内部WEBビューID
     */
    protected abstract int getInternalWebViewId();

    /**
     * 内部WEBビュー領域のIDを取得する。
     * @return 内部WEBビュー領域ID
     */
    protected abstract int getSubWebViewId();

    /**
     * 内部WEBビュー領域のローディング画像IDを取得する。
     * @return 内部WEBビュー領域のローディング画像ID
     */
    protected abstract int getSubWebViewLoadingId();

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
     */
    @Override
    protected List<VLViewDto> getViewDtoList() {
        final List<VLViewDto> list = new ArrayList<VLViewDto>();
        // 各ボタン
        list.addAll(createButtonList());
        // WEBビュー
        list.add(createWebView());
        return list;
    }

    /**
     * WEBビューIDを取得する。
     * @return WEBビューID
     */
    protected abstract int getWebViewId();

    /**
     * WEBビューのローディング画像IDを取得する。
     * @return WEBビューのローディング画像ID
     */
    protected abstract int getWebViewLoadingId();

    /**
     * ヘルプ・設定の各ボタンのチェック有無を切り替える。
     * @param view ボタンView
     */
    public void selectButton(final View view) {
        // A button counts as selected only if its ID equals this view's ID. Any other ID leaves
        // every button unselected and clickable.
        selectedButton = view.getId();
        refresh();
    }
}
