package com.renralia.activity;

import static com.renralia.ScreenFlow.await;
import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renralia.ScreenFlow;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCharaSelectIcon;
import com.renralia.activity.view.object.VLGenreSelectIcon;
import com.renralia.define.VLDirectory;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.SeasonSelectActivity;
import com.renralia.g.koyoi.activity.StorySelectActivity;
import com.renralia.g.koyoi.activity.view.StorySelectView;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;
import com.renralia.util.VLDisplayUtil;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** ストーリー選択：サーバのストーリー表示、キャラ・ジャンル選択、無料・購入ボタン、チャプターページのリンク、シーズン選択 */
@RunWith(RobolectricTestRunner.class)
public class StorySelectTest {

	/** チャプターページの「読む」リンク */
	static final String PLAY_LINK = "koyoi://app?se_id=1&gstory_type_id=1101&season_id=1&scenario_id=3&score=10&branch_score=2&view_name=PLAY";

	private StubServer server;

	/**
	 * Kept so that tearDown can destroy a surface created by the test. It stays null in tests that
	 * never create one.
	 */
	private StorySelectView surface;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		prepare(server.getData());
	}

	@After
	public void tearDown() {
		if (surface != null) {
			// This ends the drawing thread started by surfaceCreated, so it does not outlive the
			// test.
			surface.surfaceDestroyed(surface.getHolder());
		}
		server.stop();
	}

	/** ダウンロード済みの状態(ScreenFlow.downloaded)にし、ホームで保存したシーズンを加える */
	static void prepare(JSONObject data) throws Exception {
		ScreenFlow.downloaded(data);
		VLUserPref.setSeasonJsonData(data.getJSONObject("season").toString());
		// The count is the number of keys in the season object. The stub data has 2, which season
		// select lists.
		VLUserPref.setSeasonCount(data.getJSONObject("season").length());
	}

	/** ストーリー選択を開き、サーバのデータが届くまで待つ */
	static StorySelectActivity openStorySelect() throws Exception {
		StorySelectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), StorySelectActivity.class));
		// The dto is set only when the server data has arrived.
		await(() -> activity.getStorySelectDto() != null);
		return activity;
	}

	/** SurfaceViewを生成済みにする(描画スレッドが動く) */
	private StorySelectView createSurface(StorySelectActivity activity) {
		surface = activity.findViewById(R.id.surface_story_select);
		assertEquals(View.VISIBLE, surface.getVisibility());
		// Called by hand. Tests that check only the buttons skip it and leave the surface
		// uncreated.
		surface.surfaceCreated(surface.getHolder());
		return surface;
	}

	/** タッチリスナーと同様に、座標のオブジェクトをタップする */
	private static IVLSurfaceViewObject tap(StorySelectView view, int x, int y) {
		// Coordinates go straight to hit testing in the 800x450 base, without scaling. Fails if
		// nothing is at the point.
		IVLSurfaceViewObject object = view.getTouchObject(x, y);
		assertNotNull(object);
		object.getAction().singleTapUp(view, object);
		return object;
	}

	/** 画面座標(800x450基準)にタッチイベントを送る */
	private static void touch(StorySelectView view, int action, int x, int y) {
		StorySelectActivity activity = (StorySelectActivity) view.getContext();
		// Base coordinates are scaled to screen pixels. With a scale factor of 2, base (30, 40) is
		// sent as (60, 80).
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * VLDisplayUtil.getScaleWidthPixel(activity), y * VLDisplayUtil.getScaleHeightPixel(activity), 0));
	}

	private static boolean hasClick(StorySelectActivity activity, int id) {
		return shadowOf((View) activity.findViewById(id)).getOnClickListener() != null;
	}

	@Test
	public void showsStoryOfSelectedCharaAndGenre() throws Exception {
		StorySelectActivity activity = openStorySelect();
		// 既定のキャラ1・ジャンル1：無料で読めるストーリー1101
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_select_free).getVisibility());
		assertTrue(hasClick(activity, R.id.button_select_free));
		assertFalse(hasClick(activity, R.id.button_buy)); // buy_flag=0：購入不可(グレーアウト)

		// キャラ選択を開いてキャラ2をタップ：ストーリー1201(無料なし、購入可)
		StorySelectView view = createSurface(activity);
		// (30, 40) is the chara select tab. It opens with an animation, and a null move flag means
		// the movement has finished.
		tap(view, 30, 40);
		await(() -> view.isCharaSelectOpenFlag() && view.isCharaSelectMoveFlag() == null);
		// (350, 150) hits the icon of chara 2 in the open list.
		assertTrue(tap(view, 350, 150) instanceof VLCharaSelectIcon);
		assertEquals("2", VLStorySelectPref.getCharaId());
		assertEquals("1201", VLPlayPref.getGstoryTypeId());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_select_free).getVisibility());
		assertTrue(hasClick(activity, R.id.button_buy));

		// ジャンル2をタップ：バーが移動してからストーリー1202
		await(() -> view.isCharaSelectMoveFlag() == null);
		assertTrue(tap(view, 580, 410) instanceof VLGenreSelectIcon);
		// The story changes only after the genre bar has moved.
		await(() -> "1202".equals(VLPlayPref.getGstoryTypeId()));
		assertEquals("2", VLStorySelectPref.getGenreId());
	}

	@Test
	public void canceledTouchDoesNotCaptureNextTap() throws Exception {
		StorySelectView view = createSurface(openStorySelect());
		// ジャンルアイコンを押したジェスチャーが、upでなくcancelで終わる
		touch(view, MotionEvent.ACTION_DOWN, 580, 410);
		// A cancel must release the icon captured on down. Otherwise the next tap would still go
		// to the genre icon.
		touch(view, MotionEvent.ACTION_CANCEL, 580, 410);
		// 次のタップはキャラ選択タブに届く
		touch(view, MotionEvent.ACTION_DOWN, 30, 40);
		touch(view, MotionEvent.ACTION_UP, 30, 40);
		assertTrue(view.isCharaSelectOpenFlag());
		// The genre stays "1" because the cancelled touch chose nothing.
		assertEquals("1", VLStorySelectPref.getGenreId());
	}

	@Test
	public void charaIconsScrollByOneRowForNineCharas() throws Exception {
		JSONObject charas = server.getData().getJSONObject("chara");
		// Chara 01 is copied as 03 to 09 with new ids, giving nine charas.
		for (int i = 3; i <= 9; i++) {
			charas.put("0" + i, new JSONObject(charas.getJSONObject("01").toString()).put("season_chara_id", String.valueOf(i)));
		}
		StorySelectView view = createSurface(openStorySelect());
		// A scroll far past the end is clamped. With nine charas the limit is -165.
		view.moveCharaIconStartPositionY(-1000);
		assertEquals(-165, view.getCharaIconStartPositionY()); // 3段目が見える位置まで
	}

	@Test
	public void savedGenreMissingFromDataShowsNoStory() throws Exception {
		// Genre 9 does not exist in the stub data.
		VLStorySelectPref.setGenreId("9");
		StorySelectActivity activity = openStorySelect();
		createSurface(activity);
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog); // エラーダイアログなし
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_select_free).getVisibility());
	}

	@Test
	public void storyIdOfExtraAlbumIsNotLookedUpInStorySelect() throws Exception {
		// Extra story ids are ignored here, and the default story 1101 is chosen.
		VLPlayPref.setAllGstoryTypeId("3001"); // エクストラ選択のアルバムボタン
		StorySelectActivity activity = openStorySelect();
		createSurface(activity);
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
	}

	@Test
	public void freeButtonOpensChapterPageWhoseLinkStartsPlayer() throws Exception {
		StorySelectActivity activity = openStorySelect();
		click(activity.findViewById(R.id.button_select_free));
		// チャプターページ(内部WebView)：ストーリーSurfaceは隠れる
		assertTrue(activity.isInternalWebViewDisplayFlag());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.include_internal_webview).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.surface_story_select).getVisibility());
		WebView webView = activity.findViewById(R.id.internal_webview);
		String page = shadowOf(webView).getLastLoadedUrl();
		assertTrue(page, page.contains("chapter") && page.contains("gstory_type_id=1101"));

		// ページの「読む」リンク → Unityでストーリー再生
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PLAY_LINK);
		Intent play = next(activity);
		assertEquals(VLUnityActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
		assertEquals("3", VLPlayPref.getScenarioId());
		assertEquals("10", VLPlayPref.getScore());
		assertEquals("2", VLPlayPref.getBranchScore());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void prologueButtonStartsPlayerWithPrologueScenario() throws Exception {
		JSONObject genre = server.getData().getJSONObject("genre").getJSONObject("01");
		// With the prologue flag set, the buy button plays the prologue scenario.
		genre.put("prologue_flag", "1").put("prologue_scenario_id", "7");
		JSONObject story = server.getData().getJSONObject("story").getJSONObject("01");
		// A chara id of "0" hides the chara info button.
		story.put("season_chara_id", "0");
		StorySelectActivity activity = openStorySelect();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_select_charainfo).getVisibility());
		click(activity.findViewById(R.id.button_buy));
		Intent play = next(activity);
		assertEquals(VLUnityActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
		assertEquals("7", VLPlayPref.getScenarioId());
	}

	@Test
	public void stillLinkSavesImage() throws Exception {
		// Saving into the public Pictures folder needs mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StorySelectActivity activity = openStorySelect();
		click(activity.findViewById(R.id.button_select_free));
		WebView webView = activity.findViewById(R.id.internal_webview);
		// A link to a downloaded still image asks whether to save it.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, VLDirectory.DOWNLOAD.getPath("still_1101_01.png"));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.img_save_title), dialogText());
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				activity.getPackageName()), "still_1101_01.png");
		// The save runs in the background, so the test waits for the file and then the completion
		// dialog.
		await(saved::exists);
		await(() -> RuntimeEnvironment.getApplication().getString(R.string.img_save_complete).equals(dialogText()));
	}

	@Test
	public void seasonSelectListsSavedSeasonsAndOpensStorySelectOfTappedSeason() throws Exception {
		StorySelectActivity storySelect = openStorySelect();
		click(storySelect.findViewById(R.id.button_change_season));
		Intent seasonIntent = next(storySelect);
		assertEquals(SeasonSelectActivity.class.getName(), seasonIntent.getComponent().getClassName());
		assertFalse(storySelect.isFinishing()); // シーズン選択は重ねて表示

		SeasonSelectActivity seasonSelect = open(seasonIntent);
		ViewGroup list = (ViewGroup) seasonSelect.findViewById(R.id.season).getParent();
		assertEquals(3, list.getChildCount()); // 雛形(非表示) + シーズン2件
		// Child 0 is the hidden template, so index 2 is the second season.
		click(list.getChildAt(2));
		Intent next = next(seasonSelect);
		assertEquals(StorySelectActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(seasonSelect.isFinishing());
		// Both screens finish, and the new story select takes the old one's place.
		assertTrue(storySelect.isFinishing());
		assertEquals("2", VLStorySelectPref.getSeasonId());

		// シーズン2の先頭ストーリー(キャラ2)を選択した状態で開く
		open(next);
		await(() -> "1201".equals(VLPlayPref.getGstoryTypeId()));
		assertEquals("2", VLStorySelectPref.getCharaId());
		assertEquals("2", VLPlayPref.getSeasonId());
	}

	@Test
	public void seasonSelectCloseKeepsStorySelect() throws Exception {
		StorySelectActivity storySelect = openStorySelect();
		// init() registers the story select that season select returns to, since it is opened here
		// without the button.
		VLSeasonSelectActivity.init(storySelect);
		SeasonSelectActivity seasonSelect = open(new Intent(RuntimeEnvironment.getApplication(), SeasonSelectActivity.class));
		// Tapping the root view closes without choosing a season.
		click(seasonSelect.findViewById(R.id.rootView));
		assertTrue(seasonSelect.isFinishing());
		assertFalse(storySelect.isFinishing());
		assertNull(shadowOf(seasonSelect).getNextStartedActivity());
	}

	@Test
	public void tutorialKeepsButtonsInactiveUntilSkipped() throws Exception {
		VLTutorialPref.onTutorial();
		StorySelectActivity activity = openStorySelect();
		// Opening story select clears the home-story tutorial flag.
		assertFalse(VLTutorialPref.isTutorialHomeStoryFlag());
		assertEquals("1", VLStorySelectPref.getGenreId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button_select_free).getVisibility());
		assertFalse(hasClick(activity, R.id.button_select_free));
		assertFalse(hasClick(activity, R.id.button_home));

		// キャラ選択チュートリアル中は開いた状態。スキップでチュートリアル終了
		StorySelectView view = createSurface(activity);
		assertTrue(view.isCharaSelectOpenFlag());
		// (700, 30) is the tutorial skip object.
		assertEquals(VLStorySelectAction.TUTORIAL_SKIP, tap(view, 700, 30).getAction());
		assertFalse(VLTutorialPref.isTutorialStorySelectFlag());
		assertTrue(hasClick(activity, R.id.button_select_free));
		assertTrue(hasClick(activity, R.id.button_home));
	}
}
