package com.renralia.activity;

import static com.renralia.ScreenFlow.await;
import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renralia.ScreenFlow;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.ExtraSelectActivity;
import com.renralia.g.koyoi.activity.view.ExtraSelectView;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.stub.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** エクストラ選択：ジャンル別の一覧(サーバのデータ、コードの並び順)、作品の詳細 */
@RunWith(RobolectricTestRunner.class)
public class ExtraSelectTest {

	/** 一覧の1件目の左端と1件ごとの幅(VLExtraSelectObject) */
	private static final int LIST_X = 197;
	/**
	 * Each card is 181 wide from x = 197, so card n starts at 197 + 181 * n.
	 */
	private static final int CARD_WIDTH = 181;

	private StubServer server;

	private ExtraSelectView surface;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		ScreenFlow.downloaded(server.getData());
	}

	@After
	public void tearDown() {
		if (surface != null) {
			surface.surfaceDestroyed(surface.getHolder());
		}
		server.stop();
	}

	/** エクストラ選択を開き、サーバのデータが届くまで待つ */
	static ExtraSelectActivity openExtraSelect() throws Exception {
		ExtraSelectActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ExtraSelectActivity.class));
		// The data arrives asynchronously after the screen opens.
		await(() -> activity.getExtraDto() != null);
		return activity;
	}

	/** SurfaceViewを生成済みにする(描画スレッドが動く) */
	static ExtraSelectView createSurface(ExtraSelectActivity activity) {
		ExtraSelectView view = activity.findViewById(R.id.surface_extra_select);
		assertEquals(View.VISIBLE, view.getVisibility());
		// Robolectric creates no real surface, so surfaceCreated is called here. tearDown must
		// match it with surfaceDestroyed.
		view.surfaceCreated(view.getHolder());
		return view;
	}

	/** タッチリスナーと同様に、座標のオブジェクトをタップする */
	static IVLSurfaceViewObject tap(ExtraSelectView view, int x, int y) {
		IVLSurfaceViewObject object = view.getTouchObject(x, y);
		assertNotNull(object);
		// Calls the object's action directly, skipping gesture detection.
		object.getAction().singleTapUp(view, object);
		return object;
	}

	/** 一覧のn件目(0～)の購入ボタンの座標(x) */
	static int buyButtonX(int n) {
		// 80 in from the card's left edge lands on its buy button at y = 370. n = 1 gives 458.
		return LIST_X + CARD_WIDTH * n + 80;
	}

	/** 一覧に並んだ作品(アイコン)のストーリータイプID */
	private static List<String> listed(ExtraSelectView view) {
		List<String> ids = new ArrayList<String>();
		// Walks right one card at a time at the icon row (y = 130) until no icon is hit.
		for (int n = 0;; n++) {
			IVLSurfaceViewObject object = view.getTouchObject(LIST_X + CARD_WIDTH * n + 80, 130);
			if (!(object instanceof VLExtraSelectIcon)) {
				return ids;
			}
			ids.add(((VLExtraSelectIcon) object).getStoryDto().getGstoryTypeId());
		}
	}

	@Test
	public void listsStoriesOfChosenGenreAndOpensDetail() throws Exception {
		ExtraSelectActivity activity = openExtraSelect();
		ExtraSelectView view = createSurface(activity);

		// 既定は人気順：ランキング対象を順位の昇順
		await(() -> listed(view).equals(Arrays.asList("3001", "3002")));
		// すべて：ストーリータイプIDの降順
		click(activity.findViewById(R.id.button_extra_all));
		// The list redraws asynchronously after a click, so the test waits for the new order.
		await(() -> listed(view).equals(Arrays.asList("3003", "3002", "3001")));
		// サブジャンル(サーバのジャンル順)
		click(activity.findViewById(R.id.button_extra_sub_genre_1));
		await(() -> listed(view).equals(Arrays.asList("3002", "3001")));
		click(activity.findViewById(R.id.button_extra_sub_genre_2));
		await(() -> listed(view).equals(Arrays.asList("3003")));
		// The stub data has two sub genres, so the third button stays hidden.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_extra_sub_genre_3).getVisibility());
		// 課金済みの作品がないので有料話は押せない
		assertNull(shadowOf((View) activity.findViewById(R.id.button_extra_payment)).getOnClickListener());

		// アイコンのタップで詳細(WebView)、詳細の購入ボタン
		WebView detail = activity.findViewById(R.id.webview_extra_detail);
		// The first card of the current list, which sub genre 2 reduced to 3003.
		tap(view, LIST_X + 80, 130);
		assertEquals("3003", VLExtraSelectPref.getDetailStory());
		String page = shadowOf(detail).getLastLoadedUrl();
		assertTrue(page, page.contains("/cgi-bin/view_extra_detail.cgi") && page.contains("gstory_type_id=3003"));
		// The detail buy button appears only after the detail is drawn.
		await(() -> view.getTouchObject(580, 410) instanceof VLExtraSelectDetailBuyButton);

		// 戻るボタンで一覧へ
		tap(view, 220, 40);
		assertFalse(VLExtraSelectPref.isDetailFlag());
		assertEquals(View.GONE, detail.getVisibility());
		// The list keeps the sub genre 2 filter after coming back from the detail.
		await(() -> listed(view).equals(Arrays.asList("3003")));
	}
}
