package com.renralia.activity;

import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.renralia.define.VLCgi;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.FullViewActivity;
import com.renralia.g.koyoi.activity.HelpSettingActivity;
import com.renralia.preference.VLUserPref;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** ヘルプ・設定(SETTING)：タブごとのページ、BGM設定、全画面WebView(FULL_VIEW)、HOMEへ戻る */
@RunWith(RobolectricTestRunner.class)
public class HelpSettingTest {

	/**
	 * Compared by name because next() returns only the Intent's class name.
	 */
	private static final String HOME = "com.renralia.g.koyoi.activity.HomeActivity";

	@Before
	public void setUp() throws Exception {
		// This ID is checked in the page URL below.
		VLUserPref.setDlapUid("U0042");
		// ダウンロード済みのBGM・SE(空ファイル。再生はRobolectricのMediaPlayerが受ける)
		Context context = RuntimeEnvironment.getApplication();
		// The BGM and SE files must exist for playback to start. One byte is enough because
		// nothing is decoded.
		for (String name : new String[] { context.getString(R.string.bgm_menu), VLSound.SE_SELECT.getFileName() }) {
			try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
				out.write(0);
			}
		}
		// Without a provider, ShadowMediaPlayer rejects data sources it has no media info for.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	private static String loadedUrl(Activity activity, int webViewId) {
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
	}

	@Test
	public void eachTabShowsItsPageAndHomeGoesBack() throws Exception {
		VLUserPref.setFirstName("花子");
		HelpSettingActivity setting = open(VLView.SETTING.getIntent());
		// FAQ is the tab shown on open.
		assertEquals(VLCgi.VIEW_HELP_FAQ.getUrlWithParam(), loadedUrl(setting, R.id.help_webview));

		// FAQ is last so the loop also checks switching back to the first tab.
		Object[][] tabs = {
				{ R.id.button_help_howto, VLCgi.VIEW_HELP_HOWTO.getUrlWithParam() },
				{ R.id.button_help_inq, VLCgi.VIEW_INQUIRE.getUrlWithParam() },
				{ R.id.button_help_data, VLCgi.VIEW_SETTING_TRANSFER.getUrlWithParam() },
				{ R.id.button_help_name, VLCgi.VIEW_SETTING_NAME.getUrlWithParam() },
				{ R.id.button_help_mail, VLCgi.VIEW_SETTING_MAIL.getUrlWithParam() },
				{ R.id.button_help_bgm, VLCgi.VIEW_SETTING_BGM.getUrlWithParam() },
				{ R.id.button_help_faq, VLCgi.VIEW_HELP_FAQ.getUrlWithParam() } };
		for (Object[] tab : tabs) {
			click(setting.findViewById((Integer) tab[0]));
			assertEquals(tab[1], loadedUrl(setting, R.id.help_webview));
		}
		// The user ID is appended to the loaded page URL.
		assertTrue(loadedUrl(setting, R.id.help_webview).contains("dlap_uid=U0042"));

		click(setting.findViewById(R.id.button_home));
		assertEquals(HOME, next(setting).getComponent().getClassName());
	}

	@Test
	public void bgmSwitchChangesAndKeepsFlag() throws Exception {
		HelpSettingActivity setting = open(VLView.SETTING.getIntent());
		click(setting.findViewById(R.id.button_help_bgm));
		// The current BGM flag is passed to the page; here it is on.
		assertTrue(loadedUrl(setting, R.id.help_webview).endsWith("bgm_flag=1"));

		// BGM設定ページのOFFのリンク
		WebView web = setting.findViewById(R.id.help_webview);
		// Calls the client directly, as tapping the link in the page would.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "koyoi://app?bgm_flag=0");
		assertFalse(VLUserPref.isBgmFlag());

		// 開き直しても設定はOFFのまま(ページにOFFが渡る)
		setting = open(VLView.SETTING.getIntent());
		click(setting.findViewById(R.id.button_help_bgm));
		// The OFF setting is stored, so a fresh screen passes bgm_flag=0.
		assertTrue(loadedUrl(setting, R.id.help_webview).endsWith("bgm_flag=0"));
		web = setting.findViewById(R.id.help_webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "koyoi://app?bgm_flag=1");
		// Turning the flag back on restarts the BGM from the files created in setUp.
		assertTrue(VLUserPref.isBgmFlag());
		// BGMの再開でエラーにならない
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void fullViewLinkOpensFullScreenPage() throws Exception {
		HelpSettingActivity setting = open(VLView.SETTING.getIntent());
		WebView web = setting.findViewById(R.id.help_webview);
		// The full_view=1 parameter is what makes the link open FullViewActivity.
		String page = VLCgi.VIEW_HELP_HOWTO.getUrlWithParam() + "&full_view=1";
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page);

		Intent fullView = next(setting);
		assertEquals(FullViewActivity.class.getName(), fullView.getComponent().getClassName());
		FullViewActivity full = open(fullView);
		// The full-screen page loads the same URL, full_view parameter included.
		assertEquals(page, loadedUrl(full, R.id.full_webview));

		click(full.findViewById(R.id.button_home));
		assertEquals(HOME, next(full).getComponent().getClassName());
	}
}
