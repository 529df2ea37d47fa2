package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.listener.VLExtraSelectClickGenreListener;
import com.renralia.activity.task.VLExtraSelectCreateTask;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.define.VLExtraGenre;
import com.renralia.define.VLSound;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.dto.VLExtraSelectGenreDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLWebViewPref;

import java.util.ArrayList;
import java.util.List;

/**
 * エクストラ選択画面アクティビティ<br>
 * 　ジャンル別の作品一覧(SurfaceView)、作品の詳細(WebView)を表示する。<br>
 * 　※本クラスを継承して画面を制御する
 */
public abstract class VLExtraSelectActivity extends AbstractVLActivity {

	/** エクストラ選択DTO */
	private VLExtraSelectDto extraDto;

	static {
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * 作成処理
	 * @param bundle 前に保存した状態を含むBundle
	 */
	@Override
	public void create(final Bundle bundle) {
		// エクストラデータ作成処理
		new VLExtraSelectCreateTask(this).execute();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getBgm()
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/** GETTER */
	public VLExtraSelectDto getExtraDto() {
		return extraDto;
	}

	/**
	 * エクストラ選択DTOを設定します。<br>
	 * 　引数ＤＴＯを保存し、設定データを入れる為に更新を行います。
	 * @param extraDto エクストラ選択DTO
	 */
	public void setExtraDto(final VLExtraSelectDto extraDto) {
		// extraDto is stored before refresh() because every builder below reads the field, so the
		// reverse order would draw the screen with the old data.
		this.extraDto = extraDto;
		// After the create task delivers data, this refresh is the first one with a non-null
		// extraDto, so it is when the list, detail and payment and sub-genre states first appear.
		refresh();
	}

	/**
	 * UrlをUrl保存先へ設定・webviewを表示します。
	 * @param webViewUrl ＷｅｂＶｉｅｗのＵｒｌ
	 */
	public void setWebViewUrl(final String webViewUrl) {
		// The URL is stored before the display flag is raised, in the same order as dispNews and
		// dispCampaign on the home screen.
		VLWebViewPref.setInternalWebViewUrl(webViewUrl);
		setInternalWebViewDisplayFlag(true);
	}

	/**
	 * 詳細を閉じて一覧を表示します。
	 */
	public void dispList() {
		// Only the detail story is cleared here; the selected genre and start position are kept.
		VLExtraSelectPref.setDetailStory(null);
		refresh();
	}

	/**
	 * ジャンルを選択して一覧を表示します。(一覧の表示位置は左端に戻す)
	 * @param genre ジャンル
	 */
	public void dispList(final VLExtraGenre genre) {
		// Changing genre also resets the horizontal start position to 0, so the new list opens at
		// its left end; dispList() then clears any open detail.
		VLExtraSelectPref.setExtraGenre(genre);
		VLExtraSelectPref.setStartPositionX(0);
		dispList();
	}

	/**
	 * 作品の詳細を表示します。
	 * @param gstoryTypeId ストーリータイプID
	 */
	public void dispDetail(final String gstoryTypeId) {
		// Genre and start position are left as they are, so a later dispList() goes back to the
		// same genre and place in the list.
		VLExtraSelectPref.setDetailStory(gstoryTypeId);
		refresh();
	}

	/**
	 * Viewリストを提供します。
	 * @return Viewリスト
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		// The list is rebuilt from the current field and prefs on each call. extraDto is null
		// until the create task sets it, and each builder handles that case.
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// 詳細
		list.add(createWebViewDetail());
		// ジャンルボタンの背景
		list.add(createImageButtonBg());
		// ジャンルボタン
		list.add(createButtonGenre(getButtonPopularId(), VLExtraGenre.POPULAR,
				getButtonPopularDrawable(), getButtonPopularOnDrawable()));
		list.add(createButtonGenre(getButtonAllId(), VLExtraGenre.ALL,
				getButtonAllDrawable(), getButtonAllOnDrawable()));
		list.add(createButtonPayment());
		list.add(createButtonSubGenre(getButtonSubGenre1Id(), VLExtraGenre.SUB_GENRE_1));
		list.add(createButtonSubGenre(getButtonSubGenre2Id(), VLExtraGenre.SUB_GENRE_2));
		list.add(createButtonSubGenre(getButtonSubGenre3Id(), VLExtraGenre.SUB_GENRE_3));
		list.add(createButtonSubGenre(getButtonSubGenre4Id(), VLExtraGenre.SUB_GENRE_4));
		// 一覧(SurfaceView)
		list.add(createExtraSelect());
		return list;
	}

	/**
	 * 詳細のWebViewを生成します。詳細表示時のみ表示します。
	 * @return 詳細WebViewDto
	 */
	private VLViewWebViewDto createWebViewDetail() {
		final VLViewWebViewDto viewDto = new VLViewWebViewDto();
		viewDto.setId(getWebViewDetailId());
		viewDto.setVerticalScrollBarEnabled(true);
		// 未設定時、非表示状態
		if (extraDto == null) {
			viewDto.gone();
		// 一覧表示時、非表示状態
		} else if (!VLExtraSelectPref.isDetailFlag()) {
			viewDto.gone();
		// 上記以外
		} else {
			// 詳細のURL設定
			VLWebViewPref.setWebViewUrl(VLCgi.VIEW_EXTRA_DETAIL.getUrlWithParam());
			viewDto.visible();
		}
		return viewDto;
	}

	/**
	 * ジャンルボタンの背景を生成します。
	 * @return ジャンルボタンの背景ViewDto
	 */
	private VLViewImageDto createImageButtonBg() {
		final VLViewImageDto viewDto = new VLViewImageDto();
		viewDto.setId(getImageButtonBgId());
		viewDto.setDrawable(getImageButtonBgDrawable());
		return viewDto;
	}

	/**
	 * ジャンルボタンを生成します。(選択中のジャンルは選択画像で、押下不可)
	 * @param id ボタンID
	 * @param genre ジャンル
	 * @param drawable 未選択時の画像
	 * @param onDrawable 選択時の画像
	 * @return ジャンルボタンViewDto
	 */
	private VLViewButtonDto createButtonGenre(final int id, final VLExtraGenre genre, final int drawable,
			final int onDrawable) {
		final VLViewButtonDto viewDto = new VLViewButtonDto();
		viewDto.setId(id);
		// 選択中
		if (VLExtraSelectPref.getExtraGenre() == genre) {
			viewDto.setDrawable(onDrawable);
		// 上記以外
		} else {
			viewDto.setDrawable(drawable);
			setGenreListener(viewDto, genre);
		}
		return viewDto;
	}

	/**
	 * 有料話ボタンを生成します。(有料話がない場合は準備中の画像で、押下不可)
	 * @return 有料話ボタンViewDto
	 */
	private VLViewButtonDto createButtonPayment() {
		final VLViewButtonDto viewDto = new VLViewButtonDto();
		viewDto.setId(getButtonPaymentId());
		// 選択中
		if (VLExtraSelectPref.getExtraGenre() == VLExtraGenre.PAYMENT) {
			viewDto.setDrawable(getButtonPaymentOnDrawable());
		// 有料話なし
		} else if (extraDto == null || extraDto.getList(VLExtraGenre.PAYMENT).isEmpty()) {
			viewDto.setDrawable(getButtonPaymentCsDrawable());
		// 上記以外
		} else {
			viewDto.setDrawable(getButtonPaymentDrawable());
			setGenreListener(viewDto, VLExtraGenre.PAYMENT);
		}
		return viewDto;
	}

	/**
	 * サブジャンルボタンを生成します。画像はサーバから取得したファイルです。<br>
	 * 　(作品がない場合は準備中の画像で押下不可、ジャンルがない場合は非表示)
	 * @param id ボタンID
	 * @param genre サブジャンル
	 * @return サブジャンルボタンViewDto
	 */
	private VLViewButtonDto createButtonSubGenre(final int id, final VLExtraGenre genre) {
		final VLViewButtonDto viewDto = new VLViewButtonDto();
		viewDto.setId(id);
		// Sub-genre buttons exist only when the data has a genre DTO for them; with no data or no
		// DTO they are invisible. Because genreDto is checked first, extraDto is known to be
		// non-null in the branches below that call extraDto.getList.
		final VLExtraSelectGenreDto genreDto = extraDto == null ? null : extraDto.getGenreDto(genre);
		// ジャンルなし、非表示状態
		if (genreDto == null) {
			viewDto.invisible();
		// 選択中
		} else if (VLExtraSelectPref.getExtraGenre() == genre) {
			viewDto.setFileName(genreDto.getOnImageFileName());
		// 作品なし
		} else if (extraDto.getList(genre).isEmpty()) {
			viewDto.setFileName(genreDto.getCsImageFileName());
		// 上記以外
		} else {
			viewDto.setFileName(genreDto.getImageFileName());
			setGenreListener(viewDto, genre);
		}
		return viewDto;
	}

	/**
	 * ジャンルボタンにリスナーを設定します。(ポップアップ表示中は押下不可)
	 * @param viewDto ボタンViewDto
	 * @param genre ジャンル
	 */
	private void setGenreListener(final VLViewButtonDto viewDto, final VLExtraGenre genre) {
		// While a popup is shown, no listeners are attached, so genre buttons still draw but
		// cannot be pressed.
		if (!isPopup()) {
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLExtraSelectClickGenreListener(this, VLSound.SE_SELECT, genre));
		}
	}

	/**
	 * 一覧(SurfaceView)のViewDtoを生成します。<br>
	 * 　データ取得前とポップアップ表示中は非表示(SurfaceViewは最前面に描画されるため)
	 * @return 一覧ViewDto
	 */
	private VLViewDto createExtraSelect() {
		final VLViewDto viewDto = new VLViewDto();
		viewDto.setId(getExtraSelectId());
		// 未設定時、非表示状態
		if (extraDto == null) {
			viewDto.invisible();
		// ポップアップ時、非表示状態
		} else if (isPopup()) {
			viewDto.invisible();
		// 上記以外
		} else {
			viewDto.visible();
		}
		return viewDto;
	}

	/**
	 * インターネットWebViewDtoを提供します。
	 * @return インターネットWebViewDto
	 */
	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		final VLInternalWebViewDto viewDto = new VLInternalWebViewDto();
		viewDto.setId(getInternalWebViewId());
		viewDto.setCloseButtonId(getButtonCloseId());
		viewDto.setCloseButtonDrawable(getButtonCloseDrawable());
		viewDto.setWebViewDto(createWebView());
		return viewDto;
	}

	/**
	 * インターネットWebViewを生成します。
	 * @return インターネットWebViewDto
	 */
	private VLViewWebViewDto createWebView() {
		final VLViewWebViewDto viewDto = new VLViewWebViewDto();
		viewDto.setId(getWebViewId());
		viewDto.setVerticalScrollBarEnabled(true);
		viewDto.setFocus(View.FOCUS_DOWN);
		viewDto.setLoadingImageId(getWebViewLoadingId());
		viewDto.setInternalWebView(true);
		return viewDto;
	}

	/**
	 * 一覧(SurfaceView)のIDを提供します。
	 * @return 一覧のID
	 */
	protected abstract int getExtraSelectId();

	/**
	 * 詳細WebViewのIDを提供します。
	 * @return 詳細WebViewのID
	 */
	protected abstract int getWebViewDetailId();

	/**
	 * ジャンルボタンの背景のIDを提供します。
	 * @return ジャンルボタンの背景のID
	 */
	protected abstract int getImageButtonBgId();

	/**
	 * ジャンルボタンの背景のドロワブルを提供します。
	 * @return ジャンルボタンの背景のドロワブル
	 */
	protected abstract int getImageButtonBgDrawable();

	/**
	 * 人気順ボタンのIDを提供します。
	 * @return 人気順ボタンのID
	 */
	protected abstract int getButtonPopularId();

	/**
	 * 人気順ボタン(未選択)のドロワブルを提供します。
	 * @return 人気順ボタン(未選択)のドロワブル
	 */
	protected abstract int getButtonPopularDrawable();

	/**
	 * 人気順ボタン(選択中)のドロワブルを提供します。
	 * @return 人気順ボタン(選択中)のドロワブル
	 */
	protected abstract int getButtonPopularOnDrawable();

	/**
	 * すべてボタンのIDを提供します。
	 * @return すべてボタンのID
	 */
	protected abstract int getButtonAllId();

	/**
	 * すべてボタン(未選択)のドロワブルを提供します。
	 * @return すべてボタン(未選択)のドロワブル
	 */
	protected abstract int getButtonAllDrawable();

	/**
	 * すべてボタン(選択中)のドロワブルを提供します。
	 * @return すべてボタン(選択中)のドロワブル
	 */
	protected abstract int getButtonAllOnDrawable();

	/**
	 * 有料話ボタンのIDを提供します。
	 * @return 有料話ボタンのID
	 */
	protected abstract int getButtonPaymentId();

	/**
	 * 有料話ボタン(未選択)のドロワブルを提供します。
	 * @return 有料話ボタン(未選択)のドロワブル
	 */
	protected abstract int getButtonPaymentDrawable();

	/**
	 * 有料話ボタン(選択中)のドロワブルを提供します。
	 * @return 有料話ボタン(選択中)のドロワブル
	 */
	protected abstract int getButtonPaymentOnDrawable();

	/**
	 * 有料話ボタン(準備中)のドロワブルを提供します。
	 * @return 有料話ボタン(準備中)のドロワブル
	 */
	protected abstract int getButtonPaymentCsDrawable();

	/**
	 * サブジャンル1ボタンのIDを提供します。
	 * @return サブジャンル1ボタンのID
	 */
	protected abstract int getButtonSubGenre1Id();

	/**
	 * サブジャンル2ボタンのIDを提供します。
	 * @return サブジャンル2ボタンのID
	 */
	protected abstract int getButtonSubGenre2Id();

	/**
	 * サブジャンル3ボタンのIDを提供します。
	 * @return サブジャンル3ボタンのID
	 */
	protected abstract int getButtonSubGenre3Id();

	/**
	 * サブジャンル4ボタンのIDを提供します。
	 * @return サブジャンル4ボタンのID
	 */
	protected abstract int getButtonSubGenre4Id();

	/**
	 * インターネットWebView(ポップアップ)のＩＤを提供します。
	 * @return インターネットWebView(ポップアップ)のＩＤ
	 */
	protected abstract int getInternalWebViewId();

	/**
	 * インターネットWebViewのＩＤを提供します。
	 * @return インターネットWebViewのＩＤ
	 */
	protected abstract int getWebViewId();

	/**
	 * インターネットWebViewのローディングＩＤを提供します。
	 * @return インターネットWebViewのローディングＩＤ
	 */
	protected abstract int getWebViewLoadingId();

	/**
	 * 閉じるボタンのIDを提供します。
	 * @return 閉じるボタンID
	 */
	protected abstract int getButtonCloseId();

	/**
	 * 閉じるボタンのドロワブルを提供します。
	 * @return 閉じるボタンのドロワブル
	 */
	protected abstract int getButtonCloseDrawable();
}
