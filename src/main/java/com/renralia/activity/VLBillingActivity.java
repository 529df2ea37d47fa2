package com.renralia.activity;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.task.VLBillingConfirmTask;
import com.renralia.application.VLKoiApp;
import com.renralia.billing.IabHelper;
import com.renralia.billing.IabResult;
import com.renralia.billing.Inventory;
import com.renralia.billing.Purchase;
import com.renralia.define.VLBgm;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLBillingPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ゲーム内通貨購入画面のアクティビティクラス.
 * <p>
 * 本画面では、購入処理を行い、完了後にサーバチェックまたは呼び出し元画面へ遷移する。
 */
public class VLBillingActivity extends AbstractVLActivity {

    /** BillingHelper */
    private IabHelper mHelper;

    /** IabHelper リクエストコード */
    private static final int RC_REQUEST = 10001;

    static {
        // Runs once, when this class is first initialised, before any instance exists.
        UnityPlayerProxyActivitya.a();
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#getLayoutId()
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 課金処理オープン画面へ遷移する。
     */
    public void billingBack() {
        // The return view name is read before clear() below, which would otherwise drop it before
        // the screen switch.
        VLLogUtil.logD("returnView : ", VLBillingPref.getReturnViewName());
        startActivity(VLView.getActivityByName(VLBillingPref.getReturnViewName()));
        VLBillingPref.clear();
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
     */
    @Override
    public void create(final Bundle bundle) {
        // デバックチャージをスキップする場合はサーバチェックのみ
        if (VLKoiApp.getContext().isDebugChargeSkipFlag()) {
            // サーバチェックタスク実行
            new VLBillingConfirmTask(this).execute();
        // 実機チェック
        } else {
            // IabHelper生成
            mHelper = new IabHelper(this, VLKoiApp.getContext().getPublicKey());

            // IabHelper初期化処理
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(final IabResult result) {
                    VLLogUtil.logMethodStart(this);
                    // IabHelper初期化成功
                    if (result.isSuccess() && (mHelper != null)) {
                        // 商品情報取得
                        final List<String> skuList = new ArrayList<String>(1);
                        // The query covers exactly one SKU, the product number stored in
                        // VLBillingPref.
                        skuList.add(VLBillingPref.getProductNumber());

                        try {
                            // The listener field is set by field initialisation, before create()
                            // can run. An IllegalStateException from the query leads back to the
                            // calling view.
                            mHelper.queryInventoryAsync(true, skuList, mGotInventoryListener);
                        } catch (IllegalStateException e) {
                            // 商品情報取得に失敗した場合は戻る
                            billingBack();
                        }
                    }
                }
            });
        }

    }

    /** 商品情報取得リスナ */
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(final IabResult result,
                final Inventory inventory) {
            VLLogUtil.logMethodStart(this);
            // 商品情報が取得できた場合、課金処理へ
            if (result.isFailure()) {
                billingBack();

            } else {
                // 商品購入済みか判定
                @SuppressWarnings("unused")
                final boolean isPurchased = inventory
                        .hasPurchase(VLBillingPref.getProductNumber());
                // 課金処理へ
                requestPurchase();
                VLLogUtil.logMethodEnd(this);
            }
        }
    };

    /** 商品購入処理結果リスナ */
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
            VLLogUtil.logMethodStart(this);
            // destroy() disposes the helper and sets it to null. A purchase result arriving after
            // that is ignored.
            if (mHelper == null) {
                return;
            }

            // キャンセル
            if (purchase == null) {
                // 戻る
                billingBack();
                return;
            }

            // The original JSON is parsed here only for orderId. The unparsed text is what gets
            // stored as the receipt.
            final String purchaseData = purchase.getOriginalJson();

            // Gameサーバに送信するデータを保存
            VLBillingPref.setOrderId(VLJSONObject.create(purchase.getOriginalJson())
                    .getString("orderId"));
            VLBillingPref.setReceiptData(purchaseData);

            // レスポンスコードを取得
            final int responseCode = result.getResponse();

            // 購入成功
            if ((responseCode == 0) && (purchase != null)) {
                // サーバチェックタスク実行
                new VLBillingConfirmTask(VLBillingActivity.this).execute();

            // 既に購入済み
            } else if ((responseCode == 7) && (purchase != null)) {
                // サーバチェックを行う
                new VLBillingConfirmTask(VLBillingActivity.this).execute();
            // 購入失敗
            } else {
                // 戻る
                billingBack();
            }
            VLLogUtil.logMethodEnd(this);
        }
    };

    /**
     * ユーザから課金処理に承認を得る処理.
     */
    private void requestPurchase() {
        // 商品購入リクエスト
        try {
            // The same RC_REQUEST value is what handleActivityResult in onActivityResult matches.
            // Any exception from the launch, not just IllegalStateException, leads back to the
            // calling view.
            mHelper.launchPurchaseFlow(this, VLBillingPref.getProductNumber(), RC_REQUEST,
                    mPurchaseFinishedListener);
        } catch (Exception e) {
            // リクエストに失敗した場合は戻る
            billingBack();
        }
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#destroy()
     */
    @Override
    public void destroy() {
        if (mHelper != null) {
            // The helper is disposed before the field is cleared, so later callbacks and
            // onActivityResult see null and return early.
            mHelper.dispose();
        }
        mHelper = null;
    }

    /*
     * (非 Javadoc)
     * @see com.renralia.activity.AbstractVLActivity#getBgm()
     */
    @Override
    public VLBgm getBgm() {
        return VLBgm.NONE;
    }

    /*
     * (非 Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // With no helper, the result goes neither to the helper nor to super.
        if (mHelper == null) {
            return;
        }
        // 結果を処理
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // IabHelperで処理されなかった場合
            super.onActivityResult(requestCode, resultCode, data);
        }

        // What follows is logging only; the purchase itself was handled above.
        if (data == null) {
            return;
        }

        // 購入情報のlog出力
        final int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
        // A missing RESPONSE_CODE defaults to 0 and is logged as success. Missing purchase data
        // then fails in the JSONObject constructor and lands in the empty catch.
        if (responseCode == 0) {
            final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            try {
                final JSONObject pObject = new JSONObject(purchaseData);
                VLLogUtil.logD("orderId = " + pObject.optString("orderId"));
                VLLogUtil.logD("packageName = " + pObject.optString("packageName"));
                VLLogUtil.logD("productId = " + pObject.optString("productId"));
                VLLogUtil.logD("purchaseTime = " + pObject.optString("purchaseTime"));
                VLLogUtil.logD("purchaseState = " + pObject.optString("purchaseState"));
                VLLogUtil.logD("developerPayload = " + pObject.optString("developerPayload"));
                // Only whether a token exists is logged: "***" when present, empty otherwise.
                VLLogUtil.logD("purchaseToken = "
                        + (pObject.optString("purchaseToken").length() > 0 ? "***" : ""));

            } catch (Exception e) {
            // no op. ログ情報のため取得失敗しても特に問題はない
            }
        }
    }
}
