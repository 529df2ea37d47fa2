package com.renralia.activity;

import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.renralia.ScreenFlow;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLUnityParam;
import com.renralia.function.FuncPreferences;
import com.renralia.function.FuncReviewPopup;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.StorySelectActivity;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ストーリー再生(Unity)から戻る：戻り先の画面、引き継ぐ設定、レビュー依頼 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		// This sets up the downloaded state and stored seasons so that story select can open after
		// the return.
		StorySelectTest.prepare(server.getData());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Unity側：再生画面を開いたまま、戻りのJSONで VLUnityNavigateActivity を開き、再生画面を閉じる */
	private static VLUnityNavigateActivity playAndReturn(JSONObject unityData) throws Exception {
		// The player is built and set up first so that finishUnity() has a live activity to
		// finish.
		ActivityController<VLUnityActivity> player = Robolectric.buildActivity(VLUnityActivity.class).setup();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VLUnityNavigateActivity.class)
				.putExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam(), unityData.toString());
		VLUnityNavigateActivity navigate = open(intent);
		// The return screen closes the player. The next line checks that it is finishing.
		VLKoiApp.finishUnity();
		assertTrue(player.get().isFinishing());
		return navigate;
	}

	private static JSONObject unityData(String returnView) throws Exception {
		// Base return data: season 2, story 1201, next play free. A clear_flag of "0" means no
		// review dialog.
		return new JSONObject().put("next_season_id", "2").put("next_gstory_type_id", "1201")
				.put("clear_flag", "0").put("free_play_end_flag", "0").put("next_free_play_flag", "1")
				.put("return_view_name", returnView).put("movie_file_name", "").put("banner_release_flag", "0")
				.put("one_end_clear_flag", "0").put("album_image_release_flag", "0");
	}

	@Test
	public void returnLandsOnNamedScreenWithCarriedPrefs() throws Exception {
		// return_view_name picks the screen. Season id and the free-play flag are stored for story
		// select.
		Intent back = next(playAndReturn(unityData("STORY_SELECT")));
		assertEquals(StorySelectActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("2", VLStorySelectPref.getSeasonId());
		assertTrue(VLStorySelectPref.isNextFreePlayFlag());

		// ストーリー選択は戻りのストーリー(シーズン2・キャラ2)を選び、次回無料の案内を出す
		StorySelectActivity storySelect = StorySelectTest.openStorySelect();
		assertEquals("1201", VLPlayPref.getGstoryTypeId());
		assertEquals("2", VLPlayPref.getSeasonId());
		assertTrue(storySelect.isGuide());
	}

	@Test
	public void unknownReturnViewGoesHome() throws Exception {
		Intent back = next(playAndReturn(unityData("NO_SUCH_VIEW")));
		// A name with no matching screen falls back to home.
		assertEquals("com.renralia.g.koyoi.activity.HomeActivity", back.getComponent().getClassName());
	}

	@Test
	public void clearShowsReviewDialogBeforeReturnView() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Review is enabled with a limit count of 5. The first clear shows the dialog and raises
		// the count to 1.
		FuncReviewPopup.setProvide(context, true);
		FuncPreferences.saveShowLimitCount(context, 5);
		JSONObject data = unityData("STORY_SELECT").put("clear_flag", "1");

		VLUnityNavigateActivity navigate = playAndReturn(data);
		assertNull(shadowOf(navigate).getNextStartedActivity()); // ダイアログの間は遷移しない
		assertEquals(context.getString(R.string.review_popup_msg), dialogText());
		assertEquals(1, FuncPreferences.loadReviewPopupCount(context));
		// "No" only closes the dialog; the return screen starts and later clears still ask.
		dialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(StorySelectActivity.class.getName(), next(navigate).getComponent().getClassName());
		assertTrue(FuncReviewPopup.isShowPopup(context));
	}

	@Test
	public void reviewYesOpensStoreAndStopsAsking() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FuncReviewPopup.setProvide(context, true);
		FuncPreferences.saveShowLimitCount(context, 5);
		VLUnityNavigateActivity navigate = playAndReturn(unityData("HOME").put("clear_flag", "1"));
		// "Yes" starts two screens, and asking stops for good.
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		// Google Playをホームの上に開く(最後に開いたものから取り出す)
		assertEquals(Intent.ACTION_VIEW, next(navigate).getAction());
		assertEquals("com.renralia.g.koyoi.activity.HomeActivity", next(navigate).getComponent().getClassName());
		assertFalse(FuncReviewPopup.isShowPopup(context));
	}
}
