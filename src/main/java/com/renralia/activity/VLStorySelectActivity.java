package com.renralia.activity;

import android.os.Bundle;
import android.view.View;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.dialog.VLCommonBillingDialog;
import com.renralia.activity.dialog.VLStorySelectWebSiteDialog;
import com.renralia.activity.listener.VLCommonClickDialogListener;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLCommonClickStartStoryListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.listener.VLEndMovieCompletionRestartListener;
import com.renralia.activity.listener.VLEndMoviePreparedListener;
import com.renralia.activity.listener.VLStorySelectClickAlbumReleaseOkListener;
import com.renralia.activity.listener.VLStorySelectClickMovieInfoOkListener;
import com.renralia.activity.listener.VLStorySelectClickTipsListener;
import com.renralia.activity.listener.VLStorySelectClickWebViewListener;
import com.renralia.activity.listener.VLStorySelectMovieReplayCloseListener;
import com.renralia.activity.listener.VLStorySelectMovieReplayListener;
import com.renralia.activity.task.VLStorySelectCountdownTask;
import com.renralia.activity.task.VLStorySelectCreateTask;
import com.renralia.activity.task.VLStorySelectGetLeadImageTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.define.VLDirectory;
import com.renralia.define.VLResource;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLBannerDto;
import com.renralia.dto.VLBillingDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLStorySelectCharaDto;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectGenreDto;
import com.renralia.dto.VLStorySelectStoryDto;
import com.renralia.dto.VLTipsPopupDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;
import com.renralia.dto.VLViewVideoViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 御長限ストーリー選択画面アクティビティ
 *　※本クラスを継承して画面を制御する
 */
abstract public class VLStorySelectActivity extends AbstractVLActivity {
	/** 選択ストーリーDTO */
	private VLStorySelectDto storySelectDto;
	/** 選択カウントダウンフラグ */
	private Boolean countdownFlag;
	/** バナーカウントダウンフレームDrawable */
	private Integer bannerCountdownFrameDrawable;
	/** バナーカウントダウン数値Drawable */
	private Integer bannerCountdownNumberDrawable;
	/** ムービー再生後フラグ */
	private boolean afterMovieFlag;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	/**
	 * アルバムボタンのドロワブルを提供します。
	 * @return アルバムボタンのドロワブル
	 */
	protected abstract int getButtonAlbumDrawable();
	
	/**
	 * アルバムボタンのIDを提供します。
	 * @return アルバムボタンのID
	 */
	protected abstract int getButtonAlbumId();
	
	/**
	 * アルバムボタンを生成します。
	 * @return アルバムボタンViewDTO
	 */
	private VLViewButtonDto createButtonAlbum() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonAlbumId());
		viewDto.setDrawable(getButtonAlbumDrawable());
		VLStorySelectStoryDto storyDto = getStoryDto();
		VLStorySelectGenreDto genreDto = getGenreDto();
		// 未設定時、非表示状態
		if (storyDto == null || genreDto == null) {
			viewDto.invisible();
		// プロローグ時、非表示状態
		} else if (genreDto.isPrologueFlag()) {
			viewDto.invisible();
		// ストーリー非表示時、非表示状態
		} else if (!storyDto.isDisplayFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// チュートリアル時、非活性状態
		} else if (isTutorial()) {
			viewDto.visible();
		// ポップアップ時、非活性状態
		} else if (isPopup()) {
			viewDto.visible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLStorySelectClickWebViewListener(this, VLSound.SE_SELECT, VLCgi.VIEW_ALBUM.getUrlWithParam()));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * アルバムリースＯＫボタンのドロワブルを提供します。
	 * @return アルバムリースＯＫボタンのドロワブル
	 */
	protected int getButtonAlbumReleaseOkDrawable() {
		return 0;
	}
	
	/**
	 * アルバムリースＯＫボタンのIDを提供します。（使う場合に実装）
	 * @return アルバムリースＯＫボタンのID
	 */
	protected int getButtonAlbumReleaseOkId() {
		return 0;
	}
	
	/**
	 * アルバムリースＯＫボタンを作成します。
	 * @return アルバムリースＯＫボタンViewDto
	 */
	private VLViewButtonDto createButtonAlbumReleaseOk() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonAlbumReleaseOkId());
		viewDto.setDrawable(getButtonAlbumReleaseOkDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// アルバムリース状態外時、非表示状態
		} else if (!VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnClickListener(new VLStorySelectClickAlbumReleaseOkListener(this, VLSound.SE_SELECT));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * バナー背景Drawableを提供します。
	 * @return バナー背景Drawable
	 */
	protected int getImageBannerBgDrawable() {
		return 0;
	}
	
	/**
	 * バナー背景IDを提供します。（使う場合に実装）
	 * @return バナー背景ID
	 */
	protected int getImageBannerBgId() {
		return 0;
	}
	
	/**
	 * バナー背景Viewを生成します。
	 * @return バナー背景ViewDto
	 */
	private VLViewImageDto createImageBannerBg() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageBannerBgId());
		viewDto.setDrawable(getImageBannerBgDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// バナーデータ未設定時、非表示状態
		} else if (storySelectDto.getBannerDto() == null) {
			viewDto.invisible();
		// バナー表示状態外時、非表示状態
		} else if (!isBanner()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * バナースキップＯＫボタンのドロワブルを提供します。
	 * @return バナースキップＯＫボタンのドロワブル
	 */
	protected int getButtonBannerSkipDrawable() {
		return 0;
	}
	
	/**
	 * バナースキップＯＫボタンのIDを提供します。（使う場合に実装）
	 * @return バナースキップＯＫボタンのID
	 */
	protected int getButtonBannerSkipId() {
		return 0;
	}
	
	/**
	 * バナースキップ不可ボタンのドロワブルを提供します。
	 * @return バナースキップ不可ボタンのドロワブル
	 */
	protected int getButtonBannerNoSkipDrawable() {
		return 0;
	}
	
	/**
	 * バナースキップＯＫボタンを作成します。
	 * @return バナースキップＯＫボタンViewDto
	 */
	private VLViewButtonDto createButtonBannerSkip() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonBannerSkipId());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		} else {
			VLStorySelectStoryDto storyDto = getTipsStoryDto();
			// Tipsデータ未設定時、非表示状態
			if (storyDto == null) {
				viewDto.invisible();
			} else {
				// チャプター購入許可
				if (storyDto.isEndBuyFlag()) {
					viewDto.setDrawable(getButtonBannerSkipDrawable());
				// チャプター購入不可
				} else {
					viewDto.setDrawable(getButtonBannerNoSkipDrawable());
				}
				// バナーデータ未設定時、非表示状態
				if (storySelectDto.getBannerDto() == null) {
					viewDto.invisible();
				// バナー表示状態外時、非表示状態
				} else if (!isBanner()) {
					viewDto.invisible();
				// ポップアップ時、非活性状態
				} else if (isPopup()) {
					viewDto.visible();
				// 上記以外
				} else {
					// チャプター購入許可
					if (storyDto.isEndBuyFlag()) {
						// リスナー設定
						viewDto.setOnClickListener(new VLStorySelectClickTipsListener(this, VLSound.SE_SELECT, VLCgi.VIEW_TIPS_BANNER_SKIP.getUrlWithParam()));
					}
					// 表示
					viewDto.visible();
				}
			}
		}
		return viewDto;
	}
	
	/**
	 * バナーボタンのＩDを提供します。
	 * @return バナーボタンのID
	 */
	protected int getButtonBannerId() {
		return 0;
	}
	
	/**
	 * バナーボタンを生成します。
	 * @return バナーボタンViewDto
	 */
	private VLViewButtonDto createButtonBanner() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonBannerId());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// バナー表示状態外時、非表示状態
		} else if (!isBanner()) {
			viewDto.invisible();
		} else {
			VLBannerDto bannerDto = storySelectDto.getBannerDto();
			// バナーデータ未設定時、非表示状態
			if (bannerDto == null) {
				viewDto.invisible();
			} else {
				// バナー画像設定済の場合、Bitmap設定
				if (bannerDto.getBitmap() != null) {
					// カウント初期状態の場合、タスク実行
					viewDto.setBitmap(bannerDto.getBitmap());
					if (countdownFlag == null) {
						countdownFlag = true;
						new VLStorySelectCountdownTask(this).execute();
					}
				// バナー画像未設定の場合
				} else {
					// バナー画像取得
					new VLStorySelectGetLeadImageTask(this, storySelectDto).execute();
					viewDto.invisible();
				}
				// バナー画像取得中は非表示のまま
				if (bannerDto.getBitmap() == null) {
				// ポップアップ時、非活性状態
				} else if (isPopup()) {
					viewDto.visible();
				// 上記以外
				} else {
					// リード説明URLがある場合、リスナー設定
					if (bannerDto.getLeadUrl() == null || bannerDto.getLeadUrl().length() == 0) {
						viewDto.invisible();
					} else {
						viewDto.setOnClickListener(new VLCommonClickDialogListener(this, VLSound.SE_SELECT, new VLStorySelectWebSiteDialog(this, bannerDto.getLeadUrl())));
						viewDto.visible();
					}
				}
			}
		}
		return viewDto;
	}
	
	/**
	 * バナーカウントダウン背景のIDを提供します。（使う場合に実装）
	 * @return バナーカウントダウン背景のID
	 */
	protected int getImageBannerCountdownFrameId() {
		return 0;
	}
	
	/**
	 * バナーカウントダウン背景Drawableのリストを提供します。
	 * @return バナーカウントダウン背景Drawableのリスト
	 */
	public List<Integer> getImageBannerCountdownFrameDrawableList() {
		return Arrays.asList();
	}
	
	/**
	 * バナーカウントダウン背景を生成します。
	 * @return バナーカウントダウンViewDto
	 */
	private VLViewImageDto createImageBannerCountdownFrame() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageBannerCountdownFrameId());
		// 未設定時、非表示状態
		if (getCharaDto() == null) {
			viewDto.invisible();
		// バナー表示状態外時、非表示状態
		} else if (!isBanner()) {
			viewDto.invisible();
		// タスクから背景が未設定時、非表示状態
		} else if (bannerCountdownFrameDrawable == null) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.setDrawable(bannerCountdownFrameDrawable);
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * バナーカウントダウンのIDを提供します。（使う場合に実装）
	 * @return バナーカウントダウンのID
	 */
	protected int getImageBannerCountdownId() {
		return 0;
	}
	
	/**
	 * バナーカウントダウンDrawableのリストを提供します。
	 * @return バナーカウントダウンDrawableのリスト
	 */
	public List<Integer> getImageBannerCountdownDrawableList() {
		return Arrays.asList();

	}
	
	/**
	 * バナーカウントダウンを生成します。
	 * @return バナーカウントダウンViewDto
	 */
	private VLViewImageDto createImageBannerCountdown() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageBannerCountdownId());
		// 未設定時、非表示状態
		if (getCharaDto() == null) {
			viewDto.invisible();
		// バナー表示状態外時、非表示状態
		} else if (!isBanner()) {
			viewDto.invisible();
		// タスクから表示リストが未設定時、非表示状態
		} else if (bannerCountdownNumberDrawable == null) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.setDrawable(bannerCountdownNumberDrawable);
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * 動画再生用VideoViewIDを提供します。（使う場合に実装）
	 * @return 動画再生用VideoViewID
	 */
	protected int getVideoEndingMovieId() {
		return 0;
	}
	
	/**
	 * ↑で設定した動画再生用VideoViewを生成します。
	 * @return 動画再生用VideoViewViewDto
	 */
	private VLViewVideoViewDto createVideoView() {
		// 変数定義
		VLViewVideoViewDto viewDto = new VLViewVideoViewDto();
		// ボタン設定
		viewDto.setId(getVideoEndingMovieId());
		// ムービー再生状態外時、非表示状態
		if (!isMoviePlay()) {
			viewDto.invisible();
		// ムービー再生後
		} else if (afterMovieFlag) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 再生
			viewDto.setUri(VLDirectory.DOWNLOAD.getPath(VLStorySelectPref.getMovieFileName()));
			viewDto.setOnPreparedListener(new VLEndMoviePreparedListener(this, viewDto));
			viewDto.setOnCompletionListener(new VLEndMovieCompletionRestartListener(this));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * ムービーキャラ背景Drawableを提供します
	 * @return ムービーキャラ背景Drawable
	 */
	protected int getImageMovieInfoBgDrawable() {
		return 0;
	}
	
    /**
     * ムービーキャラ背景IDを提供します。（使う場合に実装）
     * @return ムービーキャラ背景ID
     */
    protected int getImageMovieInfoBgId() {
		return 0;
	}
    
	/**
	 * ムービーキャラ背景Viewを生成します。
	 * @return ムービーキャラ背景ViewDto
	 */
	private VLViewImageDto createImageMovieInfoBg() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageMovieInfoBgId());
		viewDto.setDrawable(getImageMovieInfoBgDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// ムービーキャラ状態外時、非表示状態
		} else if (!isMovieInfo()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * ムービーキャラＯＫボタンのドロワブルを提供します
	 * @return ムービーキャラＯＫボタンのドロワブル
	 */
	protected int getButtonMovieInfoOkDrawable() {
		return 0;
	}

    /**
     * ムービーキャラＯＫボタンのIDを提供します。（使う場合に実装）
     * @return ムービーキャラＯＫボタンのID
     */
    protected int getButtonMovieInfoOkId() {
		return 0;
	}
    
	/**
	 * ムービーキャラＯＫボタンを作成します。
	 * @return ムービーキャラＯＫボタンViewDTO
	 */
	private VLViewButtonDto createButtonMovieInfoOk() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonMovieInfoOkId());
		viewDto.setDrawable(getButtonMovieInfoOkDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// ムービーキャラ状態外時、非表示状態
		} else if (!isMovieInfo()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnClickListener(new VLStorySelectClickMovieInfoOkListener(this, VLSound.SE_SELECT));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * もう一度楽しむの動画背景を提供します。（使う場合に実装）
	 * @return もう一度楽しむの動画背景
	 */
	protected int getImageMovieReplayBgDrawable() {
		return 0;
	}
	
	/**
	 * もう一度楽しむの動画非表示を除いた背景IDを提供します。（使う場合に実装）
	 * @return もう一度楽しむの動画非表示を除いた背景ID
	 */
	protected int getImageMovieReplayBgId() {
		return 0;
	}
	
	/**
	 * もう一度楽しむの動画非表示を除いた背景Viewを生成します。
	 * @return もう一度楽しむの動画非表示を除いた背景ViewDto
	 */
	private VLViewImageDto createImageMovieReplayBg() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageMovieReplayBgId());
		viewDto.setDrawable(getImageMovieReplayBgDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.gone();
		// ムービー再生後可否が非表示状態
		} else if (!afterMovieFlag) {
			viewDto.gone();
		// 上記以外
		} else {
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * エンディング動画再生用で使用するもう一度楽しむのボタンＩＤを提供します。（使う場合に実装）
	 * @return エンディング動画再生用で使用するもう一度楽しむのボタンＩＤ
	 */
	protected int getButtonMovieReplayId() {
		return 0;
	}
	
	/**
	 * エンディング動画再生用で使用するもう一度楽しむのボタンを提供します。
	 * @return エンディング動画再生用で使用するもう一度楽しむのボタンドロワブル
	 */
	protected int getButtonMovieReplayDrawable() {
		return 0;
	}
	
	/**
	 * もう一度楽しむのボタンを作成します。
	 * @return もう一度楽しむのボタンImageViewDto
	 */
	private VLViewImageDto createButtonMovieReplay() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getButtonMovieReplayId());
		viewDto.setDrawable(getButtonMovieReplayDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.gone();
		// ムービー再生後可否が非表示状態
		} else if (!afterMovieFlag) {
			viewDto.gone();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnClickListener(new VLStorySelectMovieReplayListener(this, VLSound.NONE));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * エンディング動画再生用で使用するもう一度楽しむの閉じるボタンＩＤを提供します。（使う場合に実装）
	 * @return エンディング動画再生用で使用するもう一度楽しむの閉じるボタンＩＤ
	 */
	protected int getButtonMovieReplayCloseId() {
		return 0;
	}
	
	/**
	 * エンディング動画再生用で使用するもう一度楽しむの閉じるボタンを提供します。（使う場合に実装）
	 * @return エンディング動画再生用で使用するもう一度楽しむの閉じるボタンドロワブル
	 */
	protected int getButtonMovieReplayCloseDrawable() {
		return 0;
	}
	
	/**
	 * もう一度楽しむの閉じるボタンを作成します。
	 * @return もう一度楽しむの閉じるボタンViewDto
	 */
	private VLViewButtonDto createButtonMovieReplayClose() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonMovieReplayCloseId());
		viewDto.setDrawable(getButtonMovieReplayCloseDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.gone();
		// ムービー再生後可否が非表示状態
		} else if (!afterMovieFlag) {
			viewDto.gone();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnClickListener(new VLStorySelectMovieReplayCloseListener(this, VLSound.SE_RETURN));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * 購入ボタンのIDを提供します。
	 * @return 購入ボタンID
	 */
	protected abstract int getButtonBuyId();
	
	/**
	 * 購入ボタンを生成します。
	 * @return 購入ボタンViewDTO
	 */
	private VLViewButtonDto createButtonBuy() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonBuyId());
		VLStorySelectStoryDto storyDto = getStoryDto();
		VLStorySelectGenreDto genreDto = getGenreDto();
		// 未設定時、非表示状態
		if (storyDto == null || genreDto == null) {
			viewDto.invisible();
		// ストーリー非表示時、非表示状態
		} else if (!storyDto.isDisplayFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		} else {
		    // プロローグ
	        if (genreDto.isPrologueFlag()) {
	            viewDto.setDrawable(getButtonPrologueReadDrawable());
	        // 購入済
	        } else if (storyDto.isPaymentFlag()) { 
	            viewDto.setDrawable(getButtonStoryReadDrawable());
	        // 購入済み以外
	        } else if (storyDto.isBuyFlag()) { 
	            viewDto.setFileName(storyDto.getBuyButtonImageFileName());
	        // 未購入の場合、Bitmap設定
	        } else {
	            viewDto.setFileName(storyDto.getBuyButtonImageFileName());
	            viewDto.setBitmap(VLImageUtil.getGrayoutButtonBitmap(viewDto));
	            return viewDto;
	        }
			// チュートリアル時、非活性状態
			if (isTutorial()) {
				viewDto.visible();
			// ポップアップ時、非活性状態
			} else if (isPopup()) {
				viewDto.visible();
			// 上記以外
			} else {
				// プロローグ
				if (genreDto.isPrologueFlag()) {
					// リスナー設定
					viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
					viewDto.setOnClickListener(new VLCommonClickStartStoryListener(this, VLSound.SE_SELECT, storyDto.getGstoryTypeId(), genreDto.getPrologueScenarioId()));
					VLUserPref.setMailRegisterSkipFlag(true);
					VLStorySelectPref.setPrologueCharaId(VLStorySelectPref.getCharaId());
				// 購入済
				} else if (storyDto.isPaymentFlag()) {
					// リスナー設定
					viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
					viewDto.setOnClickListener(new VLStorySelectClickWebViewListener(this, VLSound.SE_SELECT, VLCgi.VIEW_CHAPTER.getUrlWithParam()));
					VLUserPref.setMailRegisterSkipFlag(false);
				// 未購購入
				} else {
					// 課金ダイアログ設定
					VLBillingDto billingDto = new VLBillingDto();
					billingDto.setGstoryTypeId(storyDto.getGstoryTypeId());
					billingDto.setItemId(storyDto.getItemId());
					billingDto.setProductNumber(storyDto.getProductNumber());
					// リスナー設定
					viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
					viewDto.setOnClickListener(new VLCommonClickDialogListener(this, VLSound.SE_SELECT, new VLCommonBillingDialog(this, billingDto, VLView.STORY_SELECT)));
					VLUserPref.setMailRegisterSkipFlag(true);
				}
				// 表示
				viewDto.visible();
			}
		}
		return viewDto;
	}
	
	/**
	 * Tipsボタンのドロワブルを提供します。（使う場合に実装）
	 * @return Tipsボタンのドロワブル
	 */
	protected int getButtonTipsDrawable() {
		return 0;
	}
	
	/**
	 * TipsボタンのIDを提供します。（使う場合に実装）
	 * @return TipsボタンのID
	 */
	protected int getButtonTipsId() {
		return 0;
	}
	
	/**
	 * Tipsボタンを生成します。
	 * @return TipsボタンViewDTO
	 */
	private VLViewButtonDto createButtonTips() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonTipsId());
		viewDto.setDrawable(getButtonTipsDrawable());
		VLStorySelectStoryDto storyDto = getStoryDto();
		VLStorySelectGenreDto genreDto = getGenreDto();
		// 未設定時、非表示状態
		if (storyDto == null || genreDto == null) {
			viewDto.invisible();
		// プロローグ時、非表示状態
		} else if (genreDto.isPrologueFlag()) {
			viewDto.invisible();
		// Tips非表示時、非表示状態
		} else if (!storyDto.isTipsDisplayFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// チュートリアル時、非活性状態
		} else if (isTutorial()) {
			viewDto.visible();
		// ポップアップ時、非活性状態
		} else if (isPopup()) {
			viewDto.visible();
		// 上記以外
		} else {
			VLStorySelectPref.setTipsGstoryTypeId(storyDto.getGstoryTypeId());
			// リスナー設定
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLStorySelectClickTipsListener(this, VLSound.SE_SELECT, VLCgi.VIEW_TIPS_END_CHAPTER_INDEX.getUrlWithParam()));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * プレミアムボタンのIDを提供します。（使う場合に実装）
	 * @return プレミアムボタンID
	 */
	protected int getButtonPremiumId() {
		return 0;
	}
	
	/**
	 * プレミアムボタンを生成します。
	 * @return プレミアムボタンViewDTO
	 */
	private VLViewButtonDto createButtonPremium() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonPremiumId());
		VLStorySelectStoryDto storyDto = getStoryDto();
		VLStorySelectGenreDto genreDto = getGenreDto();
		// 未設定時、非表示状態
		if (storyDto == null || genreDto == null) {
			viewDto.invisible();
		// 終了ストーリー表示不可時、非表示状態
		} else if (!storyDto.isEndDisplayFlag()) {
			viewDto.invisible();
		// 終了ストーリー購入済時、非表示状態
		} else if (storyDto.isEndPaymentFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		} else {
			// チャプター購入許可
			if (storyDto.isEndBuyFlag() && storyDto.isPaymentFlag()) {
				viewDto.setFileName(storyDto.getEndBuyImageFileName());
				// チュートリアル時、非活性状態
				if (isTutorial()) {
					viewDto.visible();
				// ポップアップ時、非活性状態
				} else if (isPopup()) {
					viewDto.visible();
				// 上記以外
				} else {
					// 課金ダイアログ設定
					VLBillingDto billingDto = new VLBillingDto();
					billingDto.setGstoryTypeId(storyDto.getGstoryTypeId());
					billingDto.setItemId(storyDto.getEndItemId());
					billingDto.setProductNumber(storyDto.getEndProductNumber());
					// リスナー設定
					viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
					viewDto.setOnClickListener(new VLCommonClickDialogListener(this, VLSound.SE_SELECT, new VLCommonBillingDialog(this, billingDto, VLView.STORY_SELECT)));
					// 表示
					viewDto.visible();
				}
			// チャプター購入不可
			} else {
				viewDto.setFileName(storyDto.getEndBuyImageFileName());
				viewDto.setBitmap(VLImageUtil.getGrayoutButtonBitmap(viewDto));
				viewDto.visible();
			}
		}
		return viewDto;
	}
	
	/**
	 * ホームボタンのIDを提供します。
	 * @return ホームボタンID
	 */
	protected abstract int getButtonHomeId();
	
	/**
	 * ホームボタンのドロワブルを提供します。
	 * @return ホームボタンドロワブル
	 */
	protected abstract int getButtonHomeDrawable();
	
	/**
	 * ホームボタンを生成します。
	 * @return ホームボタンViewDTO
	 */
	private VLViewButtonDto createButtonReturn() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonHomeId());
		viewDto.setDrawable(getButtonHomeDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// チュートリアル時、非活性状態
		} else if (isTutorial()) {
			viewDto.visible();
		// ポップアップ時、非活性状態
		} else if (isPopup()) {
			viewDto.visible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.HOME));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * シーズンボタンのIDを提供します。
	 * @return シーズンボタンID
	 */
	protected abstract int getButtonSeasonId();
	
	/**
	 * シーズンボタンのドロワブルを提供します。
	 * @return シーズンボタンドロワブル
	 */
	protected abstract int getButtonSeasonDrawable();
	
	/**
	 * シーズンボタンを生成します。
	 * @return シーズンボタンViewDTO
	 */
	private VLViewButtonDto createButtonSeason() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonSeasonId());
		viewDto.setDrawable(getButtonSeasonDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// チュートリアル時、非活性状態
		} else if (isTutorial()) {
			viewDto.visible();
		// ポップアップ時、非活性状態
		} else if (isPopup()) {
			viewDto.visible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.SE_SELECT, VLView.SEASON_SELECT));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * キャラクタービューのIDを提供します。
	 * @return キャラクタービューID
	 */
	protected abstract int getImageCharaId();
	
	/**
	 * キャラクタービューを生成します。
	 * @return キャラクタービューViewDTO
	 */
	private VLViewImageDto createImageChara() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// 表示設定
		viewDto.setId(getImageCharaId());
		VLStorySelectCharaDto charaDto = getCharaDto();
		// キャラクタ未設定時、非表示状態
		if (charaDto == null) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 画像設定
			viewDto.setFileName(charaDto.getCharaImageName());
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * キャラクター情報画像のIDを提供します。
	 * @return キャラクター情報画像ID
	 */
	protected abstract int getImageCharaInfoId();
	
	/**
	 * キャラクター情報画像の準備中画像Drawableを提供します。
	 * @return キャラクター情報画像の準備中画像Drawable
	 */
	protected abstract int getImageCharaInfoComingSoonDrawable();
	
	/**
	 * キャラクター情報画像を作成します。
	 * @return キャラクター情報画像ViewDTO
	 */
	private VLViewImageDto createImageCharaInfo() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageCharaInfoId());
		VLStorySelectStoryDto storyDto = getStoryDto();
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// ストーリーデータ未設定時、準備中
		} else if (storyDto == null) {
			viewDto.setDrawable(getImageCharaInfoComingSoonDrawable());
		// 表示
		} else if (storyDto.isDisplayFlag()) {
			viewDto.setFileName(storyDto.getCharaInfoImageFileName());
		// 非表示時、準備中
		} else {
			viewDto.setDrawable(getImageCharaInfoComingSoonDrawable());
		}
		return viewDto;
	}
	
	/**
	 * キャラ情報ボタンのIDを提供します。
	 * @return キャラ情報ボタンのID
	 */
	protected abstract int getButtonCharaInfoId();
	
	/**
	 * キャラ情報ボタンのドロワブルを提供します。
	 * @return キャラ情報ボタンのドロワブルを提供します。
	 */
	protected abstract int getButtonCharaInfoDrawable();
	
	/**
	 * キャラ情報ボタンを生成します。
	 * @return キャラ情報ボタンViewDto
	 */
	private VLViewButtonDto createButtonDetail() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonCharaInfoId());
		viewDto.setDrawable(getButtonCharaInfoDrawable());
		VLStorySelectStoryDto storyDto = getStoryDto();
		VLStorySelectGenreDto genreDto = getGenreDto();
		// 未設定時、非表示状態
		if (storyDto == null || genreDto == null) {
			viewDto.invisible();
		// プロローグ時、非表示状態
		} else if (genreDto.isPrologueFlag()) {
			viewDto.invisible();
		// ストーリー非表示時、非表示状態
		} else if (!storyDto.isDisplayFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// チュートリアル時、非活性状態
		} else if (isTutorial()) {
			viewDto.visible();
		// ポップアップ時、非活性状態
		} else if (isPopup()) {
			viewDto.visible();
		// 上記以外
		} else {
			// リスナー設定
			viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
			viewDto.setOnClickListener(new VLStorySelectClickWebViewListener(this, VLSound.SE_SELECT, VLCgi.VIEW_INTRODUCTION.getUrlWithParam()));
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}

	/**
	 * フリーボタンのＩＤを提供します。
	 * @return フリーボタンＩＤ
	 */
	protected abstract int getButtonFreeId();
	
	/**
	 * フリーボタンを作成します。
	 * @return フリーボタンViewDto
	 */
	private VLViewButtonDto createButtonFree() {
		// 変数定義
		VLViewButtonDto viewDto = new VLViewButtonDto();
		// ボタン設定
		viewDto.setId(getButtonFreeId());
		VLStorySelectStoryDto storyDto = getStoryDto();
		// 未設定時、非表示状態
		if (storyDto == null) {
			viewDto.invisible();
		// 購入済時、非表示状態
		} else if (storyDto.isPaymentFlag()) {
			viewDto.invisible();
		// ストーリー非表示時、非表示状態
		} else if (!storyDto.isDisplayFlag()) {
			viewDto.invisible();
		// フリー不可時、非表示状態
		} else if (!storyDto.isFreeFlag()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// 未購入の場合
		} else {
			// 画像設定
			viewDto.setFileName(storyDto.getFreeButtonImageFileName());
			// チュートリアル時、非活性状態
			if (isTutorial()) {
				viewDto.visible();
			// ポップアップ時、非活性状態
			} else if (isPopup()) {
				viewDto.visible();
			// 上記以外
			} else {
				// リスナー設定
				viewDto.setOnTouchListener(new VLCommonTouchButtonListener(this, viewDto));
				viewDto.setOnClickListener(new VLStorySelectClickWebViewListener(this, VLSound.SE_SELECT, VLCgi.VIEW_CHAPTER.getUrlWithParam()));
			}
		}
		return viewDto;
	}
	
	/**
	 * プロローグ読むボタンのドロワブルを提供します。
	 * @return プロローグ読むボタンのドロワブル
	 */
	protected abstract int getButtonPrologueReadDrawable();

	/**
	 * ストーリー読むボタンのドロワブルを提供します。
	 * @return ストーリー読むボタンのドロワブル
	 */
	protected abstract int getButtonStoryReadDrawable();
	
	/**
	 * 閉じるボタンのドロワブルを提供します。
	 * @return 閉じるボタンのドロワブル
	 */
	protected abstract int getButtonCloseDrawable();
	
	/**
	 * 閉じるボタンのIDを提供します。
	 * @return 閉じるボタンID
	 */
	protected abstract int getButtonCloseId();

	/**
	 * インターネットWebViewのＩＤを取得します。
	 * @return インターネットWebViewのＩＤ
	 */
	protected abstract int getInternalWebViewId();
	
	/**
	 * 選択ストーリーViewのIDを提供します。
	 * @return 選択ストーリーViewID
	 */
	protected abstract int getStorySelectId();
	
	/**
	 * インターネットWebViewを生成します。
	 * @return インターネットWebViewDto
	 */
	private VLInternalWebViewDto createInternalWebView() {
		VLInternalWebViewDto viewDto = new VLInternalWebViewDto();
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
		VLViewWebViewDto viewDto = new VLViewWebViewDto();
		viewDto.setId(getWebViewId());
		viewDto.setVerticalScrollBarEnabled(true);
		viewDto.setFocus(View.FOCUS_DOWN);
		viewDto.setLoadingImageId(getWebViewLoadingId());
		viewDto.setInternalWebView(true);
		return viewDto;
	}
	
	/**
	 * インターネットWebViewのＩＤを取得します。
	 * @return インターネットWebViewのＩＤ
	 */
	protected abstract int getWebViewId();
	
	/**
	 * インターネットWebViewのローディングＩＤを取得します。
	 * @return インターネットWebViewのローディングＩＤ
	 */
	protected abstract int getWebViewLoadingId();
	
	/**
	 * Tipsポップアップを生成します。
	 * @return Tipsポップアップ
	 */
	private VLTipsPopupDto createTipsPopup() {
		// 変数定義
		VLTipsPopupDto dto = new VLTipsPopupDto();
		// ボタン設定
		dto.setId(getTipsPopupId());
		dto.setCloseButtonId(getTipsCloseButtonId());
		dto.setCloseButtonDrawable(getTipsCloseButtonDrawable());
		dto.setWebViewDto(createTips());
		return dto;
	}
	
	/**
	 * Tipsポップアップのクローズボタンのドロワブルを取得します。
	 * @return Tipsポップアップのクローズボタンのドロワブル
	 */
	protected int getTipsCloseButtonDrawable() {
		return getButtonCloseDrawable();
	}
	
	/**
	 * TipsポップアップのクローズボタンのIDを取得します。
	 * @return Tipsポップアップのクローズボタンのドロワブル
	 */
	protected int getTipsCloseButtonId() {
		return 0;
	}
	
	/**
	 * TipsポップアップのWebViewを生成します。
	 * @return TipsポップアップのWebViewDto
	 */
	private VLViewWebViewDto createTips() {
		VLViewWebViewDto viewDto = new VLViewWebViewDto();
		viewDto.setId(getTipsId());
		viewDto.setVerticalScrollBarEnabled(true);
		viewDto.setFocus(View.FOCUS_DOWN);
		viewDto.setLoadingImageId(getTipsLoadingId());
		viewDto.setTipsPopup(true);
		return viewDto;
	}
	
	/**
	 * TipsポップアップのIDを取得します。
	 * @return TipsポップアップのID
	 */
	protected int getTipsPopupId() {
		return 0;
	}
	
	/**
	 * TipsポップアップのWebViewのIDを取得します。
	 * @return TipsポップアップのWebViewのID
	 */
	protected int getTipsId() {
		return 0;
	}
	
	/**
	 * Tipsポップアップのローディングを取得します。
	 * @return Tipsポップアップのローディング
	 */
	protected int getTipsLoadingId() {
		return 0;
	}

	/**
	 * インターネットWebViewDtoを提供します。
	 * @return インターネットWebViewDto
	 */
	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return createInternalWebView();
	}

	/**
	 * Tipsポップアップを提供します。
	 * @return TipsポップアップDto
	 */
	@Override
	protected VLInternalWebViewDto getTipsPopupDto() {
		return createTipsPopup();
	}
	
	/**
	 * アルバムリース背景のドロワブルを取得します。（使う場合に実装）
	 * @return アルバムリース背景のドロワブル
	 */
	protected int getImageAlbumReleaseBgDrawable() {
		return 0;
	}
	
	/**
	 * アルバムリース背景のＩＤを取得します。（使う場合に実装）
	 * @return アルバムリース背景のＩＤ
	 */
	protected int getImageAlbumReleaseBgId() {
		return 0;
	}
	
	/**
	 * アルバムリース背景を生成します。
	 * @return アルバムリース背景ViewDto
	 */
	private VLViewImageDto createImageAlbumReleaseBg() {
		// 変数定義
		VLViewImageDto viewDto = new VLViewImageDto();
		// ボタン設定
		viewDto.setId(getImageAlbumReleaseBgId());
		viewDto.setDrawable(getImageAlbumReleaseBgDrawable());
		// 未設定時、非表示状態
		if (storySelectDto == null) {
			viewDto.invisible();
		// アルバムリース状態外時、非表示状態
		} else if (!VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * Viewリストを提供します。
	 * @return Viewリスト
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		List<VLViewDto> viewDtoList = new ArrayList<VLViewDto>();
		viewDtoList.add(createButtonDetail());
		viewDtoList.add(createButtonAlbum());
		viewDtoList.add(createButtonReturn());
		viewDtoList.add(createImageChara());
		viewDtoList.add(createImageCharaInfo());
		viewDtoList.add(createButtonFree());
		viewDtoList.add(createButtonBuy());
		viewDtoList.add(createStorySelect());
		// Tipsボタン設定
		if (getButtonTipsId() != 0) {
			viewDtoList.add(createButtonTips());
			viewDtoList.add(createButtonPremium());
		}
		// バナー表示設定
		if (getButtonBannerId() != 0) {
			viewDtoList.add(createImageAlbumReleaseBg());
			viewDtoList.add(createButtonAlbumReleaseOk());
			viewDtoList.add(createImageMovieInfoBg());
			viewDtoList.add(createButtonMovieInfoOk());
			viewDtoList.add(createImageBannerBg());
			viewDtoList.add(createButtonBannerSkip());
			viewDtoList.add(createButtonBanner());
			viewDtoList.add(createImageBannerCountdown());
			viewDtoList.add(createVideoView());
			viewDtoList.add(createImageMovieReplayBg());
			viewDtoList.add(createButtonMovieReplay());
			viewDtoList.add(createButtonMovieReplayClose());
		}
		// 存在シーズンが複数ある場合、シーズンボタン設定
		if (VLUserPref.getSeasonCount() > 1) {
			viewDtoList.add(createButtonSeason());
		}
		return viewDtoList;
	}
	
	/**
	 * 選択ストーリーViewDtoを生成します。
	 * @return 選択ストーリーViewDto
	 */
	private VLViewDto createStorySelect() {
		// 変数定義
		VLViewDto viewDto = new VLViewDto();
		// ボタン設定
		viewDto.setId(getStorySelectId());
		// 未設定時、非表示状態
		if (getGenreList() == null) {
			viewDto.invisible();
		// ポップアップ時、非表示状態
		} else if (isPopup()) {
			viewDto.invisible();
		// アルバムリース時、非表示状態
		} else if (VLStorySelectPref.isAlbumReleaseFlag()) {
			viewDto.invisible();
		// ムービー利用時、非表示状態
		} else if (isMovie()) {
			viewDto.invisible();
		// 上記以外
		} else {
			// 表示
			viewDto.visible();
		}
		return viewDto;
	}
	
	/**
	 * ムービー再生用VideoViewを提供します。
	 * @return ムービー再生用VideoViewDto
	 */
	@Override
	protected VLViewVideoViewDto getVideoViewDto() {
		return isMoviePlay() ? createVideoView() : null;
	}
	
	/**
	 * 作成処理
	 * @param anInstanceState 前に保存した状態を含むBundle
	 */
	@Override
	public void create(Bundle anInstanceState) {
		// 保存データ未設定時、デフォルト値を設定
		if (VLStorySelectPref.getSeasonId().length() == 0) {
			VLStorySelectPref.setSeasonId(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_SEASON_ID));
		}
		// シーズンIDをクリアさせない様相違設定
		VLPlayPref.setSeasonId(VLStorySelectPref.getSeasonId());
		// チュートリアルシナリオ用フラグOFF
		if (VLTutorialPref.isTutorialHomeStoryFlag()) {
			VLTutorialPref.offTutorialHomeStoryFlag();	
		}
		// ストーリーデータ作成処理
		new VLStorySelectCreateTask(this).execute();
	}
	
    /**
     * ムービー再生します。
     */
    @Override
    public void startMovie() {
        if (isMoviePlay()) {
            VLBgm.NONE.start();
    		super.startMovie();
        }
    }

	/**
	 * キャラクタＩＤを設定します。<br>
	 * 　引数のＩＤを設定し、イメージ設定を入れる為に更新を行います。
	 * @param charaId キャラクタＩＤ
	 */
	public void setCharaId(String charaId) {
		VLLogUtil.logD("setCharaId : ", charaId);
		// キャラクタID設定
		VLStorySelectPref.setCharaId(charaId);
		VLStorySelectStoryDto storyDto = getStoryDto();
		if (storyDto != null) {
			VLPlayPref.setAllGstoryTypeId(storyDto.getGstoryTypeId());
		}
		refresh();
	}
	
	/**
	 * ジャンルＩＤを設定します。<br>
	 * 　引数のＩＤを設定し、イメージ設定を入れる為に更新を行います。
	 * @param genreId ジャンルＩＤ
	 */
	public void setGenreId(String genreId) {
		VLLogUtil.logD("setGenreId : ", genreId);
		// ジャンルID設定
		VLStorySelectPref.setGenreId(genreId);
		VLStorySelectStoryDto storyDto = getStoryDto();
		if (storyDto != null) {
			VLPlayPref.setAllGstoryTypeId(storyDto.getGstoryTypeId());
		}
		refresh();
	}
	
	/**
	 * ムービー再生後フラグを設定します。
	 * @param afterMovieFlag ムービー再生後フラグ
	 */
	public void setAfterMovieFlag(boolean afterMovieFlag) {
		this.afterMovieFlag = afterMovieFlag;
		if (afterMovieFlag) {
			getBgm().start();
		} else if (isMoviePlay()) {
			setIndicator();
		}
		refresh();
	}
	
	/**
	 * バナーカウントダウン 残り時間 を設定します。
	 * @param bannerCountdownDrawable バナーカウントダウン 残り時間
	 */
	public void setBannerCountdownDrawable(Integer bannerCountdownDrawable) {
		this.bannerCountdownNumberDrawable = bannerCountdownDrawable;
		initView(createImageBannerCountdown());
	}
	
	/**
	 * バナーカウントダウン フレームを設定します。
	 * @param bannerCountdownFrameDrawable バナーカウントダウン フレーム
	 */
	public void setBannerCountdownFrameDrawable(Integer bannerCountdownFrameDrawable) {
		this.bannerCountdownFrameDrawable = bannerCountdownFrameDrawable;
		initView(createImageBannerCountdownFrame());
	}
	
	/**
	 * キャラクタＤＴＯを取得します。
	 * @return キャラクタＤＴＯ
	 */
	private VLStorySelectCharaDto getCharaDto() {
		return storySelectDto == null ? null : storySelectDto.getCharaDto(VLStorySelectPref.getCharaId());
	}
	
	/**
	 * ジャンルＤＴＯを取得します。
	 * @return ジャンルＤＴＯ
	 */
	private VLStorySelectGenreDto getGenreDto() {
		return storySelectDto == null ? null : storySelectDto.getGenreDto(VLStorySelectPref.getGenreId());
	}

	/**
	 * ストーリーＤＴＯを取得します。
	 * @return ストーリーＤＴＯ
	 */
	private VLStorySelectStoryDto getStoryDto() {
		VLStorySelectStoryDto dto = null;
		if (storySelectDto != null) {
			// プロローグ時は、キャラクタID不要
			VLStorySelectGenreDto genreDto = getGenreDto();
			if (genreDto != null && genreDto.isPrologueFlag()) {
				dto = storySelectDto.getStoryDto("0", VLStorySelectPref.getGenreId());
				
			// プロローグ以外時
			} else {
				dto = storySelectDto.getStoryDto(VLStorySelectPref.getCharaId(), VLStorySelectPref.getGenreId());
			}
		}
		return dto;
	}
	
	private VLStorySelectStoryDto getTipsStoryDto() {
	    return storySelectDto == null ? null : storySelectDto.getStoryDto(VLStorySelectPref.getTipsGstoryTypeId());
	}
	
	/**
	 * 選択ストーリーＤＴＯを設定します。<br>
	 * 　引数ＤＴＯを保存し、設定データを入れる為に更新を行います。
	 * @param storySelectDto 選択ストーリーＤＴＯ
	 */
	public void setStorySelectDto(VLStorySelectDto storySelectDto) {
		this.storySelectDto = storySelectDto;
		VLStorySelectStoryDto storyDto = storySelectDto.getStoryDto(VLStorySelectPref.getGstoryTypeId());
		if (VLStorySelectPref.getGstoryTypeId().length() > 0 && storyDto != null) {
			VLStorySelectPref.setGenreId(storyDto.getGenreId());
			if (getGenreDto().isPrologueFlag()) {
				VLStorySelectPref.setCharaId(VLStorySelectPref.getPrologueCharaId());
			} else {
				VLStorySelectPref.setCharaId(storyDto.getCharaId());
			}
			VLStorySelectPref.setGstoryTypeId(null);
		} else {
			// ジャンルIDが未設定時、デフォルト値設定
			if (VLStorySelectPref.getGenreId().length() == 0) {
				// チュートリアルシナリオ時
				if (VLTutorialPref.isTutorialStorySelectFlag()) {
					VLStorySelectPref.setGenreId(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_TUTORIAL_GENRE_ID));
				// 上記以外
				} else {
					VLStorySelectPref.setGenreId(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_GENRE_ID));
				}
			}
			// キャラIDが未設定時、デフォルト値設定
			if (VLStorySelectPref.getCharaId().length() == 0) {
				VLStorySelectPref.setCharaId(VLKoiApp.getResourceString(VLResource.STORY_SELECT_DEFAULT_CHARA_ID));
			}
		}
		// 選択ストーリーID設定
		VLStorySelectStoryDto selectedStoryDto = getStoryDto();
		VLPlayPref.setAllGstoryTypeId(selectedStoryDto == null ? null : selectedStoryDto.getGstoryTypeId());
		refresh();
		
		if (VLStorySelectPref.isBuyAfterFlag()) {
			VLStorySelectPref.setBuyAfterFlag(false);
			setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
		}
	}

	/**
	 * ストーリー選択ストーリーＤＴＯを取得します。
	 * @return ストーリー選択ストーリーＤＴＯ
	 */
	public VLStorySelectDto getStorySelectDto() {
		return storySelectDto;
	}
	
	/**
	 * キャラクタリストを取得します。
	 * @return キャラクタリスト
	 */
	public List<VLStorySelectCharaDto> getCharaList() {
		return storySelectDto == null ? null : storySelectDto.getCharaList();
	}
	
	/**
	 * ジャンルリストを取得します。
	 * @return ジャンルリスト
	 */
	public List<VLStorySelectGenreDto> getGenreList() {
		return storySelectDto == null ? null : storySelectDto.getGenreList();
	}
	
	/**
	 * バナー状態の判断を提供します。
	 * @return バナー状態フラグ
	 */
	public boolean isBanner() {
		return !VLStorySelectPref.isMovieInfoFlag() && VLStorySelectPref.isBannerDisplayFlag() && VLStorySelectPref.getMovieFileName().length() > 0;
	}
	
	/**
	 * 永限ムービーキャラ状態の判断を提供します。
	 * @return 永限ムービーキャラ状態フラグ
	 */
	public boolean isMovieInfo() {
		return VLStorySelectPref.isMovieInfoFlag();
	}
	
	/**
	 * 選択ムービー状態の判断を提供します。
	 * @return 選択ムービー状態フラグ
	 */
	public boolean isMoviePlay() {
		return !VLStorySelectPref.isMovieInfoFlag() && !VLStorySelectPref.isBannerDisplayFlag() && VLStorySelectPref.getMovieFileName().length() > 0;
	}
	
	/**
	 * ムービー利用状態の判断を提供します。
	 * @return ムービー利用状態フラグ
	 */
	public boolean isMovie() {
		return isMovieInfo() || isBanner() || isMoviePlay() || isOneEnd();
	}
	
	/**
	 * ワンエンドクリア状態の判断を提供します。
	 * @return ワンエンドクリア状態フラグ
	 */
	public boolean isOneEnd() {
		return VLStorySelectPref.isOneEndClearFlag();
	}
	
	/**
	 * チュートリアル状態の判断を提供します。
	 * @return チュートリアル状態フラグ
	 */
	public boolean isTutorial() {
		return VLTutorialPref.isTutorialStorySelectFlag();
	}
	
	/**
	 * ガイドの判断を提供します。
	 * @return ガイド状態フラグ
	 */
	public boolean isGuide() {
		return VLStorySelectPref.isPromotionAfterFlag() || VLStorySelectPref.isNextFreePlayFlag();
	}
	
	/**
	 * 選択ムービーカウントダウンの判断を提供します。
	 * @return 選択ムービーカウントダウンフラグ
	 */
	public Boolean isCountdownFlag() {
		return countdownFlag == null ? null : countdownFlag && !isTipsPopupDisplayFlag();
	}
	
	/**
	 * 選択ムービーカウントダウンフラグを設定します。
	 */
	public void setCountdownFlag(Boolean countdownFlag) {
		this.countdownFlag = countdownFlag;
	}
	
	/**
	 * UrlをUrl保存先へ設定・webviewを表示します。
	 * @param webViewUrl ＷｅｂＶｉｅｗのＵｒｌ
	 */
	public void setWebViewUrl(String webViewUrl) {
		if (!isTutorial()) {
			VLWebViewPref.setInternalWebViewUrl(webViewUrl);
			setInternalWebViewDisplayFlag(true);
		}
	}
	
	public void setTipsUrl(String tipsUrl) {
		if (!isTutorial()) {
			if (getStoryDto() != null) {
				VLWebViewPref.setTipsWebViewUrl(tipsUrl);
				setTipsPopupDisplayFlag(true);
			}
		}
	}
	
	
	/**
	 * カウントダウン終了時を設定します。
	 */
	public void finishCountdown() {
		// 選択中ムービーのフラグを再生へ切替
		VLStorySelectPref.setBannerDisplayFlag(false);
		countdownFlag = null;
		setIndicator();
		refresh();
	}

    /**
     * ストーリータイプIDからキャラクタＩＤとジャンルＩＤを設定します。
     *
     * @param gstoryTypeId ストーリータイプID
     */
    public void setGstoryTypeId(String gstoryTypeId) {
        if (storySelectDto != null) {
            VLStorySelectStoryDto storyDto = storySelectDto.getStoryDto(gstoryTypeId);
            VLStorySelectPref.setCharaId(storyDto.getCharaId());
            VLStorySelectPref.setGenreId(storyDto.getGenreId());
        }
    }
}
