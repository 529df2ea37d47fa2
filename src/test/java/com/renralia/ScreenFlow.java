package com.renralia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.renralia.g.koyoi.R;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;
import com.renralia.util.VLDeviceStrageUtil;

import java.time.Duration;
import java.util.Base64;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * テスト用：スタブサーバの起動、ダウンロード済みの状態、画面遷移の追跡、ボタン・ダイアログの操作
 * (非同期タスクはメインルーパーを回しながら待つ)
 */
public final class ScreenFlow {

	/** 1x1のPNG(ダウンロード済み画像の代わり) */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4XmNgAAIAAAUAAQYUdaMAAAAASUVORK5CYII=");

	private ScreenFlow() {
	}

	/** スタブサーバを起動し、アプリの通信先(プロキシ)にする */
	public static StubServer startServer(JSONObject data) throws Exception {
		StubServer server = new StubServer(data);
		server.start();
		server.useAsProxy();
		return server;
	}

	/** ダウンロード済みの状態(画像ファイル、ユーザID)にする。BGM・SEはなし */
	public static void downloaded(JSONObject data) throws Exception {
		JSONObject list = data.getJSONObject("download_list");
		for (Iterator<String> it = list.keys(); it.hasNext();) {
			String name = list.getJSONObject(it.next()).getString("first_dl_file_name");
			// Only .png entries are written, each with the same one-pixel image; other entries are
			// skipped.
			if (name.endsWith(".png")) {
				VLDeviceStrageUtil.saveFileData(name, PNG);
			}
		}
		// Tests look purchases up under this same ID.
		VLUserPref.setDlapUid("U0001");
		VLUserPref.setBgmFlag(false);
	}

	/** 条件が満たされるまで待つ */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 20 seconds. The condition is checked before each idle, so one already met
		// returns at once.
		long limit = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > limit) {
				throw new AssertionError("timeout");
			}
			// Runs queued main-thread tasks so async results are delivered. The sleep lets
			// background threads progress.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Intentの画面を開く */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The Intent must name an explicit component; getComponent() is null for an implicit
		// Intent.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start and resume, so the screen is visible and its views are laid
		// out.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** 画面が次に開くIntentを待つ */
	public static Intent next(Activity activity) throws InterruptedException {
		Intent[] started = new Intent[1];
		// getNextStartedActivity removes the Intent it returns. The array lets the lambda hand the
		// value out.
		await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** 連打防止(500ms)を避けて、ボタンの中心をタップする(重なった他のViewがタップを受ければ失敗) */
	public static void click(View view) throws InterruptedException {
		// 600 ms is longer than the 500 ms guard against repeated taps.
		Thread.sleep(600);
		assertNotNull(shadowOf(view).getOnClickListener());
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// Window coordinates, because the events are dispatched to the root view.
		float x = location[0] + view.getWidth() / 2f;
		float y = location[1] + view.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// タップを受けたViewだけが押下状態になる(スクロール内はタップ判定の時間後。非同期の画面更新でリスナーが差し替わっても判定できる)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
		// Read before ACTION_UP, which clears the pressed state.
		boolean touched = view.isPressed();
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(touched);
	}

	/** 表示中のダイアログの本文 */
	public static String dialogText() {
		// Throws NullPointerException when no dialog has been shown.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.layout_text)).getText().toString();
	}

	/** 表示中のダイアログのボタンを押す */
	public static void dialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
	}
}
