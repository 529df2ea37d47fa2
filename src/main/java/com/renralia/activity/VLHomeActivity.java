package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.dialog.VLCommonWebSiteDialog;
import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.activity.listener.VLCommonClickDialogListener;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.listener.VLHomeClickCampaignListener;
import com.renralia.activity.listener.VLHomeClickMoveExtraListener;
import com.renralia.activity.listener.VLHomeClickNewsListener;
import com.renralia.activity.listener.VLHomeClickNextStoryListener;
import com.renralia.activity.listener.VLHomeClickPopCloseListener;
import com.renralia.activity.listener.VLHomeClickStorySelectListener;
import com.renralia.activity.listener.VLHomeClickTutorialPrologueListener;
import com.renralia.activity.listener.VLHomeClickTutorialSkipListener;
import com.renralia.activity.listener.VLHomeClickTutorialStoryListener;
import com.renralia.activity.task.VLHomeCreateTask;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.define.VLWebViewParam;
import com.renralia.dto.VLHomeDto;
import com.renralia.dto.VLHomeLeadDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;
import com.renralia.dto.VLViewTextDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ホーム画面のアクティビティクラス.<p>
 * ホームCGIの情報(VLHomeCreateTask)から次話ボタン・エクストラボタン等を表示し、<br>
 * リード画像・ポップアップバナー・お知らせ/キャンペーン(内部Webページ)・チュートリアルを制御する。
 */
public abstract class VLHomeActivity extends AbstractVLActivity {

	/** ホームDTO(取得前はnull) */
	private VLHomeDto homeDto;

	/** 新リード画像(取得前はnull) */
	private VLHomeLeadDto leadNewDto;

	/** 旧リード画像(取得前はnull) */
	private VLHomeLeadDto leadOldDto;

	/** ポップアップバナー(表示中のみ) */
	private VLHomeLeadDto leadPopDto;

	static {
		UnityPlayerProxyActivitya.a();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
	 */
	@Override
	protected void create(final Bundle bundle) {
		// エクストラ選択の状態を初期化
		VLExtraSelectPref.clear();
		// ホーム情報の取得
		new VLHomeCreateTask(this).execute();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getBgm()
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// 背景
		final VLViewImageDto bg = new VLViewImageDto();
		bg.setId(getImageBgId());
		bg.setDrawable(getImageBgDrawable());
		list.add(bg);
		// お知らせボタン
		list.add(createButton(getButtonNewsId(), 0, new VLHomeClickNewsListener(this, VLSound.SE_SELECT)));
		// キャンペーンボタン
		final VLViewButtonDto campaign = createButton(getButtonCampaignId(), 0,
				new VLHomeClickCampaignListener(this, VLSound.SE_SELECT));
		// Hidden until home data arrives and whenever the campaign display flag is off.
		if (homeDto == null || !homeDto.isCampaignDisplayFlag()) {
			campaign.invisible();
		}
		list.add(campaign);
		// 次話ボタン・次話のシーン名
		list.add(createButtonNext());
		list.add(createTextNext());
		// ストーリー選択ボタン
		list.add(createButton(getButtonStorySelectId(), getButtonStorySelectDrawable(),
				new VLHomeClickStorySelectListener(this, VLSound.SE_SELECT, VLView.STORY_SELECT)));
		// エクストラボタン
		list.add(createButtonExtra());
		// ヘルプ・設定ボタン
		list.add(createButton(getButtonHelpId(), getButtonHelpDrawable(),
				new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.SETTING)));
		// リード画像
		list.add(createButtonLead(getButtonEachLinkNewId(), leadNewDto));
		list.add(createButtonLead(getButtonEachLinkOldId(), leadOldDto));
		// チュートリアル
		list.addAll(createTutorial());
		// お知らせ・キャンペーン(内部Webページ)
		list.add(getInternalWebViewDto());
		// ポップアップバナー
		list.addAll(createPopupBanner());
		return list;
	}

	/**
	 * ボタンを作成する。<br>
	 * チュートリアル中・ポップアップ表示中は表示のみ(非活性)とする。
	 *
	 * @param id ボタンID
	 * @param drawable ボタン画像
	 * @param listener 押下時のリスナー
	 * @return ボタンDto
	 */
	private VLViewButtonDto createButton(final int id, final int drawable, final AbstractVLOnClickListener listener) {
		final VLViewButtonDto dto = new VLViewButtonDto();
		dto.setId(id);
		dto.setDrawable(drawable);
		setListener(dto, listener);
		return dto;
	}

	/**
	 * 活性状態であればボタンにリスナーを設定する。
	 *
	 * @param dto ボタンDto
	 * @param listener 押下時のリスナー(nullの場合は設定しない)
	 */
	private void setListener(final VLViewButtonDto dto, final AbstractVLOnClickListener listener) {
		// Listeners are also cleared explicitly, because the lead DTOs are reused across
		// refreshes. Without this, a lead button would keep listeners set while buttons were
		// enabled.
		if (listener != null && isButtonEnabled()) {
			dto.setOnTouchListener(new VLCommonTouchButtonListener(this, dto));
			dto.setOnClickListener(listener);
		} else {
			dto.setOnTouchListener(null);
			dto.setOnClickListener(null);
		}
	}

	/**
	 * ホーム画面のボタンが押せるか(チュートリアル中・ポップアップ表示中は押せない)
	 *
	 * @return 押せる場合はtrue
	 */
	private boolean isButtonEnabled() {
		// Any one of three states disables every button built through setListener: the home
		// tutorial flag, the shared popup state, or an open popup banner (leadPopDto non-null).
		return !VLTutorialPref.isTutorialHomeFlag() && !isPopup() && leadPopDto == null;
	}

	/**
	 * 次話ボタンを作成する。
	 *
	 * @return 次話ボタンDto
	 */
	private VLViewButtonDto createButtonNext() {
		// Before home data arrives, the button is built without a listener and hidden, since the
		// next-story listener needs homeDto.
		if (homeDto == null) {
			final VLViewButtonDto dto = createButton(getButtonNextId(), getButtonNextDrawable(), null);
			dto.invisible();
			return dto;
		}
		return createButton(getButtonNextId(), getButtonNextDrawable(),
				new VLHomeClickNextStoryListener(this, VLSound.SE_SELECT, homeDto));
	}

	/**
	 * 次話のシーン名を作成する。
	 *
	 * @return 次話のシーン名Dto
	 */
	private VLViewTextDto createTextNext() {
		final VLViewTextDto dto = new VLViewTextDto();
		dto.setId(getTextNextId());
		if (homeDto == null) {
			dto.invisible();
		} else {
			dto.setText(homeDto.getScenarioName());
		}
		return dto;
	}

	/**
	 * エクストラボタンを作成する。<br>
	 * エクストラ非表示の場合は準備中の画像(押下不可)とする。
	 *
	 * @return エクストラボタンDto
	 */
	private VLViewButtonDto createButtonExtra() {
		if (homeDto == null) {
			final VLViewButtonDto dto = createButton(getButtonExtraId(), getButtonExtraDrawable(), null);
			dto.invisible();
			return dto;
		}
		// With extra turned off, the coming-soon image is shown with no listener.
		if (!homeDto.isExtraDisplayFlag()) {
			return createButton(getButtonExtraId(), getButtonExtraComingSoonDrawable(), null);
		}
		return createButton(getButtonExtraId(), getButtonExtraDrawable(),
				new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.EXTRA_SELECT));
	}

	/**
	 * リード画像ボタンを作成する。<br>
	 * 画像の取得前は非表示とする。
	 *
	 * @param id ボタンID
	 * @param leadDto 取得したリード画像(取得前はnull)
	 * @return リード画像ボタンDto
	 */
	private VLViewButtonDto createButtonLead(final int id, final VLHomeLeadDto leadDto) {
		if (leadDto == null) {
			final VLViewButtonDto dto = new VLViewButtonDto();
			dto.setId(id);
			dto.invisible();
			return dto;
		}
		// The stored lead DTO itself is returned, and its listeners are reset on every refresh
		// from the current button state.
		setListener(leadDto, createLeadListener(leadDto.getLeadUrl()));
		return leadDto;
	}

	/**
	 * リード画像押下時のリスナーを作成する。<br>
	 * http(s)のURLは外部サイト表示確認ダイアログ、URLスキームはview_nameの画面へ遷移する。
	 * (エクストラ選択画面へはgstory_type_idのストーリー詳細を表示する)
	 *
	 * @param leadUrl リード画像のURL
	 * @return リスナー(URLがない、又は遷移先がない場合はnull)
	 */
	private AbstractVLOnClickListener createLeadListener(final String leadUrl) {
		// Order of checks: an empty URL gives no listener, and an http(s) link opens the site
		// confirmation dialog. Otherwise view_name selects the screen. EXTRA_SELECT is tested
		// before null so it gets the story-id listener; an unknown view_name gives no listener.
		// For example, view_name naming EXTRA_SELECT with gstory_type_id "12" moves to extra
		// select with "12".
		if (leadUrl == null || leadUrl.length() == 0) {
			return null;
		}
		if (VLStringUtil.isHttpLink(leadUrl)) {
			return new VLCommonClickDialogListener(this, VLSound.SE_SELECT, new VLCommonWebSiteDialog(this, leadUrl));
		}
		final Map<VLWebViewParam, String> param = VLStringUtil.splitParam(leadUrl);
		final VLView view = VLView.getActivityByName(param.get(VLWebViewParam.VIEW_NAME));
		if (view == VLView.EXTRA_SELECT) {
			return new VLHomeClickMoveExtraListener(this, VLSound.SE_SELECT, view, param.get(VLWebViewParam.GSTORY_TYPE_ID));
		}
		if (view == null) {
			return null;
		}
		return new VLCommonClickMoveListener(this, VLSound.SE_SELECT, view);
	}

	/**
	 * チュートリアル(ガイド画像・プロローグボタン・ストーリー選択ボタン・スキップボタン)を作成する。
	 *
	 * @return チュートリアルのDtoリスト
	 */
	private List<VLViewDto> createTutorial() {
		final boolean prologue = VLTutorialPref.isTutorialHomePrologueFlag();
		final boolean story = VLTutorialPref.isTutorialHomeStoryFlag();
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// ガイド画像
		final VLViewImageDto guide = new VLViewImageDto();
		guide.setId(getImageGuideId());
		guide.setDrawable(prologue ? getImageGuidePrologueDrawable() : getImageGuideStoryDrawable());
		// プロローグボタン
		final VLViewButtonDto prologueButton = new VLViewButtonDto();
		prologueButton.setId(getButtonPrologueId());
		prologueButton.setDrawable(getButtonPrologueDrawable());
		// ストーリー選択ボタン
		final VLViewButtonDto storyButton = new VLViewButtonDto();
		storyButton.setId(getButtonTutorialStoryId());
		storyButton.setDrawable(getButtonTutorialStoryDrawable());
		// スキップボタン
		final VLViewButtonDto skip = new VLViewButtonDto();
		skip.setId(getButtonTutorialSkipId());
		skip.setDrawable(getButtonTutorialSkipDrawable());

		// The tutorial buttons set their listeners directly and bypass isButtonEnabled, so they
		// can be pressed while the tutorial disables every other button. The prologue button also
		// needs homeDto because its listener takes it.
		if (prologue && homeDto != null) {
			prologueButton.setOnTouchListener(new VLCommonTouchButtonListener(this, prologueButton));
			prologueButton.setOnClickListener(new VLHomeClickTutorialPrologueListener(this, VLSound.SE_SELECT, homeDto));
		} else {
			prologueButton.invisible();
		}
		if (story) {
			storyButton.setOnTouchListener(new VLCommonTouchButtonListener(this, storyButton));
			storyButton.setOnClickListener(new VLHomeClickTutorialStoryListener(this, VLSound.SE_SELECT, VLView.STORY_SELECT));
		} else {
			storyButton.invisible();
		}
		// The skip button shows while either tutorial step is active. With both flags off, the
		// guide and skip are hidden; the guide still gets the story image, but it is invisible.
		if (prologue || story) {
			skip.setOnTouchListener(new VLCommonTouchButtonListener(this, skip));
			skip.setOnClickListener(new VLHomeClickTutorialSkipListener(this, VLSound.SE_SELECT));
		} else {
			guide.invisible();
			skip.invisible();
		}
		// All four entries are always added, hidden when unused, so their ids are present in the
		// list on every refresh.
		list.add(guide);
		list.add(prologueButton);
		list.add(storyButton);
		list.add(skip);
		return list;
	}

	/**
	 * ポップアップバナー(枠・リード画像・テキスト・閉じるボタン)を作成する。<br>
	 * 画像の取得前、又は閉じた後は枠ごと非表示とする。
	 *
	 * @return ポップアップバナーのDtoリスト
	 */
	private List<VLViewDto> createPopupBanner() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		final VLViewDto popup = new VLViewDto();
		popup.setId(getPopupBannerId());
		list.add(popup);
		// With no banner, only the frame is returned, marked gone; the image, text and close
		// entries are not built.
		if (leadPopDto == null) {
			popup.gone();
			return list;
		}
		// リード画像
		final AbstractVLOnClickListener listener = createLeadListener(leadPopDto.getLeadUrl());
		// Touch feedback is added only when there is a listener. The click listener is set even
		// when null, so the reused banner DTO does not keep one from an earlier refresh.
		if (listener != null) {
			leadPopDto.setOnTouchListener(new VLCommonTouchButtonListener(this, leadPopDto));
		}
		leadPopDto.setOnClickListener(listener);
		list.add(leadPopDto);
		// テキスト
		final VLViewTextDto text = new VLViewTextDto();
		text.setId(getTextPopupBannerId());
		text.setText(leadPopDto.getLeadTxt());
		list.add(text);
		// 閉じるボタン
		final VLViewButtonDto close = new VLViewButtonDto();
		close.setId(getButtonPopupCloseId());
		close.setDrawable(getButtonPopupCloseDrawable());
		close.setOnTouchListener(new VLCommonTouchButtonListener(this, close));
		// The close button sets its listeners directly rather than through setListener. A shown
		// banner makes isButtonEnabled false, so going through setListener would leave the banner
		// impossible to close.
		close.setOnClickListener(new VLHomeClickPopCloseListener(this, VLSound.SE_RETURN));
		list.add(close);
		return list;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getInternalWebViewDto()
	 */
	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		final VLInternalWebViewDto dto = new VLInternalWebViewDto();
		dto.setId(getInternalWebViewId());
		dto.setCloseButtonId(getButtonCloseId());
		dto.setCloseButtonDrawable(getButtonCloseDrawable());
		// お知らせ・キャンペーンのWebView
		final VLViewWebViewDto webView = new VLViewWebViewDto();
		webView.setId(getWebViewId());
		webView.setVerticalScrollBarEnabled(true);
		webView.setFocus(View.FOCUS_DOWN);
		webView.setLoadingImageId(getWebViewLoadingId());
		webView.setInternalWebView(true);
		dto.setWebViewDto(webView);
		return dto;
	}

	/**
	 * ホーム情報を設定し、画面を更新する。
	 *
	 * @param homeDto ホームDTO
	 */
	public void setHomeDto(final VLHomeDto homeDto) {
		this.homeDto = homeDto;
		refresh();
	}

	/**
	 * 取得したリード画像(又はポップアップバナー)を設定し、画面を更新する。
	 *
	 * @param leadDto リード画像(IDと画像を設定済み)
	 */
	public void setLeadDto(final VLHomeLeadDto leadDto) {
		// The DTO is routed by the id already set on it. An id matching none of the three is
		// ignored, but refresh still runs.
		final int id = leadDto.getId();
		if (id == getButtonEachLinkPopId()) {
			leadPopDto = leadDto;
		} else if (id == getButtonEachLinkNewId()) {
			leadNewDto = leadDto;
		} else if (id == getButtonEachLinkOldId()) {
			leadOldDto = leadDto;
		}
		refresh();
	}

	/**
	 * ポップアップバナーを閉じる。<br>
	 * 未表示のお知らせがあれば続けて表示する。
	 */
	public void closePopupBanner() {
		// The banner is cleared and the screen refreshed first, so the buttons are enabled again.
		// Then, if the news display flag is set, news is shown once and the flag reset.
		leadPopDto = null;
		refresh();
		if (VLWebViewPref.isNewsDisplayFlag()) {
			dispNews();
			VLWebViewPref.setNewsDisplayFlag(false);
		}
	}

	/**
	 * お知らせを内部Webページに表示する。
	 */
	public void dispNews() {
		// The URL is stored before the display flag is raised.
		VLWebViewPref.setInternalWebViewUrl(VLCgi.VIEW_NEWS.getUrlWithParam());
		setInternalWebViewDisplayFlag(true);
	}

	/**
	 * キャンペーンを内部Webページに表示する。
	 */
	public void dispCampaign() {
		VLWebViewPref.setInternalWebViewUrl(VLCgi.VIEW_CAMPAIGN.getUrlWithParam());
		setInternalWebViewDisplayFlag(true);
	}

	/** GETTER ポップアップバナーのリード画像ID */
	public abstract int getButtonEachLinkPopId();

	/** GETTER 新リード画像ID */
	public abstract int getButtonEachLinkNewId();

	/** GETTER 旧リード画像ID */
	public abstract int getButtonEachLinkOldId();

	/** GETTER 背景ID */
	protected abstract int getImageBgId();

	/** GETTER 背景画像 */
	protected abstract int getImageBgDrawable();

	/** GETTER お知らせボタンID */
	protected abstract int getButtonNewsId();

	/** GETTER キャンペーンボタンID */
	protected abstract int getButtonCampaignId();

	/** GETTER 次話ボタンID */
	protected abstract int getButtonNextId();

	/** GETTER 次話ボタン画像 */
	protected abstract int getButtonNextDrawable();

	/** GETTER 次話のシーン名ID */
	protected abstract int getTextNextId();

	/** GETTER ストーリー選択ボタンID */
	protected abstract int getButtonStorySelectId();

	/** GETTER ストーリー選択ボタン画像 */
	protected abstract int getButtonStorySelectDrawable();

	/** GETTER エクストラボタンID */
	protected abstract int getButtonExtraId();

	/** GETTER エクストラボタン画像 */
	protected abstract int getButtonExtraDrawable();

	/** GETTER エクストラボタン画像(準備中) */
	protected abstract int getButtonExtraComingSoonDrawable();

	/** GETTER ヘルプ・設定ボタンID */
	protected abstract int getButtonHelpId();

	/** GETTER ヘルプ・設定ボタン画像 */
	protected abstract int getButtonHelpDrawable();

	/** GETTER チュートリアルのガイド画像ID */
	protected abstract int getImageGuideId();

	/** GETTER チュートリアルのガイド画像(プロローグ) */
	protected abstract int getImageGuidePrologueDrawable();

	/** GETTER チュートリアルのガイド画像(ストーリー選択) */
	protected abstract int getImageGuideStoryDrawable();

	/** GETTER チュートリアルのプロローグボタンID */
	protected abstract int getButtonPrologueId();

	/** GETTER チュートリアルのプロローグボタン画像 */
	protected abstract int getButtonPrologueDrawable();

	/** GETTER チュートリアルのストーリー選択ボタンID */
	protected abstract int getButtonTutorialStoryId();

	/** GETTER チュートリアルのストーリー選択ボタン画像 */
	protected abstract int getButtonTutorialStoryDrawable();

	/** GETTER チュートリアルのスキップボタンID */
	protected abstract int getButtonTutorialSkipId();

	/** GETTER チュートリアルのスキップボタン画像 */
	protected abstract int getButtonTutorialSkipDrawable();

	/** GETTER 内部WebページID(お知らせ・キャンペーン) */
	protected abstract int getInternalWebViewId();

	/** GETTER 内部WebページのWebViewID */
	protected abstract int getWebViewId();

	/** GETTER 内部Webページの読み込み中画像ID */
	protected abstract int getWebViewLoadingId();

	/** GETTER 内部Webページの閉じるボタンID */
	protected abstract int getButtonCloseId();

	/** GETTER 内部Webページの閉じるボタン画像 */
	protected abstract int getButtonCloseDrawable();

	/** GETTER ポップアップバナーID(枠) */
	protected abstract int getPopupBannerId();

	/** GETTER ポップアップバナーのテキストID */
	protected abstract int getTextPopupBannerId();

	/** GETTER ポップアップバナーの閉じるボタンID */
	protected abstract int getButtonPopupCloseId();

	/** GETTER ポップアップバナーの閉じるボタン画像 */
	protected abstract int getButtonPopupCloseDrawable();
}
