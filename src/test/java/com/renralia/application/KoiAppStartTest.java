package com.renralia.application;

import static com.renralia.ScreenFlow.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.define.VLCgi;
import com.renralia.define.VLResource;
import com.renralia.define.VLServer;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.application.KoiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** アプリの起動：マニフェストのKoiApp、名前によるリソース、サーバURL、画面のエラー処理 */
@RunWith(RobolectricTestRunner.class)
public class KoiAppStartTest {

	@Test
	public void startsFromManifestAndShowsErrorOfScreenHook() {
		// The application is the manifest's KoiApp, and VLKoiApp.getContext() must return that
		// same instance.
		assertTrue(RuntimeEnvironment.getApplication() instanceof KoiApp);
		assertSame(RuntimeEnvironment.getApplication(), VLKoiApp.getContext());
		assertEquals("JAPANESE", VLKoiApp.getResourceString(VLResource.LANGUAGE));
		assertEquals("http://koyoi.ggl.renralia.com", VLServer.AP.getUrl());
		assertEquals("http://koyoi.ggl.renralia.com/cgi-bin/appli_create_user_id.cgi", VLCgi.APPLI_CREATE_USER_ID.getUrl());

		// Unityからのデータなしで起動するとresume()で例外になる
		Robolectric.buildActivity(VLUnityNavigateActivity.class).setup();

		// This is the last dialog shown, the one opened by the failing resume(); the cast fails if
		// it is not an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(VLKoiApp.getContext().getString(R.string.alert_type_error_msg), dialogText());
	}
}
