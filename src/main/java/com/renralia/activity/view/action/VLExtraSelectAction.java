package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLExtraSelectAlbumButton;
import com.renralia.activity.view.object.VLExtraSelectBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetail;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.preference.VLExtraSelectPref;

/**
 * エクストラ選択画面(SurfaceView)の描画オブジェクトの操作
 */
public enum VLExtraSelectAction implements IVLSurfaceViewAction {

	/** ホームボタン：タップでホーム画面へ遷移 */
	HOME_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).moveToHome();
		}
	},

	/** 詳細確認(一覧)：タップで詳細表示、横スクロールで一覧を移動 */
	EXTRA_DETAIL(true) {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			// The object mapped to this action must be a VLExtraSelectDetail, or the cast fails.
			// The same holds for each cast in the other constants.
			getView(view).pressDetailButton(((VLExtraSelectDetail) object).getStoryDto());
		}
	},

	/** 購入ボタン(一覧)：タップで購入(購入済みは読む)、横スクロールで一覧を移動 */
	EXTRA_BUY_BUTTON(true) {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressBuyButton(((VLExtraSelectBuyButton) object).getStoryDto());
		}
	},

	/** 購入ボタン(詳細)：タップで購入(購入済みは読む) */
	EXTRA_DETAIL_BUY_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressBuyButton(((VLExtraSelectDetailBuyButton) object).getStoryDto());
		}
	},

	/** 戻るボタン(詳細)：タップで一覧に戻る */
	EXTRA_DETAIL_BACK_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressBack();
		}
	},

	/** 一覧(背景)：横スクロールで一覧を移動 */
	EXTRA_LIST(true),

	/** 作品アイコン(一覧)：タップで詳細表示、横スクロールで一覧を移動 */
	EXTRA_ICON(true) {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressDetailButton(((VLExtraSelectIcon) object).getStoryDto());
		}
	},

	/** アルバムボタン(一覧)：タップでアルバム表示、横スクロールで一覧を移動 */
	EXTRA_ALBUM_BUTTON(true) {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressAlbumButton(((VLExtraSelectAlbumButton) object).getStoryDto());
		}
	},

	/** つづきを読むボタン(詳細)：タップで無料ストーリーを読む */
	EXTRA_DETAIL_FREE_STORY_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressFreeButton(((VLExtraSelectDetailFreeStoryButton) object).getStoryDto());
		}
	},

	/** 遷移直後の告知：タップで終了 */
	GUIDE {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).finishGuide();
		}
	};

	/** 横スクロールで一覧を移動する操作か */
	private final boolean listScroll;

	/**
	 * コンストラクタ
	 */
	private VLExtraSelectAction() {
		// Constants without an argument do not scroll the list. EXTRA_LIST does scroll, but it
		// keeps the empty singleTapUp, so taps on it do nothing.
		this(false);
	}

	/**
	 * コンストラクタ
	 *
	 * @param listScroll 横スクロールで一覧を移動する場合true
	 */
	private VLExtraSelectAction(boolean listScroll) {
		this.listScroll = listScroll;
	}

	/**
	 * エクストラ選択画面のViewを取得する。
	 */
	private static VLExtraSelectView getView(AbstractVLSurfaceView view) {
		// Valid only when these actions are used on VLExtraSelectView.
		return (VLExtraSelectView) view;
	}

	/** {@inheritDoc} */
	@Override
	public void down(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
	}

	/** {@inheritDoc} */
	@Override
	public void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
	}

	/** {@inheritDoc} */
	@Override
	public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
	}

	/** {@inheritDoc} */
	@Override
	public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
		if (listScroll) {
			// A drag moves the list's start position by diffX. Objects that do not scroll the list
			// ignore drags.
			getView(view).moveStartPositionX(diffX);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
	}

	/** {@inheritDoc} */
	@Override
	public void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject object, float velocityX, float velocityY) {
	}

	/** {@inheritDoc} */
	@Override
	public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
		// Saved on every touch release of a list object, even when nothing moved.
		if (listScroll) {
			// 一覧の表示位置を保存する。(画面再表示時に復元)
			VLExtraSelectPref.setStartPositionX(getView(view).getStartPositionX());
		}
	}
}
