package com.renralia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renralia.stub.StubServer;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** テスト用：スタブサーバの起動と画面遷移の追跡(非同期タスクはメインルーパーを回しながら待つ) */
public final class ScreenFlow {

	private ScreenFlow() {
	}

	/** スタブサーバを起動し、アプリの通信先(プロキシ)にする */
	public static StubServer startServer(JSONObject data) throws Exception {
		StubServer server = new StubServer(data);
		server.start();
		server.useAsProxy();
		return server;
	}

	/** 条件が満たされるまで待つ */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long limit = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > limit) {
				throw new AssertionError("timeout");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Intentの画面を開く */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** 画面が次に開くIntentを待つ */
	public static Intent next(Activity activity) throws InterruptedException {
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}
}
