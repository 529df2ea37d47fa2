package com.renralia.activity;

import static com.renralia.ScreenFlow.await;
import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static com.renralia.ScreenFlow.next;
import static com.renralia.ScreenFlow.open;
import static com.renralia.activity.ExtraSelectTest.buyButtonX;
import static com.renralia.activity.ExtraSelectTest.createSurface;
import static com.renralia.activity.ExtraSelectTest.openExtraSelect;
import static com.renralia.activity.ExtraSelectTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renralia.ScreenFlow;
import com.renralia.billing.IabHelper;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.ExtraSelectActivity;
import com.renralia.g.koyoi.activity.StorySelectActivity;
import com.renralia.g.koyoi.activity.view.ExtraSelectView;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.stub.StubServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 購入：購入確認ダイアログ → 課金画面(IabHelperの代役) → レシート確認 → 開いた画面に戻ってチャプターページ */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private StubServer server;

	private ExtraSelectView surface;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		// Images and the user ID must already exist before any screen opens.
		ScreenFlow.downloaded(server.getData());
	}

	@After
	public void tearDown() {
		// The flag is static and outlives the test. Resetting it keeps a later test from
		// inheriting a successful purchase.
		IabHelper.setNextPurchaseSucceeds(false);
		if (surface != null) {
			// Stops the drawing thread that createSurface started.
			surface.surfaceDestroyed(surface.getHolder());
		}
		server.stop();
	}

	/** 購入確認ダイアログで「はい」を押し、課金画面のIntentを返す */
	private static Intent confirmPurchase(Activity activity) throws InterruptedException {
		// Checking the text makes sure the positive button belongs to the purchase dialog and not
		// another one.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_msg), dialogText());
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent billing = next(activity);
		assertEquals(VLBillingActivity.class.getName(), billing.getComponent().getClassName());
		return billing;
	}

	/** エクストラ選択の一覧で2件目(3002)の購入ボタンを押し、課金画面のIntentを返す */
	private Intent buyFromExtraSelect() throws Exception {
		ExtraSelectActivity activity = openExtraSelect();
		surface = createSurface(activity);
		// The buttons appear asynchronously. buyButtonX(1) is 197 + 181 + 80 = 458.
		await(() -> surface.getTouchObject(buyButtonX(1), 370) != null);
		tap(surface, buyButtonX(1), 370);
		Intent billing = confirmPurchase(activity);
		// The product and the return screen are stored before the billing screen opens.
		assertEquals("koyoi.extra.3002", VLBillingPref.getProductNumber());
		assertEquals("EXTRA_SELECT", VLBillingPref.getReturnViewName());
		return billing;
	}

	/** 課金画面を開き、戻り先の画面を開く */
	private static <T extends Activity> T billingReturns(Intent billing, Class<T> returnView) throws Exception {
		// The billing screen handles the purchase on open and then starts the return screen.
		Intent back = next(open(billing));
		assertEquals(returnView.getName(), back.getComponent().getClassName());
		// The return target is cleared once it has been used.
		assertEquals(null, VLBillingPref.getReturnViewName());
		return open(back);
	}

	/** 内部WebViewで開いたページ */
	private static String internalPage(AbstractVLActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.internal_webview)).getLastLoadedUrl();
	}

	@Test
	public void purchaseFromExtraSelectIsConfirmedAndOpensChapterPage() throws Exception {
		Intent billing = buyFromExtraSelect();
		// Must be set before billingReturns opens the billing screen.
		IabHelper.setNextPurchaseSucceeds(true);
		ExtraSelectActivity back = billingReturns(billing, ExtraSelectActivity.class);
		// Exactly one product was recorded, under the ID set by ScreenFlow.downloaded.
		assertEquals(new LinkedHashSet<String>(Arrays.asList("koyoi.extra.3002")), server.getBoughtProducts("U0001"));

		// 戻った画面：課金済みになり、チャプターページを表示(一覧は隠れる)
		await(() -> back.isInternalWebViewDisplayFlag());
		assertTrue(back.getExtraDto().getStoryDto("3002").isPaymentFlag());
		String page = internalPage(back);
		assertTrue(page, page.contains("/cgi-bin/view_chapter.cgi") && page.contains("gstory_type_id=3002"));
		// The chapter page replaces the list, so the list surface is hidden.
		assertEquals(View.INVISIBLE, back.findViewById(R.id.surface_extra_select).getVisibility());
		// The after-purchase flag must be consumed so the chapter page is not opened again.
		assertFalse(VLExtraSelectPref.isBuyAfterFlag());
	}

	@Test
	public void purchaseFromStorySelectIsConfirmedAndOpensChapterPage() throws Exception {
		// Character "2" selects the story whose product is koyoi.story.1201 in the stub data.
		VLStorySelectPref.setCharaId("2");
		StorySelectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), StorySelectActivity.class));
		await(() -> activity.getStorySelectDto() != null);
		click(activity.findViewById(R.id.button_buy));
		Intent billing = confirmPurchase(activity);
		assertEquals("STORY_SELECT", VLBillingPref.getReturnViewName());

		IabHelper.setNextPurchaseSucceeds(true);
		StorySelectActivity back = billingReturns(billing, StorySelectActivity.class);
		assertEquals(new LinkedHashSet<String>(Arrays.asList("koyoi.story.1201")), server.getBoughtProducts("U0001"));
		await(() -> back.isInternalWebViewDisplayFlag());
		String page = internalPage(back);
		assertTrue(page, page.contains("/cgi-bin/view_chapter.cgi") && page.contains("gstory_type_id=1201"));
		assertFalse(VLStorySelectPref.isBuyAfterFlag());
	}

	@Test
	public void unpaidPurchaseReturnsWithoutConfirm() throws Exception {
		// Purchase success is never enabled here, so this relies on the flag being false.
		ExtraSelectActivity back = billingReturns(buyFromExtraSelect(), ExtraSelectActivity.class);
		assertEquals(Collections.emptySet(), server.getBoughtProducts("U0001"));
		assertFalse(VLExtraSelectPref.isBuyAfterFlag());
		assertFalse(VLStorySelectPref.isBuyAfterFlag());
		// Wait for the reloaded data before reading payment state from it.
		await(() -> back.getExtraDto() != null);
		assertFalse(back.isInternalWebViewDisplayFlag());
		assertFalse(back.getExtraDto().getStoryDto("3002").isPaymentFlag());
	}

	@Test
	public void receiptRefusedByServerReturnsWithoutChapterPage() throws Exception {
		Intent billing = buyFromExtraSelect();
		// サーバから商品がなくなった：レシートの商品が存在しないので確認されない
		server.getData().getJSONObject("extra_story").getJSONObject("02").put("product_number", "koyoi.extra.9999");
		IabHelper.setNextPurchaseSucceeds(true);
		ExtraSelectActivity back = billingReturns(billing, ExtraSelectActivity.class);
		assertEquals(Collections.emptySet(), server.getBoughtProducts("U0001"));
		assertFalse(VLExtraSelectPref.isBuyAfterFlag());
		await(() -> back.getExtraDto() != null);
		assertFalse(back.isInternalWebViewDisplayFlag());
	}
}
