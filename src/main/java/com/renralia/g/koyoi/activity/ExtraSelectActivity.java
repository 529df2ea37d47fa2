package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.g.koyoi.R;

/**
 * エクストラ選択画面(view_extra_select)
 */
public class ExtraSelectActivity extends VLExtraSelectActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_extra_select;
	}

	/** GETTER */
	@Override
	protected int getExtraSelectId() {
		// The list surface inside view_extra_select, drawn by ExtraSelectView.
		return R.id.surface_extra_select;
	}

	/** GETTER */
	@Override
	protected int getWebViewDetailId() {
		return R.id.webview_extra_detail;
	}

	/** GETTER */
	@Override
	protected int getImageButtonBgId() {
		return R.id.image_extra_button_bg;
	}

	/** GETTER */
	@Override
	protected int getImageButtonBgDrawable() {
		// Background image shown behind the sort buttons, set on the view above.
		return R.drawable.bg_selects4_left;
	}

	/** GETTER */
	@Override
	protected int getButtonPopularId() {
		return R.id.button_extra_popular;
	}

	/** GETTER */
	@Override
	protected int getButtonPopularDrawable() {
		// Each sort button comes as a plain and an _on drawable; rename both together.
		return R.drawable.button_selects4_sort_rank;
	}

	/** GETTER */
	@Override
	protected int getButtonPopularOnDrawable() {
		return R.drawable.button_selects4_sort_rank_on;
	}

	/** GETTER */
	@Override
	protected int getButtonAllId() {
		return R.id.button_extra_all;
	}

	/** GETTER */
	@Override
	protected int getButtonAllDrawable() {
		return R.drawable.button_selects4_sort_all;
	}

	/** GETTER */
	@Override
	protected int getButtonAllOnDrawable() {
		return R.drawable.button_selects4_sort_all_on;
	}

	/** GETTER */
	@Override
	protected int getButtonPaymentId() {
		return R.id.button_extra_payment;
	}

	/** GETTER */
	@Override
	protected int getButtonPaymentDrawable() {
		return R.drawable.button_selects4_sort_buy;
	}

	/** GETTER */
	@Override
	protected int getButtonPaymentOnDrawable() {
		return R.drawable.button_selects4_sort_buy_on;
	}

	/** GETTER */
	@Override
	protected int getButtonPaymentCsDrawable() {
		// A third drawable for the payment sort button, alongside its plain and _on forms.
		return R.drawable.button_selects4_sort_buy_cs;
	}

	/** GETTER */
	@Override
	protected int getButtonSubGenre1Id() {
		// The four sub-genre buttons are numbered 1 to 4; each ID must exist in the layout.
		return R.id.button_extra_sub_genre_1;
	}

	/** GETTER */
	@Override
	protected int getButtonSubGenre2Id() {
		return R.id.button_extra_sub_genre_2;
	}

	/** GETTER */
	@Override
	protected int getButtonSubGenre3Id() {
		return R.id.button_extra_sub_genre_3;
	}

	/** GETTER */
	@Override
	protected int getButtonSubGenre4Id() {
		return R.id.button_extra_sub_genre_4;
	}

	/** GETTER */
	@Override
	protected int getInternalWebViewId() {
		// ID of the include that wraps the internal web view; the web view, loading image and
		// close button below come from that same include.
		return R.id.include_internal_webview;
	}

	/** GETTER */
	@Override
	protected int getWebViewId() {
		return R.id.internal_webview;
	}

	/** GETTER */
	@Override
	protected int getWebViewLoadingId() {
		return R.id.webview_loading;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseId() {
		return R.id.button_close;
	}

	/** GETTER */
	@Override
	protected int getButtonCloseDrawable() {
		return R.drawable.button_close;
	}
}
