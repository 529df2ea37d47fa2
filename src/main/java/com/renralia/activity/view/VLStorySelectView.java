package com.renralia.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLStorySelectActivity;
import com.renralia.activity.listener.VLCommonTouchGestureListener;
import com.renralia.activity.task.VLGenreSelectTask;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCharaSelectBackGround;
import com.renralia.activity.view.object.VLCharaSelectBackGroundTitle;
import com.renralia.activity.view.object.VLCharaSelectForeGround;
import com.renralia.activity.view.object.VLCharaSelectGrayLayer;
import com.renralia.activity.view.object.VLCharaSelectGuideBackGround;
import com.renralia.activity.view.object.VLCharaSelectIcon;
import com.renralia.activity.view.object.VLCharaSelectTab;
import com.renralia.activity.view.object.VLGenreSelectBar;
import com.renralia.activity.view.object.VLGenreSelectFrame;
import com.renralia.activity.view.object.VLGenreSelectIcon;
import com.renralia.activity.view.object.VLTutorialBackGround;
import com.renralia.activity.view.object.VLTutorialGuideArrow;
import com.renralia.activity.view.object.VLTutorialGuideFinger;
import com.renralia.activity.view.object.VLTutorialSkipButton;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VLStorySelectView extends AbstractVLSurfaceView {
	
	private List<IVLSurfaceViewObject> drawList;
	private List<VLGenreSelectIcon> genreList;
	
	private int genreSelectStartPositionX;
	private int charaIconStartPositionY;
	private int charaSelectStartPositionX;
	
	private int limitY;
	private int charaSelectWidth;
	
	private boolean charaSelectOpenFlag;
	/**
	 * null means the panel is not moving, TRUE means it is opening and FALSE means it is closing.
	 */
	private Boolean charaSelectMoveFlag;
	/**
	 * A non-null value means the genre bar is animating toward this genre.
	 */
	private String selectGenreId;
	private boolean initFlag;
	
	private static final int GENRE_MOVE_WIDTH = 40;
	private static final int CHARA_SELECT_MOVE_WIDTH = 80;
	
	private VLStorySelectActivity activity;
	
	static {
		UnityPlayerProxyActivitya.a();
	}
	
	public VLStorySelectView(Context context) {
		super(context);
		// The context must be a VLStorySelectActivity, otherwise the cast throws
		// ClassCastException.
		activity = (VLStorySelectActivity) context;
	}

	public VLStorySelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (VLStorySelectActivity) context;
	}

	@Override
	protected void created(SurfaceHolder holder) {
		// 描画オブジェクトの生成
		initDrawList();
		
		if(VLTutorialPref.isTutorialStorySelectCharaFlag()) {
			// チュートリアルキャラ選択表示
			charaSelectOpenFlag = true;
			charaSelectStartPositionX = 0;
		} else {
			// キャラ選択非表示
			charaSelectOpenFlag = false;
			// charaSelectWidth is only known after initDrawList has built the background, so
			// initDrawList must run first.
			charaSelectStartPositionX = -charaSelectWidth;
		}
		// 選択中ジャンルに合わせてジャンル選択画像の開始位置を変更
		genreSelectStartPositionX = getStartPositionXBySelectedGenre(VLStorySelectPref.getGenreId());
		
		// スクロール上限位置の設定
		if(activity.getCharaList().size() > 6) {
			// Icons sit three to a row, and (n + 2) / 3 rounds the row count up. Two rows need no
			// scrolling, and each further row lowers the limit by 165. For example, 10 characters
			// give (12 / 3 - 2) * -165 = -330. With six or fewer characters limitY keeps its
			// default of 0.
			limitY = (((activity.getCharaList().size() + 2) / 3) - 2) * -165;
		}
		
		setOnTouchListener(new VLCommonTouchGestureListener(activity, this));
		doDraw();
	}

	@Override
	protected void changed(SurfaceHolder holder, int format, int width, int height) {
		// 表示画像のサイズに拡縮する処理を実装しない場合は空実装
	}

	@Override
	protected void destroyed(SurfaceHolder holder) {
	}

	@Override
	protected List<IVLSurfaceViewObject> getDrawList() {
		return drawList; 
	}

	@Override
	protected boolean isDrawFlag() {
		// The single | makes both isCharaSelectDraw and isGenreSelectDraw run every frame, since
		// each one advances its own animation. With || the genre step would be skipped while the
		// character panel moves.
		boolean isReq = isCharaSelectDraw() | isGenreSelectDraw() || VLTutorialPref.isTutorialStorySelectGenreFlag();	// ジャンル選択チュートリアル中は常に描画する
		// initFlag asks for the draw list to be rebuilt on the next frame. Objects such as the
		// gray layer, guides and tutorial parts depend on flags that change outside drawing.
		if(initFlag) {
			isReq = true;
			initFlag = false;
			initDrawList();
		}
		return isReq;
	}
	
	@Override
	public boolean isWait() {
		return charaSelectMoveFlag != null;
	}

	@Override
	public boolean isTouchBlock() {
		// Touches are ignored while the panel is open or either animation is running.
		return charaSelectOpenFlag || charaSelectMoveFlag != null || isGenreSelectMoveFlag();
	}
	
	private void initDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();
		
		list.addAll(createGenreSelectDrawList());
		list.addAll(createCharaSelectDrawList());
		list.addAll(createGuideDrawList());
		list.addAll(createTutorialDrawList());
		
		this.drawList = list;
	}
	
	/**
	 * ジャンル選択画面の描画物生成
	 * 
	 */
	private List<IVLSurfaceViewObject> createGenreSelectDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();
		
		list.add(new VLGenreSelectBar(this, getImageGenreBarDrawable()));
		genreList = VLGenreSelectIcon.createIconList(this, activity.getGenreList());
		list.addAll(genreList);
		list.add(new VLGenreSelectFrame(getImageGenreFrameDrawable()));
		
		return list;
	}
	
	/**
	 * キャラ選択画面の描画物生成
	 * 
	 */
	private List<IVLSurfaceViewObject> createCharaSelectDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();
		// The gray layer appears only while the panel is open or moving, and never during the
		// story-select tutorial.
		if((charaSelectOpenFlag || charaSelectMoveFlag != null) && !VLTutorialPref.isTutorialStorySelectFlag()) {
			list.add(new VLCharaSelectGrayLayer(getImageGlayLayer()));
		}
		
		list.add(new VLCharaSelectTab(this, getImageCharaSelectTabDrawable()));
		
		VLCharaSelectBackGround vlCharaSelectBackGround = new VLCharaSelectBackGround(this, getImageCharaSelectBackGroundDrawable());
		charaSelectWidth = vlCharaSelectBackGround.getWidth();
		list.add(vlCharaSelectBackGround);
		
		list.add(new VLCharaSelectForeGround(this, getImageCharaSelectForeGroundDrawable()));
		list.addAll(VLCharaSelectIcon.createIconList(this, activity.getCharaList(), getImageCharaSelectComingSoonDrawable()));
		list.add(new VLCharaSelectBackGroundTitle(this, getImageCharaSelectBackGroundTitleDrawable()));
		return list;
	}
	
	/**
	 * ガイド画面の描画物生成
	 * 
	 */
	private List<IVLSurfaceViewObject> createGuideDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject >();
		if(VLStorySelectPref.isPromotionAfterFlag()) {
			list.add(new VLCharaSelectGuideBackGround(getImageGuideNextDrawable()));
		}
		if(VLStorySelectPref.isNextFreePlayFlag()) {
			list.add(new VLCharaSelectGuideBackGround(getImageGuideNextFreeDrawable()));
		}
		return list;
	}
	
	/**
	 * チュートリアル画面描画
	 * 
	 */
	private List<IVLSurfaceViewObject> createTutorialDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject >();
		
		if(VLTutorialPref.isTutorialStorySelectCharaFlag()) {
			// キャラ選択チュートリアル
			list.add(new VLTutorialBackGround(getImageTutorialCharaDrawable()));
			list.add(new VLTutorialSkipButton(getButtonSkipDrawable()));
		} else if(VLTutorialPref.isTutorialStorySelectGenreFlag()) {
			// ジャンル選択チュートリアル
			list.add(new VLTutorialBackGround(getImageTutorialGenreDrawable()));
			list.add(new VLTutorialGuideArrow(getObjectArrowDrawable()));
			// The finger is hidden while the character panel is open or sliding.
			if(!charaSelectOpenFlag && charaSelectMoveFlag == null) {
				list.add(new VLTutorialGuideFinger(getObjectFingerDrawable()));
			}
			list.add(new VLTutorialSkipButton(getButtonSkipDrawable()));
		} else if(VLTutorialPref.isTutorialStorySelectCharaChangeFlag()) {
			// キャラ変更チュートリアル
			list.add(new VLTutorialBackGround(getImageTutorialCharaChangeDrawable()));
			list.add(new VLTutorialSkipButton(getButtonSkipDrawable()));
		}
		return list;
	}
	
	protected abstract int getImageGenreBarDrawable();
	protected abstract int getImageGenreFrameDrawable();
	
	protected abstract int getImageCharaSelectTabDrawable();
	protected abstract int getImageCharaSelectBackGroundDrawable();
	protected abstract int getImageCharaSelectBackGroundTitleDrawable();
	protected abstract int getImageCharaSelectForeGroundDrawable();
	protected abstract int getImageCharaSelectComingSoonDrawable();
	protected abstract int getImageGlayLayer();
	protected abstract int getImageGuideNextDrawable();
	protected abstract int getImageGuideNextFreeDrawable();
	
	protected abstract int getImageTutorialCharaDrawable();
	protected abstract int getImageTutorialCharaChangeDrawable();
	protected abstract int getImageTutorialGenreDrawable();
	protected abstract int getButtonSkipDrawable();
	protected abstract int getObjectArrowDrawable();
	protected abstract int getObjectFingerDrawable();
	
	public int getGenreSelectStartPositionX() {
		return genreSelectStartPositionX;
	}

	public int getCharaSelectStartPositionX() {
		return charaSelectStartPositionX;
	}

	public void moveGenreSelectStartPositionX(int moveX) {
		genreSelectStartPositionX += moveX;
		// During the genre tutorial isDrawFlag already draws every frame.
		if(!VLTutorialPref.isTutorialStorySelectGenreFlag()) {
			// チュートリアル以外は描画する
			doDraw();
		}
	}
	
	/**
	 * ジャンル選択バーの中心位置の選択中ジャンルIDを取得
	 * 
	 */
	public void setGenreId() {
		VLGenreSelectIcon selectIcon = VLGenreSelectIcon.getCenterIcon(genreList, genreSelectStartPositionX);
		// If no icon is at the center, the previous selection is kept.
		if(selectIcon != null) {
			selectGenreId = selectIcon.getGenreId();
		}
	}
	
	/**
	 * ジャンルIDを設定
	 * 
	 * @param genreId
	 */
	public void setGenreId(String genreId) {
		selectGenreId = genreId;
	}
	
	/**
	 * 選択中のジャンルに合わせたジャンル選択バーの位置を取得
	 * 
	 */
	private int getStartPositionXBySelectedGenre(String selectGenreId) {
		// A genre ID with no matching icon places the bar at 0.
		int position = 0;
		for(VLGenreSelectIcon icon : genreList) {
			if(icon.getGenreId().equals(selectGenreId)) {
				position = icon.getStartPositionX();
				break;
			}
		}
		
		return position;
	}
	
	/**
	 * ジャンルが選択中かどうかを判断
	 * 
	 */
	public boolean isGenreSelectMoveFlag() {
		return selectGenreId != null;
	}
	
	/**
	 * ジャンル選択バーを移動
	 * 
	 */
	private boolean isGenreSelectDraw() {
		boolean isDraw = false;
		if(selectGenreId != null) {
			int targetPositionX = getStartPositionXBySelectedGenre(selectGenreId);
			int move = genreSelectStartPositionX - targetPositionX;
			// The bar moves at most 40 per frame, then snaps. For example, starting 130 from the
			// target it steps 90, 50, 10, then jumps to the target.
			if(move > GENRE_MOVE_WIDTH) {
				// 移動幅のほうが大きい
				genreSelectStartPositionX -= GENRE_MOVE_WIDTH;
				isDraw = true;
			} else if (move < -GENRE_MOVE_WIDTH){
				// 移動幅のほうが大きい
				genreSelectStartPositionX += GENRE_MOVE_WIDTH;
				isDraw = true;
			} else {
				// 移動する幅が移動幅よりも小さいので、移動幅後の位置から最終位置を一気に移動
				if(move != 0) {
					genreSelectStartPositionX = targetPositionX;
					doDraw();
				}
				
				// The genre tutorial ends only when the chosen genre differs from the stored one.
				if(VLTutorialPref.isTutorialStorySelectGenreFlag() && !VLStorySelectPref.getGenreId().equals(selectGenreId)) {
					// 初回ジャンル選択チュートリアルの終了
					VLTutorialPref.offTutorialStorySelectGenreFlag();
					initFlag = true;
				}
				new VLGenreSelectTask(activity, selectGenreId).execute();
				// Clearing the value ends the animation, so the task above starts only once per
				// selection.
				selectGenreId = null;
			}
		}
		
		return isDraw;
	}
	
	public int getCharaIconStartPositionY() {
		return charaIconStartPositionY;
	}

	public void moveCharaIconStartPositionY(int moveY) {
		if(activity.getCharaList().size() >= 6) {
			charaIconStartPositionY += moveY;
			// Scrolling stays between limitY and 0.
			if(charaIconStartPositionY > 0) {
				charaIconStartPositionY = 0;
			} else if (charaIconStartPositionY < limitY) {
				charaIconStartPositionY = limitY;
			}
			
			doDraw();
		}
	}
	
	/**
	 * キャラ選択の開閉状態を取得
	 * 
	 */
	public boolean isCharaSelectOpenFlag() {
		return charaSelectOpenFlag;
	}
	
	/**
	 * キャラ選択の開閉状態を設定
	 * 
	 * @param isOpen
	 */
	public void setCharaSelectOpenFlag(boolean isOpen) {
		this.charaSelectOpenFlag = isOpen;
		// Setting the open state also starts the slide toward that state.
		this.charaSelectMoveFlag = isOpen;
	}
	
	public Boolean isCharaSelectMoveFlag() {
		return charaSelectMoveFlag;
	}
	
	/**
	 * キャラ選択横状態移動（微移動）
	 * 
	 */
	private boolean isCharaSelectDraw() {
		boolean isDraw = false;
		if(charaSelectMoveFlag != null) {
			VLLogUtil.logD("charaSelectMoveFlag : ", charaSelectMoveFlag);
			if(charaSelectMoveFlag.booleanValue()) {
				// キャラ選択開く動作
				if(charaSelectStartPositionX + CHARA_SELECT_MOVE_WIDTH < 0) {
					// 移動
					charaSelectStartPositionX = charaSelectStartPositionX + CHARA_SELECT_MOVE_WIDTH;
				} else {
					// 最終位置の移動して移動終了
					charaSelectStartPositionX = 0;
					doDraw();
					charaSelectMoveFlag = null;
					// The gray layer and tutorial finger depend on the panel state, so the draw
					// list is rebuilt.
					initFlag = true;
				}
			} else {
				// キャラ選択しまう動作
				if(charaSelectStartPositionX - CHARA_SELECT_MOVE_WIDTH > -charaSelectWidth) {
					// 移動
					charaSelectStartPositionX = charaSelectStartPositionX - CHARA_SELECT_MOVE_WIDTH;
				} else {
					// 最終位置の移動して移動終了
					charaSelectStartPositionX = -charaSelectWidth;
					doDraw();
					charaSelectMoveFlag = null;
					initFlag = true;
				}
			}
			
			isDraw = true;
		}
		
		return isDraw;
	}
	
	/**
	 * キャラ選択横状態移動（フリック）
	 * 
	 * @param moveX
	 */
	public void moveCharaSelectStartPositionX(int moveX) {
		charaSelectStartPositionX += moveX;
		
		// 移動範囲設定
		if(charaSelectStartPositionX > 0) {
			charaSelectStartPositionX = 0;
		} else if(charaSelectStartPositionX < -charaSelectWidth) {
			charaSelectStartPositionX = -charaSelectWidth;
		}

		doDraw();
	}
	
	/**
	 * キャラ選択を近い側の開閉状態に設定
	 * 
	 * @param sensitiveX
	 */
	public void setCharaSelectOpenFlagToNearSide(int sensitiveX) {
		// Dragging past half the panel width opens it; anything less closes it.
		if(sensitiveX > charaSelectWidth / 2) {
			// キャラ選択を開く側に設定
			setCharaSelectOpenFlag(true);
		} else {
			// キャラ選択をしまう側に設定
			setCharaSelectOpenFlag(false);
		}
	}

	/**
	 * チュートリアル終了
	 * 
	 */
	public void skipTutorial() {
		VLTutorialPref.offTutorial();
		activity.refresh();
		initFlag = true;
	}
	
	public void setCharaId(String charaId) {
		setCharaSelectOpenFlag(false);
		activity.setCharaId(charaId);
		if(VLTutorialPref.isTutorialStorySelectCharaFlag()) {
			// 初回キャラ選択チュートリアルの終了
			VLTutorialPref.offTutorialStorySelectCharaFlag();
			initFlag = true;
		}
	}

	/**
	 * ガイド案内の終了
	 * 
	 */
	public void finishGuide() {
		VLStorySelectPref.setPromotionAfterFlag(false);
		VLStorySelectPref.setNextFreePlayFlag(false);
		initFlag = true;
	}
}
