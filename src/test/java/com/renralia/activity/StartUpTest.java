package com.renralia.activity;

import static com.renralia.ScreenFlow.await;
import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.renralia.ScreenFlow;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.DownloadActivity;
import com.renralia.g.koyoi.activity.ErrorActivity;
import com.renralia.g.koyoi.activity.MovieActivity;
import com.renralia.g.koyoi.activity.TopActivity;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;

import java.io.File;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 起動：START → MOVIE → TOP → DOWNLOAD → HOME */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	/**
	 * Each test starts its own server because some tests change the data first.
	 */
	private StubServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	private Intent launch() throws Exception {
		// This returns what the start screen opens next.
		return next(open(new Intent(RuntimeEnvironment.getApplication(), VLStartActivity.class)));
	}

	@Test
	public void firstLaunchCreatesUserAndDownloadsUntilHome() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		Intent movie = launch();
		// With no stored id, start gets a new user from the server. The stub issues U0001 first.
		assertEquals("U0001", VLUserPref.getDlapUid());
		assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());

		// ムービーをタップで飛ばす
		MovieActivity movieActivity = open(movie);
		// A single touch-down on the video skips the movie.
		movieActivity.findViewById(R.id.titlevideoView1).dispatchTouchEvent(
				MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		Intent top = next(movieActivity);
		assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());

		// タイトルのアニメーション後にスタートを押す
		TopActivity topActivity = open(top);
		// The start button works only after the title animation. Three seconds of main-looper time
		// covers it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		topActivity.findViewById(R.id.image_start).performClick();
		Intent download = next(topActivity);
		assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());

		// 初回ダウンロードのダイアログを閉じるとダウンロードしてホームへ
		DownloadActivity downloadActivity = open(download);
		// The positive button confirms the first download. Home opens once the files are written.
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent home = next(downloadActivity);
		assertEquals("com.renralia.g.koyoi.activity.HomeActivity", home.getComponent().getClassName());
		for (String name : new String[] { "bgm_menu.mp3", "se_select.mp3", "chara_1.png" }) {
			assertTrue(name, new File(downloadActivity.getFilesDir(), name).exists());
		}
	}

	@Test
	public void secondLaunchKeepsStoredUser() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		VLUserPref.setDlapUid("U0042");
		assertEquals(MovieActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals("U0042", VLUserPref.getDlapUid());
	}

	@Test
	public void startCarriesOutRequestsOfOtherScreens() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		// Stored requests come before the normal flow, and each one is cleared once carried out.
		VLAppPref.setBrowserUrl("http://example.com/");
		Intent browser = launch();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.com/", browser.getDataString());
		VLAppPref.setMailTo("mailto:sign-up@example.com");
		assertEquals(Intent.ACTION_SENDTO, launch().getAction());
		VLAppPref.setFinishFlag(true);
		assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), VLStartActivity.class)).isFinishing());
		// The concatenation is empty only if the browser URL, the mailto and the user id are all
		// empty. The finish request clears the user id too.
		assertEquals("", VLAppPref.getBrowserUrl() + VLAppPref.getMailTo() + VLUserPref.getDlapUid());
	}

	@Test
	public void maintenanceEndsOnMaintenanceScreen() throws Exception {
		JSONObject data = StubServer.loadData();
		data.put("maintenance_flag", "1");
		server = ScreenFlow.startServer(data);
		assertEquals(ErrorActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void stoppedServerShowsRetryDialog() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		// The server is stopped before start opens, so the first request fails.
		server.stop();
		open(new Intent(RuntimeEnvironment.getApplication(), VLStartActivity.class));
		// The failure comes back asynchronously, so the test waits for the dialog to appear.
		await(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connect_retry), dialogText());
	}
}
