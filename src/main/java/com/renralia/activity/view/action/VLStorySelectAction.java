package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCharaSelectIcon;
import com.renralia.activity.view.object.VLGenreSelectIcon;
import com.renralia.preference.VLTutorialPref;

/**
 * ストーリー選択画面(SurfaceView)の描画オブジェクトの操作
 */
public enum VLStorySelectAction implements IVLSurfaceViewAction {

	/** ジャンル選択バー：横スクロール、指を離したら中心のジャンルに合わせる */
	GENRE_SELECT {
		// Both the bar and its icons send scroll and up here, so a drag that starts on an icon
		// moves and snaps the bar the same way.
		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveGenreSelect(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			fixGenreSelect(view);
		}
	},

	/** ジャンルアイコン：タップでジャンル選択、スクロールはジャンル選択バーと同じ */
	GENRE_ICON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			// The object must be a VLGenreSelectIcon, or the cast throws ClassCastException.
			getView(view).setGenreId(((VLGenreSelectIcon) object).getGenreId());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveGenreSelect(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			// fixGenreSelect skips the snap when a tap has already chosen a genre, so the centre
			// genre does not replace the tapped one.
			fixGenreSelect(view);
		}
	},

	/** キャラ選択(背景)：横スクロールで開閉、指を離したら近い側に開閉 */
	CHARA_SELECT {
		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveCharaSelect(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			fixCharaSelect(view);
		}
	},

	/** キャラ選択タブ：タップで開閉、ドラッグはキャラ選択(背景)と同じ */
	CHARA_SELECT_TAB {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			VLStorySelectView storySelectView = getView(view);
			// Toggles from the current flag, so two taps return the panel to its starting state.
			storySelectView.setCharaSelectOpenFlag(!storySelectView.isCharaSelectOpenFlag());
		}

		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			moveCharaSelect(view, diffX);
		}

		@Override
		public void up(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int x, int y) {
			fixCharaSelect(view);
		}
	},

	/** キャラアイコン：タップでキャラ選択、縦スクロールでアイコン一覧を移動 */
	CHARA_ICON {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			// Requires a VLCharaSelectIcon; any other object makes the cast throw.
			getView(view).setCharaId(((VLCharaSelectIcon) object).getCharaId());
		}

		// Only the vertical diff is used, and there is no up handler, so the icon list does not
		// snap when released.
		@Override
		public void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject object, int diffX, int diffY) {
			getView(view).moveCharaIconStartPositionY(diffY);
		}
	},

	/** ガイド案内：タップで終了 */
	GUIDE {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).finishGuide();
		}
	},

	/** チュートリアルスキップボタン：タップでチュートリアル終了 */
	TUTORIAL_SKIP {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			getView(view).skipTutorial();
		}
	},

	/** キャラ変更チュートリアル：タップで終了(最後のチュートリアルのため、チュートリアル全体を終了) */
	TUTORIAL_CHARA_CHANGE {
		@Override
		public void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject object) {
			// Clears the chara-change tutorial flag before the shared skip path; the plain skip
			// button does not clear it.
			VLTutorialPref.offTutorialStorySelectCharaChangeFlag();
			getView(view).skipTutorial();
		}
	};

	/** キャラ選択の幅(VLCharaSelectBackGroundの幅) */
	private static final int CHARA_SELECT_WIDTH = 663;

	/**
	 * ストーリー選択画面のViewを取得する。
	 */
	private static VLStorySelectView getView(AbstractVLSurfaceView view) {
		// Every action here assumes the touched view is a VLStorySelectView; attaching one to
		// another view throws ClassCastException.
		return (VLStorySelectView) view;
	}

	/**
	 * ジャンル選択バーを移動する。
	 */
	private static void moveGenreSelect(AbstractVLSurfaceView view, int diffX) {
		getView(view).moveGenreSelectStartPositionX(diffX);
	}

	/**
	 * ジャンル選択バーを中心のジャンルに合わせる。(タップでジャンル選択済みの場合は何もしない)
	 */
	private static void fixGenreSelect(AbstractVLSurfaceView view) {
		VLStorySelectView storySelectView = getView(view);
		// A true flag means a tap already picked the genre, and snapping now would overwrite it
		// with the centre genre.
		if (!storySelectView.isGenreSelectMoveFlag()) {
			storySelectView.setGenreId();
		}
	}

	/**
	 * キャラ選択を横に移動する。
	 */
	private static void moveCharaSelect(AbstractVLSurfaceView view, int diffX) {
		getView(view).moveCharaSelectStartPositionX(diffX);
	}

	/**
	 * キャラ選択を近い側の開閉状態にする。(タップで開閉中の場合は何もしない)
	 */
	private static void fixCharaSelect(AbstractVLSurfaceView view) {
		VLStorySelectView storySelectView = getView(view);
		// Only a null flag means no tap-driven open or close is running; any non-null value leaves
		// that motion alone.
		if (storySelectView.isCharaSelectMoveFlag() == null) {
			// Passes the panel's right edge, start X plus 663. A start X of -600 gives 63, and
			// that value picks the nearer side.
			storySelectView.setCharaSelectOpenFlagToNearSide(storySelectView.getCharaSelectStartPositionX() + CHARA_SELECT_WIDTH);
		}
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
