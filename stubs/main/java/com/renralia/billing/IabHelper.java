/*
 * Stand-in (not the real thing) for the IabHelper class of Google's in-app billing v3 helper
 * (2013 sample API), which was not shipped with this source tree. Written from the callers only
 * (VLBillingActivity). It does not talk to any store:
 *  - startSetup reports success, queryInventoryAsync answers an empty Inventory;
 *  - launchPurchaseFlow ends UNPAID (failure result, null Purchase), unless a test has called
 *    setNextPurchaseSucceeds(true) just before; that is the only way to get a purchase.
 * Listeners are called synchronously.
 */
package com.renralia.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 課金ヘルパー（スタブ）.
 */
public class IabHelper {

	/** 未払い時のレスポンスコード（ユーザキャンセル相当） */
	private static final int RESPONSE_UNPAID = 1;

	/** 次の購入を成功させるか（テスト専用。一度使うと戻る） */
	private static boolean sNextPurchaseSucceeds = false;

	/** 注文番号の連番 */
	private static int sOrderSeq = 0;

	/** 初期化済みか */
	private boolean mSetupDone = false;

	/** 破棄済みか */
	private boolean mDisposed = false;

	/** 実行中の購入フローのリクエストコード（なしは-1） */
	private int mRequestCode = -1;

	/**
	 * Constructor
	 * @param ctx コンテキスト
	 * @param base64PublicKey 公開鍵（スタブでは未使用）
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/**
	 * テスト専用：次の launchPurchaseFlow を成功させるかを設定する.
	 * @param succeeds trueなら次の1回だけ購入成功
	 */
	public static synchronized void setNextPurchaseSucceeds(boolean succeeds) {
		sNextPurchaseSucceeds = succeeds;
	}

	/** @return 次の購入を成功させるか（読み出すと戻る） */
	private static synchronized boolean takeNextPurchaseSucceeds() {
		final boolean succeeds = sNextPurchaseSucceeds;
		sNextPurchaseSucceeds = false;
		return succeeds;
	}

	/**
	 * 初期化する。常に成功.
	 * @param listener リスナ
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		mSetupDone = true;
		if (listener != null) {
			listener.onIabSetupFinished(new IabResult(0, "Setup successful (stand-in)."));
		}
	}

	/**
	 * 商品情報を取得する。購入なしのInventoryを返す.
	 * @param querySkuDetails 商品詳細を取得するか
	 * @param moreSkus 商品ID
	 * @param listener リスナ
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
			QueryInventoryFinishedListener listener) {
		checkUsable();
		if (listener != null) {
			listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful (stand-in)."),
					new Inventory());
		}
	}

	/**
	 * 購入フローを開始する。既定では未払いで終わる.
	 * @param act アクティビティ
	 * @param sku 商品ID
	 * @param requestCode リクエストコード
	 * @param listener リスナ
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		checkUsable();
		// No check for a flow already in progress, unlike the real helper, which throws
		// IllegalStateException when another async operation is running.
		mRequestCode = requestCode;
		if (!takeNextPurchaseSucceeds()) {
			if (listener != null) {
				listener.onIabPurchaseFinished(
						new IabResult(RESPONSE_UNPAID, "No purchase (stand-in store: unpaid)."), null);
			}
			return;
		}
		final Purchase purchase = new Purchase(buildPurchaseJson(act, sku));
		if (listener != null) {
			listener.onIabPurchaseFinished(new IabResult(0, "Success (stand-in)."), purchase);
		}
	}

	/**
	 * 購入情報JSONを作る.
	 * @param act アクティビティ
	 * @param sku 商品ID
	 * @return JSON文字列
	 */
	private static String buildPurchaseJson(Activity act, String sku) {
		final int seq;
		synchronized (IabHelper.class) {
			seq = ++sOrderSeq;
		}
		final long now = System.currentTimeMillis();
		try {
			final JSONObject json = new JSONObject();
			json.put("orderId", "STUB." + sku + "." + seq);
			json.put("packageName", act != null ? act.getPackageName() : "");
			json.put("productId", sku);
			json.put("purchaseTime", now);
			json.put("purchaseState", 0);
			json.put("developerPayload", "");
			json.put("purchaseToken", "stub-token." + sku + "." + seq);
			return json.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Activityの結果を処理する.
	 * @param requestCode リクエストコード
	 * @param resultCode 結果コード
	 * @param data データ
	 * @return 実行中の購入フローのリクエストコードならtrue
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (mDisposed || mRequestCode == -1 || requestCode != mRequestCode) {
			return false;
		}
		// Only clears the pending request code; the real helper also reads the purchase from data
		// and calls the purchase listener, which this stub already called.
		mRequestCode = -1;
		return true;
	}

	/** 破棄する */
	public void dispose() {
		mDisposed = true;
		mSetupDone = false;
		mRequestCode = -1;
	}

	/** 破棄済みなら IllegalStateException */
	private void checkNotDisposed() {
		if (mDisposed) {
			throw new IllegalStateException("IabHelper was disposed of.");
		}
	}

	/** 初期化前または破棄済みなら IllegalStateException */
	private void checkUsable() {
		checkNotDisposed();
		if (!mSetupDone) {
			throw new IllegalStateException("IabHelper is not set up.");
		}
	}

	/** 初期化完了リスナ */
	public interface OnIabSetupFinishedListener {
		/**
		 * @param result 結果
		 */
		void onIabSetupFinished(IabResult result);
	}

	/** 商品情報取得完了リスナ */
	public interface QueryInventoryFinishedListener {
		/**
		 * @param result 結果
		 * @param inv 商品情報
		 */
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	/** 購入完了リスナ */
	public interface OnIabPurchaseFinishedListener {
		/**
		 * @param result 結果
		 * @param info 購入情報（未払いならnull）
		 */
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
}
