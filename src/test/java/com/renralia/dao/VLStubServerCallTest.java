package com.renralia.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renralia.ScreenFlow;
import com.renralia.define.VLDirectory;
import com.renralia.define.VLExtraGenre;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectStoryDto;
import com.renralia.g.koyoi.activity.ErrorActivity;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLErrorReportPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** アプリのDAOからAPサーバの代役(StubServer)を呼ぶ */
@RunWith(RobolectricTestRunner.class)
public class VLStubServerCallTest {

	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
	}

	@After
	public void stopServer() {
		server.stop();
		// System properties outlive the test; clearing them keeps the next test from inheriting a
		// proxy.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** 新しいユーザIDを発行してPreferenceに保存する */
	private static String newUser() {
		String uid = new VLUserIdCreateDao().execute();
		VLUserPref.setDlapUid(uid);
		return uid;
	}

	@Test
	public void userIdIsSentWithLaterCalls() {
		// A second user is created first, so switching to it later shows that home data follows
		// the user id.
		String other = new VLUserIdCreateDao().execute();
		String uid = newUser();
		assertNotNull(other);
		assertNotEquals(other, uid);

		VLUserPref.setFirstName("花子");
		VLUserPref.setLastName("Yamada");
		assertTrue(new VLNameRegisterDao().execute());
		assertEquals("花子", new VLGetHomeDao().execute().getFirstName());
		assertEquals("Yamada", new VLGetHomeDao().execute().getLastName());

		VLUserPref.setDlapUid(other);
		// The other user never registered a name, so its first name comes back empty, not 花子.
		assertEquals("", new VLGetHomeDao().execute().getFirstName());
	}

	@Test
	public void downloadListAndFiles() {
		newUser();
		List<String> names = new ArrayList<String>();
		for (VLDownloadFileDto dto : new VLGetDownloadListDao().execute()) {
			names.add(dto.getFileName());
			assertEquals(1, dto.getVersion());
		}
		assertEquals("bgm_menu.mp3", names.get(0));
		assertTrue(names.contains("se_return.mp3"));
		assertTrue(names.contains("chara_1.png"));

		// bgm_menu.mp3 comes back as an empty array, while an unknown file gives null.
		assertEquals(0, new VLDownloadFileDao(VLDirectory.INIT, "bgm_menu.mp3").execute().length);
		byte[] png = new VLDownloadFileDao(VLDirectory.INIT, "chara_1.png").execute();
		// The first four bytes of the PNG signature show the image arrived unchanged.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, java.util.Arrays.copyOf(png, 4));
		assertNull(new VLDownloadFileDao(VLDirectory.INIT, "unknown.png").execute());
	}

	@Test
	public void storyAndExtraSelect() {
		newUser();
		VLStorySelectDto story = new VLGetStorySelectDao().execute();
		assertEquals(2, story.getCharaList().size());
		VLStorySelectStoryDto first = story.getStoryDto("1", "1");
		assertEquals("1101", first.getGstoryTypeId());
		assertTrue(first.isFreeFlag());
		assertEquals("koyoi.story.1102", story.getStoryDto("1", "2").getProductNumber());

		VLExtraSelectDto extra = new VLGetExtraSelectDao().execute();
		assertEquals("extra_genre_2.png", extra.getGenreDto(VLExtraGenre.SUB_GENRE_2).getImageFileName());
		assertEquals(3, extra.getList(VLExtraGenre.ALL).size());
		assertEquals("koyoi.extra.3002", extra.getStoryDto("3002").getProductNumber());
	}

	@Test
	public void storedErrorIsReportedOnNextScreenAndCleared() throws Exception {
		String uid = newUser();
		VLErrorReportPref.addStackTrace(new RuntimeException());
		Robolectric.buildActivity(ErrorActivity.class).create();
		// The report runs asynchronously, so poll until the stored trace is gone before reading
		// what the server received.
		ScreenFlow.await(() -> !VLErrorReportPref.hasStackTrace());
		JSONObject trace = server.getStackTraces(uid).get(0);
		// Key "000" holds the exception class name in the server's record.
		assertEquals("java.lang.RuntimeException", trace.optString("000"));
	}

	@Test
	public void confirmReceipt() {
		String uid = newUser();
		assertTrue(buy("koyoi.story.1102", "GPA.0001"));
		assertTrue(new VLGetStorySelectDao().execute().getStoryDto("1", "2").isPaymentFlag());
		assertFalse(new VLGetStorySelectDao().execute().getStoryDto("2", "1").isPaymentFlag());
		assertTrue(server.getBoughtProducts(uid).contains("koyoi.story.1102"));

		// A product missing from the server's data is refused.
		assertFalse(buy("koyoi.story.9999", "GPA.0002"));
		// A fresh user id has bought nothing, so purchases are kept per user.
		newUser();
		assertFalse(new VLGetStorySelectDao().execute().getStoryDto("1", "2").isPaymentFlag());
	}

	/** VLBillingConfirmTaskと同じく、課金Preferenceを設定して確認する */
	private static boolean buy(String product, String orderId) {
		VLBillingPref.setGstoryTypeId("1102");
		VLBillingPref.setItemId("1102");
		VLBillingPref.setProductNumber(product);
		VLBillingPref.setOrderId(orderId);
		// Built by concatenation, so product and orderId must not contain quotes.
		VLBillingPref.setReceiptData("{\"orderId\":\"" + orderId + "\",\"productId\":\"" + product + "\"}");
		return new VLConfirmReceiptDao().execute();
	}
}
