package com.renralia.function;

import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.ScreenFlow;
import com.renralia.activity.VLBillingActivity;
import com.renralia.activity.VLStartActivity;
import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.billing.IabHelper;
import com.renralia.dao.VLUserIdCreateDao;
import com.renralia.define.VLUnityParam;
import com.renralia.g.koyoi.GCMNotificationService;
import com.renralia.g.koyoi.R;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** プッシュ通知(トースト、リッチプッシュのレイヤー)とリマーケティングのレポート */
@RunWith(RobolectricTestRunner.class)
public class PushAndReportTest {

	private StubServer server;

	@After
	public void stopServer() {
		// Only some tests start a server; in the others it stays null.
		if (server != null) {
			server.stop();
		}
	}

	/** 最後に広告(スタンドイン)へ送ったレポートの画面名 */
	private static Object lastReport() {
		List<Map<String, Object>> reports = AdWordsRemarketingReporter.getReports();
		// Null when nothing was reported; otherwise the screen_name of the newest report.
		return reports.isEmpty() ? null : reports.get(reports.size() - 1).get("screen_name");
	}

	@Test
	public void pushMessageShowsToast() {
		Intent push = new Intent(RuntimeEnvironment.getApplication(), GCMNotificationService.class)
				.putExtra("message", "新しいお話が届きました");
		// Delivers push as the start intent, with flags 0 and start id 1.
		Robolectric.buildService(GCMNotificationService.class, push).create().startCommand(0, 1);
		assertEquals("新しいお話が届きました", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void richPushShowsLayerWhoseStartButtonOpensStart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent push = new Intent().putExtra("message", "新しいお話").putExtra("body_message", "第2話を配信しました")
				.putExtra("img_name", "thum_push_001.png");
		// 初回起動で機能の提供を設定するまでは表示しない
		assertFalse(FuncRichPush.isShow(app, push));
		server = ScreenFlow.startServer(StubServer.loadData());
		// Going through the start screen with the server running is what makes isShow turn true.
		next(open(new Intent(app, VLStartActivity.class)));
		assertTrue(FuncRichPush.isShow(app, push));

		FuncRichPush.show(app, push);
		// show() only starts the layer service; Robolectric does not run started services, so it
		// is built here from that intent.
		Intent layer = shadowOf(app).getNextStartedService();
		FuncRichPushLayerService service = Robolectric.buildService(FuncRichPushLayerService.class, layer).create()
				.startCommand(0, 1).get();
		ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
		List<View> views = windowManager.getViews();
		// The layer is the last view added to the window manager.
		View view = views.get(views.size() - 1);
		assertEquals("新しいお話", ((TextView) view.findViewById(R.id.header_text)).getText().toString());
		assertEquals("第2話を配信しました", ((TextView) view.findViewById(R.id.body_text)).getText().toString());

		view.findViewById(R.id.start_button).performClick();
		// Run pending main-looper work so an activity started by the click is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedActivity();
		assertEquals(VLStartActivity.class.getName(), start.getComponent().getClassName());
		// The activity is started from a service context, so NEW_TASK is needed; Android refuses
		// the start without it.
		assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void richPushLayerRestartedWithoutIntentShowsNothing() {
		// 強制終了後の再起動では、intentなしで呼ばれる
		FuncRichPushLayerService service = Robolectric.buildService(FuncRichPushLayerService.class).create().get();
		// Called directly with a null intent, as the system does on a sticky restart; this must
		// not throw.
		service.onStartCommand(null, 0, 1);
		ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
		assertTrue(windowManager.getViews().isEmpty());
	}

	@Test
	public void appStartAndNameRegisterAreReported() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		next(open(new Intent(RuntimeEnvironment.getApplication(), VLStartActivity.class)));
		assertEquals("koyoi_starting", lastReport());

		VLUserPref.setFirstName("花子");
		assertEquals("koyoi_username", lastReport());
		// 名前の変更は登録ではない
		int count = AdWordsRemarketingReporter.getReports().size();
		VLUserPref.setFirstName("桜子");
		assertEquals(count, AdWordsRemarketingReporter.getReports().size());
	}

	/** Unity(ストーリー再生)からの戻り */
	private static void returnFromStory(JSONObject unityData) throws Exception {
		// A fixed user id, since no server runs in this test.
		VLUserPref.setDlapUid("U0042");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VLUnityNavigateActivity.class)
				.putExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam(), unityData.toString());
		next(open(intent));
	}

	@Test
	public void prologueAndFreeStoryReadAreReported() throws Exception {
		// Without free_play_end_flag the return is reported as the prologue; with it set to "1",
		// as a finished free read.
		returnFromStory(new JSONObject().put("next_season_id", "1").put("return_view_name", "HOME"));
		assertEquals("koyoi_prologue", lastReport());
		returnFromStory(new JSONObject().put("next_season_id", "1").put("free_play_end_flag", "1")
				.put("return_view_name", "STORY_SELECT"));
		assertEquals("koyoi_finishedreading-free", lastReport());
	}

	@Test
	public void purchaseIsReported() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		VLUserPref.setDlapUid(new VLUserIdCreateDao().execute());
		VLBillingPref.setGstoryTypeId("1102");
		VLBillingPref.setItemId("1102");
		VLBillingPref.setProductNumber("koyoi.story.1102");
		VLBillingPref.setReturnViewName("STORY_SELECT");
		// Without this the stub store ends the purchase unpaid and nothing is reported.
		IabHelper.setNextPurchaseSucceeds(true);

		VLBillingActivity billing = open(new Intent(RuntimeEnvironment.getApplication(), VLBillingActivity.class));
		// return_view_name STORY_SELECT decides the screen opened after billing.
		assertEquals("com.renralia.g.koyoi.activity.StorySelectActivity", next(billing).getComponent().getClassName());
		assertEquals("koyoi_purchase", lastReport());
	}
}
