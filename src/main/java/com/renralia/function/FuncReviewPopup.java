package com.renralia.function;

import android.content.Context;

public class FuncReviewPopup {


    /*==========================================================================
     * 　定数・変数
    /*=========================================================================*/

   	// 名前
    protected static final String NAME = "REVIEW";


    /*==========================================================================
     *  公開
    /*=========================================================================*/

	// レビュー画面の提供有無判定
	public static boolean isProvide(Context context) {
	    return  FuncPreferences.loadFunctionProvide(context, FuncReviewPopup.NAME);
	}

	// ポップアップの表示有無判定
	public static boolean isShowPopup(Context context) {

        // 提供チェック
        if(!isProvide(context)) {
            return false;
        }

	    return (FuncPreferences.loadReviewPopupCount(context) < FuncPreferences.loadShowLimitCount(context));
	}

	// レビュー画面の提供有無セット
	public static void setProvide(Context context, boolean provide) {
	    FuncPreferences.saveFunctionProvide(context, FuncReviewPopup.NAME, provide);
	}

    // レビューポップアップの表示回数アップ
    public static void saveReviewPopupCount(Context context) {
        FuncPreferences.saveReviewPopupCount(context);
    }




}
