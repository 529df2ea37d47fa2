/*
 * Draws the extra-story selection screen, switching between a horizontally scrolled list of
 * stories for one genre and a detail view for a single story. The screen state lives in
 * VLExtraSelectPref. created() builds the fixed objects and the draw list, caches the detail flag,
 * genre and scroll offset, and attaches a gesture listener that receives this view. On each timer
 * tick, isDrawFlag() compares the cached flag and genre with the preferences and rebuilds the draw
 * list when either has changed. The button handlers play a sound and store the chosen story in
 * VLPlayPref, then give the activity a URL, call it to change its display, or open a billing
 * dialog; subclasses supply every image resource.
 */
package com.renralia.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.activity.dialog.VLCommonBillingDialog;
import com.renralia.activity.listener.VLCommonTouchGestureListener;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCommonHomeButton;
import com.renralia.activity.view.object.VLExtraSelectAlbumButton;
import com.renralia.activity.view.object.VLExtraSelectBackButton;
import com.renralia.activity.view.object.VLExtraSelectBackGround;
import com.renralia.activity.view.object.VLExtraSelectBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetail;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLExtraSelectDigest;
import com.renralia.activity.view.object.VLExtraSelectGuideBackGround;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.activity.view.object.VLExtraSelectIconPaid;
import com.renralia.activity.view.object.VLExtraSelectObject;
import com.renralia.activity.view.object.VLExtraSelectRank;
import com.renralia.activity.view.object.VLExtraSelectShadeoff;
import com.renralia.define.VLCgi;
import com.renralia.define.VLExtraGenre;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLBillingDto;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VLExtraSelectView extends AbstractVLSurfaceView {

	/**
	 * Same context as the parent's activity field, kept with its concrete type for this screen's
	 * own calls.
	 */
	private VLExtraSelectActivity activity;

	/**
	 * Replaced as a whole by initDrawList(); items later in the list are drawn on top.
	 */
	private List<IVLSurfaceViewObject> drawList;

	/**
	 * Last detail state seen; isDrawFlag() compares it with the preference to detect a switch.
	 */
	private boolean detailFlag;

	/**
	 * Horizontal scroll offset: 0 at the left end and negative as the list moves left, clamped to
	 * the range limitX to 0.
	 */
	private int startPositionX;

	/**
	 * Most negative scroll offset allowed, set each time the story list is built; it is 0 when
	 * there are fewer than two stories.
	 */
	private int limitX;

	/**
	 * Once set, every later tick returns false, so no scheduled redraw happens while the home
	 * screen starts.
	 */
	private boolean finishFlag;

	private IVLSurfaceViewObject extraSelectBg;
	private IVLSurfaceViewObject homeButton;
	private IVLSurfaceViewObject leftShadeoff;
	private IVLSurfaceViewObject rightShadeoff;
	/**
	 * Genre shown last; a change resets the scroll offset to the left end.
	 */
	private VLExtraGenre selectGenre;

	static {
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param context
	 */
	public VLExtraSelectView(Context context) {
		super(context);
		// Fails unless the view is hosted by VLExtraSelectActivity.
		this.activity = (VLExtraSelectActivity) context;
	}

	/**
	 * コンストラクタです。
	 * 
	 * @param context
	 * @param attrs
	 */
	public VLExtraSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (VLExtraSelectActivity) context;
	}

	/* (非 Javadoc)
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#changed(android.view.SurfaceHolder, int, int, int)
	 */
	@Override
	protected void changed(SurfaceHolder holder, int format, int width, int height) {

	}

	/* (非 Javadoc)
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#created(android.view.SurfaceHolder)
	 */
	@Override
	protected void created(SurfaceHolder holder) {
		VLLogUtil.logMethodStart(this);

		// The fixed objects must exist first, because initDrawList() adds them and reads
		// leftShadeoff's position for the scroll limit.
		initFieldObject();

		initDrawList();

		// Cached after the list is built from the same preferences, so the first tick sees no
		// change and does not rebuild.
		this.detailFlag = VLExtraSelectPref.isDetailFlag();
		this.selectGenre = VLExtraSelectPref.getExtraGenre();
		startPositionX = VLExtraSelectPref.getStartPositionX();

		setOnTouchListener(new VLCommonTouchGestureListener(activity, this));

		// Draws once right away, because the timer redraws only after isDrawFlag() sees a change
		// and the screen would otherwise stay blank.
		doDraw();

		VLLogUtil.logMethodEnd(this);
	}

	/* (非 Javadoc)
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#destroyed(android.view.SurfaceHolder)
	 */
	@Override
	protected void destroyed(SurfaceHolder holder) {

	}

	private void initFieldObject() {
		// 背景
		extraSelectBg = new VLExtraSelectBackGround();

		// ホームボタン
		homeButton = new VLCommonHomeButton(this.getButtonHomeDrawable());

		// シャドウアウト
		leftShadeoff = VLExtraSelectShadeoff.getLeft(getImageShadeoffLeft());
		rightShadeoff = VLExtraSelectShadeoff.getRight(getImageShadeoffRight());

	}

	/**
	 * 描画リストを初期化します。
	 */
	private void initDrawList() {

		// The list is filled locally and assigned to the field at the end, so a draw pass on the
		// timer thread gets the old list or the finished one, not one that is half built.
		List<IVLSurfaceViewObject> drawList = new ArrayList<IVLSurfaceViewObject>();

		// 背景
		drawList.add(extraSelectBg);

		// Reads the preference rather than the cached field; with this order, the shadeoffs cover
		// story content and the buttons and guide sit above them.
		if (VLExtraSelectPref.isDetailFlag()) {
			// 詳細が表示されていればボタンを表示
			drawList.addAll(createDetailObjectList());

		} else {
			// 一覧作成
			drawList.addAll(createExtraStoryList());

		}

		// シャドウアウト
		drawList.add(leftShadeoff);
		drawList.add(rightShadeoff);

		if (VLExtraSelectPref.isDetailFlag()) {
			// 戻るボタンを表示
			drawList.add(new VLExtraSelectBackButton(this.getButtonBackDrawable()));
		}
		// ホームボタン
		drawList.add(homeButton);

		// お知らせ
		drawList.addAll(createGuideDrawList());

		this.drawList = drawList;
	}

	/**
	 * 詳細表示時の描画リストを作成します。
	 * 
	 * @return
	 */
	private List<IVLSurfaceViewObject> createDetailObjectList() {

		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();
		// The story id for the detail view comes from the preference, not from an argument.
		VLExtraSelectStoryDto story = activity.getExtraDto().getStoryDto(VLExtraSelectPref.getDetailStory());
		list.add(new VLExtraSelectDetailBuyButton(this, story, this.getButtonReadDrawable()));

		// 無料表示かつ未課金のときは無料ストーリーボタンを表示
		if (story.isFreeDisplayFlag() && !story.isPaymentFlag()) {
			list.add(new VLExtraSelectDetailFreeStoryButton(this, story));
		}

		return list;
	}

	/**
	 * 一覧を構成する作品の描画リストを作成します。
	 * 
	 * @param story
	 * @param count
	 * @return
	 */
	private List<IVLSurfaceViewObject> createExtraStory(VLExtraSelectStoryDto story, int count) {

		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();

		// The ranking image appears only for the popular genre; count is passed to every object to
		// place it in its slot of the row.
		if (VLExtraSelectPref.getExtraGenre() == VLExtraGenre.POPULAR) {
			// 人気作品のときは順位画像を表示
			list.add(new VLExtraSelectRank(this, story.getRankingImageFileName(), count));
		}

		// アイコン
		list.add(new VLExtraSelectIcon(this, story, story.getStoryImageFileName(), count));

		// 購入ボタン
		list.add(new VLExtraSelectBuyButton(this, story, this.getButtonReadDrawable(), count));

		// あらすじ文字画像
		list.add(new VLExtraSelectDigest(this, story.getStoryDigestImageFileName(), count));

		// 詳細ボタン
		list.add(new VLExtraSelectDetail(this, story, count));

		if (story.isPaymentFlag()) {
			// 課金済みであれば、課金済みアイコンアルバムボタンを表示
			list.add(new VLExtraSelectIconPaid(this, story, this.getImageIconPaid(), count));
			list.add(new VLExtraSelectAlbumButton(this, story, this.getButtonAlbumDrawable(), count));
		}
		return list;
	}

	/**
	 * 一覧表示時の描画リストを作成します。
	 * 
	 * @return
	 */
	private List<IVLSurfaceViewObject> createExtraStoryList() {

		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();

		// 一覧作成
		List<VLExtraSelectStoryDto> storyList;
		// Stories of the current genre, in list order; count becomes each story's index.
		storyList = activity.getExtraDto().getList(VLExtraSelectPref.getExtraGenre());

		int count = 0;
		// 1つ1つの作品リスト作成
		for (VLExtraSelectStoryDto story : storyList) {
			VLLogUtil.logD("initDrawList : ", count);

			list.addAll(createExtraStory(story, count));
			count++;
		}
		// Example: if leftShadeoff's left edge is 20 and the total width is 900, limitX is 20 -
		// 900 = -880, and moveStartPositionX() stops the offset there.
		int totalWidth = VLExtraSelectObject.getTotalWidth(storyList.size());

		if (storyList.size() > 1) {
			// 2枚以上の時のみ移動範囲を設定
			limitX = this.leftShadeoff.getLeft() - totalWidth;
		} else {
			limitX = 0;
		}

		VLLogUtil.logD("totalWidth : ", totalWidth);
		VLLogUtil.logD("limitX : ", limitX);

		return list;
	}

	/**
	 * 遷移直後の告知の描画リストを作成します。
	 * 
	 * @return
	 */
	private List<IVLSurfaceViewObject> createGuideDrawList() {
		List<IVLSurfaceViewObject> list = new ArrayList<IVLSurfaceViewObject>();
		// Added last, so the guide overlay covers every other object.
		if (VLExtraSelectPref.isPromotionAfterFlag()) {
			// 遷移直後の告知を表示。
			list.add(new VLExtraSelectGuideBackGround(getImageGuideNextDrawable()));
		}
		return list;
	}

	/**
	 * 表示の判定を行います。
	 * 
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#isDrawFlag()
	 */
	@Override
	protected boolean isDrawFlag() {
		if (finishFlag) {
			// 終了
			return false;
		}

		// Both checks run on every tick, so a detail change and a genre change in the same tick
		// lead to one rebuild.
		boolean changeFlag = false;
		if (VLExtraSelectPref.isDetailFlag() != detailFlag) {
			// 状態が異なるので再描画
			detailFlag = VLExtraSelectPref.isDetailFlag();
			changeFlag = true;
		}

		if (VLExtraSelectPref.getExtraGenre() != this.selectGenre) {
			// 画面を左端に戻す
			this.startPositionX = 0;
			selectGenre = VLExtraSelectPref.getExtraGenre();
			changeFlag = true;
		}

		if (changeFlag) {
			// The rebuild runs on the timer thread just before run() calls doDraw() with the new
			// list.
			initDrawList();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#getDrawList()
	 */
	@Override
	protected List<IVLSurfaceViewObject> getDrawList() {
		return this.drawList;
	}

	/**
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#isWait()
	 */
	@Override
	public boolean isWait() {
		// なし
		return false;
	}

	/**
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#isTouchBlock()
	 */
	@Override
	public boolean isTouchBlock() {
		// なし
		return false;
	}

	/**
	 * ホーム画面へ遷移します。
	 */
	public void moveToHome() {
		// Set before the activity switches screens, so no tick redraws after this point.
		finishFlag = true;
		activity.startActivity(VLView.HOME);
	}

	/**
	 * アルバムボタンの処理を行います
	 * 
	 * @param story
	 */
	public void pressAlbumButton(VLExtraSelectStoryDto story) {
		VLSound.SE_SELECT.start();
		// The story id is stored before the album URL is handed to the activity.
		VLPlayPref.setAllGstoryTypeId(story.getGstoryTypeId());
		activity.setWebViewUrl(VLCgi.VIEW_ALBUM.getUrlWithParam());
	}

	/**
	 * 1つ前の画面に戻る
	 */
	public void pressBack() {
		VLSound.SE_RETURN.start();
		this.activity.dispList();
	}

	/**
	 * 詳細確認ボタンの処理を行います
	 * 
	 * @param story
	 */
	public void pressDetailButton(VLExtraSelectStoryDto story) {
		VLSound.SE_SELECT.start();
		// The view does not rebuild here; it redraws when isDrawFlag() finds that the detail
		// preference has changed.
		this.activity.dispDetail(story.getGstoryTypeId());
	}

	/**
	 * 購入ボタンの処理を行います
	 * 
	 * @param story
	 */
	public void pressBuyButton(VLExtraSelectStoryDto story) {
		// A story that is neither buyable nor paid ignores the press entirely, with no sound.
		if (story.isBuyFlag() || story.isPaymentFlag()) {
			VLSound.SE_SELECT.start();
			VLPlayPref.setGstoryTypeId(story.getGstoryTypeId());

			// メアド登録スキップフラグを初期化
			VLUserPref.setMailRegisterSkipFlag(false);

			// Paid stories open the chapter page; unpaid, buyable ones go to the billing dialog.
			if (story.isPaymentFlag()) {
				// 課金済み
				activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
			} else {
				// 購入指示
				VLBillingDto dto = new VLBillingDto();
				dto.setGstoryTypeId(story.getGstoryTypeId());
				dto.setItemId(story.getItemId());
				dto.setProductNumber(story.getProductNumber());

				new VLCommonBillingDialog(activity, dto, VLView.EXTRA_SELECT).show();

				// Dialog表示後に再描画する
				this.doDraw();
			}
		}
	}

	/**
	 * つづきを読むボタンの処理を行います
	 * 
	 * @param story
	 */
	public void pressFreeButton(VLExtraSelectStoryDto story) {
		// Unlike pressBuyButton(), this checks no purchase state and sets the mail skip flag to
		// true.
		VLSound.SE_SELECT.start();
		VLPlayPref.setGstoryTypeId(story.getGstoryTypeId());

		// メアド登録スキップフラグをtrueに設定
		VLUserPref.setMailRegisterSkipFlag(true);

		activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());

	}

	/**
	 * お知らせ表示を終了します。
	 */
	public void finishGuide() {

		// 次表示フラグを再設定しない
		VLExtraSelectPref.setPromotionAfterFlag(false);
		// createGuideDrawList() reads the flag just cleared, so the rebuilt list has no guide; the
		// draw is done here because isDrawFlag() does not track this flag.
		initDrawList();
		doDraw();
	}

	/**
	 * スクロール用に表示位置を移動します。
	 * 
	 * @param distanceX
	 */
	public void moveStartPositionX(int distanceX) {
		// Example: at -100 with limitX -880, a distance of -50 gives -150; a distance of +200
		// gives 100, which is clamped to 0.
		startPositionX = startPositionX + distanceX;

		if (startPositionX >= 0) {
			// 左端を超えないようにする
			startPositionX = 0;
		} else if (startPositionX < limitX) {
			startPositionX = limitX;
		}

		this.doDraw();
	}

	public int getStartPositionX() {
		return startPositionX;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.view.AbstractVLSurfaceView#getDrawRange()
	 */
	@Override
	protected Rect getDrawRange() {
		// In list mode, both the canvas lock and the visibility test use the background's rect, so
		// objects scrolled outside it are skipped and their bitmaps released.
		if (VLExtraSelectPref.isDetailFlag()) {
			// 詳細時は、全画面描画
			return super.getDrawRange();
		} else {
			return this.extraSelectBg.getRect();
		}
	}

	/**
	 * 遷移直後の告知画像を返却します。
	 */
	protected int getImageGuideNextDrawable() {
		// Returns 0 unless a subclass overrides it.
		return 0;
	}

	/**
	 * 各プラットフォームに応じた読むボタンの画像を返却します
	 * 
	 * @return
	 */
	protected abstract int getButtonReadDrawable();

	/**
	 * ホームボタンの画像リソースを返します
	 * 
	 * @return
	 */
	protected abstract int getButtonHomeDrawable();

	/**
	 * アルバムボタンの画像リソースを返します
	 * 
	 * @return
	 */
	protected abstract int getButtonAlbumDrawable();

	/**
	 * 戻るボタンの画像リソースを返します
	 * 
	 * @return
	 */
	protected abstract int getButtonBackDrawable();

	/**
	 * 課金済みアイコンのリソースを返します
	 * 
	 * @return
	 */
	protected abstract int getImageIconPaid();

	/**
	 * 左端のシャドウアウト画像リソースを返します。
	 * 
	 * @return
	 */
	protected abstract int getImageShadeoffLeft();

	/**
	 * 右端のシャドウアウト画像リソースを返します。
	 * 
	 * @return
	 */
	protected abstract int getImageShadeoffRight();
}
