package com.renralia.activity;

import static com.renralia.ScreenFlow.await;
import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renralia.ScreenFlow;
import com.renralia.dao.VLNameRegisterDao;
import com.renralia.define.VLView;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.HomeActivity;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ホーム：サーバのホーム情報、各ボタンの遷移、リード画像、ポップアップバナー、チュートリアル、データ更新 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Each test starts its own server and stops it in tearDown, so edits to the home data never
	 * carry over to another test.
	 */
	private StubServer server;

	/** サーバが返すホーム情報(テストごとに書き換える) */
	private JSONObject home;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		// This is the server's live object, not a copy. A put() on it changes what the next
		// openHome() receives, so tests edit it before opening home.
		home = server.getData().getJSONObject("home");
		// The news and campaign URLs asserted below end with dlap_uid=U0001, so this id must match
		// them.
		VLUserPref.setDlapUid("U0001");
		VLUserPref.setBgmFlag(false);
		// Off by default: with the flag on, home opens the news page by itself and takes the click
		// listeners off its buttons. Tests that want the news turn it back on.
		VLWebViewPref.setNewsDisplayFlag(false);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** ホームを開き、サーバのホーム情報が届くまで待つ */
	private static HomeActivity openHome() throws Exception {
		HomeActivity activity = open(VLView.HOME.getIntent());
		// The next-story label turns visible only once the home data has been applied. Tests that
		// check server values must use this rather than plain open().
		await(() -> activity.findViewById(R.id.text_home_next).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** ボタンを押して開く画面のIntent */
	private static Intent clickToNext(HomeActivity activity, int id) throws InterruptedException {
		click(activity.findViewById(id));
		return next(activity);
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	private static boolean hasClick(HomeActivity activity, int id) {
		// A button without a listener counts as disabled. Visibility alone cannot show this, since
		// a visible button can still have no listener.
		return shadowOf((View) activity.findViewById(id)).getOnClickListener() != null;
	}

	private static int visibility(HomeActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static String popupUrl(HomeActivity activity) {
		// The campaign page loads into the same news view, so this reads either URL.
		return shadowOf((WebView) activity.findViewById(R.id.view_news)).getLastLoadedUrl();
	}

	@Test
	public void homeShowsServerDataSavesUserAndOpensNews() throws Exception {
		VLUserPref.setFirstName("花子");
		VLUserPref.setLastName("Yamada");
		// The name is registered on the server and then cleared locally. The asserts below
		// therefore prove that the home response restores it from the server.
		assertTrue(new VLNameRegisterDao().execute());
		VLUserPref.setFirstName("");
		VLUserPref.setLastName("");
		// A true flag means unread news. Home shows it once and clears the flag.
		VLWebViewPref.setNewsDisplayFlag(true);

		HomeActivity activity = openHome();
		assertEquals("プロローグ", ((TextView) activity.findViewById(R.id.text_home_next)).getText().toString());
		assertEquals("花子", VLUserPref.getFirstName());
		assertEquals("Yamada", VLUserPref.getLastName());
		assertEquals(2, VLUserPref.getSeasonCount());
		assertTrue(VLUserPref.getSeasonJsonData().contains("season_2.png"));
		// This matches the server's date. An older stored date sends home to the download screen
		// instead.
		assertEquals("20150101000000", VLAppPref.getUpdateDate());
		assertEquals(View.INVISIBLE, visibility(activity, R.id.button_home_event)); // campaign_display_flag=0
		assertEquals(View.INVISIBLE, visibility(activity, R.id.guide_home)); // チュートリアルなし

		// 未読のお知らせを内部Webページで表示。表示中はホームのボタンは押せない
		assertTrue(activity.isInternalWebViewDisplayFlag());
		assertTrue(popupUrl(activity), popupUrl(activity).endsWith("/cgi-bin/view_news.cgi?dlap_uid=U0001"));
		assertFalse(VLWebViewPref.isNewsDisplayFlag());
		// While the news page is up, home buttons have no listeners. Closing it gives all five
		// back.
		assertFalse(hasClick(activity, R.id.button_home_next));
		click(activity.findViewById(R.id.button_close_news));
		assertEquals(View.GONE, visibility(activity, R.id.include_view_news));
		for (int id : new int[] { R.id.button_home_news, R.id.button_home_next, R.id.button_home_story,
				R.id.button_home_substory, R.id.button_home_help }) {
			assertTrue(hasClick(activity, id));
		}
		// お知らせボタンで再表示
		click(activity.findViewById(R.id.button_home_news));
		assertTrue(activity.isInternalWebViewDisplayFlag());
	}

	@Test
	public void nextStoryStartsPlayOrStorySelect() throws Exception {
		// 初回：そのままストーリー再生(シーズンを保存)
		Intent play = clickToNext(openHome(), R.id.button_home_next);
		assertEquals(VLUnityActivity.class.getName(), screen(play));
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
		// The first play starts at scenario 1 with score and branch score reset to "0".
		assertEquals("1", VLPlayPref.getScenarioId());
		assertEquals("0", VLPlayPref.getScore());
		assertEquals("0", VLPlayPref.getBranchScore());
		assertEquals("1", VLStorySelectPref.getSeasonId());

		// エクストラシーズンの再生：シーズンは保存しない
		home.put("next_gstory_type_id", "3001").put("next_scenario_season_id", "4");
		assertEquals(VLUnityActivity.class.getName(), screen(clickToNext(openHome(), R.id.button_home_next)));
		assertEquals("3001", VLPlayPref.getGstoryTypeId());
		assertEquals("1", VLStorySelectPref.getSeasonId());

		// 2回目以降：ストーリー選択へ(ストーリー・シーズン・シナリオを設定)
		home.put("next_start_story_flag", "0").put("next_gstory_type_id", "1202")
				.put("next_scenario_season_id", "2").put("next_scenario_id", "5");
		assertEquals(VLView.STORY_SELECT.getIntent().getComponent().getClassName(),
				screen(clickToNext(openHome(), R.id.button_home_next)));
		assertEquals("1202", VLPlayPref.getGstoryTypeId());
		assertEquals("5", VLPlayPref.getScenarioId());
		assertEquals("2", VLStorySelectPref.getSeasonId());
	}

	@Test
	public void buttonsOpenTheirScreensAsFlagsAllow() throws Exception {
		// Each openHome() builds a new activity, so every button is tried on a fresh screen.
		assertEquals(VLView.STORY_SELECT.getIntent().getComponent().getClassName(),
				screen(clickToNext(openHome(), R.id.button_home_story)));
		assertEquals(VLView.EXTRA_SELECT.getIntent().getComponent().getClassName(),
				screen(clickToNext(openHome(), R.id.button_home_substory)));
		assertEquals(VLView.SETTING.getIntent().getComponent().getClassName(),
				screen(clickToNext(openHome(), R.id.button_home_help)));

		// エクストラは準備中(押せない)、キャンペーンは内部Webページ
		home.put("extra_flag", "0").put("campaign_display_flag", "1");
		HomeActivity activity = openHome();
		assertEquals(View.VISIBLE, visibility(activity, R.id.button_home_substory));
		assertFalse(hasClick(activity, R.id.button_home_substory));
		assertEquals(View.VISIBLE, visibility(activity, R.id.button_home_event));
		click(activity.findViewById(R.id.button_home_event));
		assertTrue(activity.isInternalWebViewDisplayFlag());
		assertTrue(popupUrl(activity), popupUrl(activity).endsWith("/cgi-bin/view_campaign.cgi?dlap_uid=U0001"));
	}

	@Test
	public void leadImagesArriveAndOpenTheirUrl() throws Exception {
		HomeActivity activity = openHome();
		// Lead images arrive after the home data, so a second wait is needed.
		await(() -> visibility(activity, R.id.button_home_eachlink_new) == View.VISIBLE
				&& visibility(activity, R.id.button_home_eachlink_old) == View.VISIBLE);

		// http：外部サイトの確認ダイアログ → ブラウザ(起動画面経由)
		click(activity.findViewById(R.id.button_home_eachlink_new));
		// The positive button confirms leaving the app. The URL is stored and the start screen
		// opens the browser from it.
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(VLStartActivity.class.getName(), screen(next(activity)));
		assertEquals("http://www.renralia.com/koyoi/", VLAppPref.getBrowserUrl());

		// URLスキーム：エクストラ選択のストーリー詳細
		HomeActivity second = openHome();
		await(() -> visibility(second, R.id.button_home_eachlink_old) == View.VISIBLE);
		assertEquals(VLView.EXTRA_SELECT.getIntent().getComponent().getClassName(),
				screen(clickToNext(second, R.id.button_home_eachlink_old)));
		assertEquals("3001", VLExtraSelectPref.getDetailStory());
	}

	@Test
	public void popupBannerShowsOnceThenClosesToNews() throws Exception {
		// The banner appears only when image, URL and text are all set.
		home.put("lead_pop_img_path", "http://koyoi.ggl.renralia.com/koyoi/download/lead_pop.png")
				.put("lead_pop_url", "http://www.renralia.com/campaign/").put("lead_pop_text", "キャンペーン中");
		VLWebViewPref.setNewsDisplayFlag(true);
		HomeActivity activity = openHome();
		await(() -> visibility(activity, R.id.include_banner_popup) == View.VISIBLE);
		assertEquals("キャンペーン中", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
		// The news flag is on, yet the news page is not shown: it waits until the banner closes.
		assertFalse(activity.isInternalWebViewDisplayFlag()); // お知らせはバナーの後
		assertFalse(hasClick(activity, R.id.button_home_next));
		// The display time is stored when the banner shows. Reopening within pop_disp_span is
		// checked against it.
		assertTrue(VLAppPref.getPopDispTime() > 0);

		// バナーのタップ：外部サイトの確認ダイアログ
		click(activity.findViewById(R.id.button_pop_eachlink));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The dialog is dismissed without pressing a button; only its appearance is checked.
		ShadowDialog.getLatestDialog().dismiss();

		// 閉じるとお知らせを表示
		click(activity.findViewById(R.id.browser_back));
		assertEquals(View.GONE, visibility(activity, R.id.include_banner_popup));
		assertTrue(activity.isInternalWebViewDisplayFlag());
		assertFalse(VLWebViewPref.isNewsDisplayFlag());

		// 表示間隔(pop_disp_span)内は再表示しない
		HomeActivity again = openHome();
		assertEquals(View.GONE, visibility(again, R.id.include_banner_popup));
		assertTrue(hasClick(again, R.id.button_home_next));
	}

	@Test
	public void tutorialMovesFromPrologueToStorySelectOrIsSkipped() throws Exception {
		VLTutorialPref.onTutorial();
		// The news flag is on to show that the guide holds the news back.
		VLWebViewPref.setNewsDisplayFlag(true);
		// プロローグのガイド：ホームのボタンは押せず、お知らせも出さない
		HomeActivity activity = openHome();
		assertEquals(View.VISIBLE, visibility(activity, R.id.guide_home));
		assertEquals(View.INVISIBLE, visibility(activity, R.id.button_home_tutorial_story));
		assertFalse(hasClick(activity, R.id.button_home_next));
		assertFalse(activity.isInternalWebViewDisplayFlag());
		assertEquals(VLUnityActivity.class.getName(), screen(clickToNext(activity, R.id.button_home_prologue)));
		assertEquals("1101", VLPlayPref.getGstoryTypeId());
		// Clearing the prologue flag makes the next open show the story-select guide step.
		assertFalse(VLTutorialPref.isTutorialHomePrologueFlag());

		// ストーリー選択のガイド
		activity = openHome();
		assertEquals(View.INVISIBLE, visibility(activity, R.id.button_home_prologue));
		assertEquals(View.VISIBLE, visibility(activity, R.id.button_home_tutorial_story));
		assertEquals(VLView.STORY_SELECT.getIntent().getComponent().getClassName(),
				screen(clickToNext(activity, R.id.button_home_tutorial_story)));
		assertFalse(VLTutorialPref.isTutorialHomeFlag());

		// スキップ：チュートリアルを終えてお知らせを表示
		VLTutorialPref.onTutorial();
		activity = openHome();
		click(activity.findViewById(R.id.button_guide_skip));
		assertFalse(VLTutorialPref.isTutorialHomeFlag() || VLTutorialPref.isTutorialStorySelectFlag());
		assertEquals(View.INVISIBLE, visibility(activity, R.id.guide_home));
		assertTrue(activity.isInternalWebViewDisplayFlag());
	}

	@Test
	public void newerDownloadDateGoesToDownload() throws Exception {
		// This date is older than the server's 20150101000000, so home starts the download screen
		// and finishes. Plain open() is used because the check is on the next screen, not on home
		// data.
		VLAppPref.setUpdateDate("20140101000000");
		HomeActivity activity = open(VLView.HOME.getIntent());
		assertEquals(VLView.DOWNLOAD.getIntent().getComponent().getClassName(), screen(next(activity)));
		assertTrue(activity.isFinishing());
	}
}
