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
	EXTRA_DETAIL {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressDetailButton(((VLExtraSelectDetail) object).getStoryDto());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveList(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			saveListPosition(view);
		}
	},

	/** 購入ボタン(一覧)：タップで購入(購入済みは読む)、横スクロールで一覧を移動 */
	EXTRA_BUY_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressBuyButton(((VLExtraSelectBuyButton) object).getStoryDto());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveList(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			saveListPosition(view);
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
	EXTRA_LIST {
		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveList(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			saveListPosition(view);
		}
	},

	/** 作品アイコン(一覧)：タップで詳細表示、横スクロールで一覧を移動 */
	EXTRA_ICON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressDetailButton(((VLExtraSelectIcon) object).getStoryDto());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveList(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			saveListPosition(view);
		}
	},

	/** アルバムボタン(一覧)：タップでアルバム表示、横スクロールで一覧を移動 */
	EXTRA_ALBUM_BUTTON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).pressAlbumButton(((VLExtraSelectAlbumButton) object).getStoryDto());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveList(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			saveListPosition(view);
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

	/**
	 * エクストラ選択画面のViewを取得する。
	 */
	private static VLExtraSelectView getView(AbstractVLSurfaceView view) {
		return (VLExtraSelectView) view;
	}

	/**
	 * 一覧を横に移動する。
	 */
	private static void moveList(AbstractVLSurfaceView view, int diffX) {
		getView(view).moveStartPositionX(diffX);
	}

	/**
	 * 一覧の表示位置を保存する。(画面再表示時に復元)
	 */
	private static void saveListPosition(AbstractVLSurfaceView view) {
		VLExtraSelectPref.setStartPositionX(getView(view).getStartPositionX());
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
	}
}
