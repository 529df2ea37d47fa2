package com.renralia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.VideoView;

import com.renralia.g.koyoi.R;
import com.renralia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * アプリの起動(READMEの起動コマンド)：スタブサーバを立て、マニフェストのランチャーから画面を開き、
 * 利用者の操作を待つ画面まで進んで、その画面を表示する。オープニングムービーは最後まで再生されたものとする。
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		// The stub must be running before the first screen opens so its requests reach the stub.
		StubServer server = ScreenFlow.startServer(StubServer.loadData());
		Context context = RuntimeEnvironment.getApplication();
		Activity screen = ScreenFlow.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("started: " + screen.getClass().getName());
		// The launched screen only records the Intent it starts; the test opens that screen
		// itself.
		screen = ScreenFlow.open(ScreenFlow.next(screen));
		System.out.println("reached: " + screen.getClass().getName());
		VideoView movie = screen.findViewById(R.id.titlevideoView1);
		// Calls the completion listener directly, which stands for the movie ending and lets the
		// screen move on.
		shadowOf(movie).getOnCompletionListener().onCompletion(null);
		screen = ScreenFlow.open(ScreenFlow.next(screen));
		System.out.println("reached: " + screen.getClass().getName() + " (title screen, waiting for a tap)");
		server.stop();
	}
}
