package com.renralia.function;

import android.content.Context;

public class FuncCheckProvide {

    /*==========================================================================
     * 　定数
    /*=========================================================================*/

    // レビューポップアップを表示する
    private static final boolean DEF_REVIEW = true;

    // レビューポップアップの表示回数制限
    private static final int DEF_REVIEW_COUNT = 5;

    // リッチプッシュを表示する
    private static final boolean DEF_RICH_PUSH = true;


    /*==========================================================================
     *  公開
    /*=========================================================================*/

    // アプリ共通の処理を実装
    public static void execute(Context context){

        // アプリの機能制御用プロパティをセット
        init(context);

    }


    /*==========================================================================
     * 　非公開
    /*=========================================================================*/

   // アプリの機能制御用プロパティをセット
    private static void init(Context context ){

        // レビューポップアップ
        FuncReviewPopup.setProvide(context, DEF_REVIEW);
        FuncPreferences.saveShowLimitCount(context, DEF_REVIEW_COUNT);

        // リッチプッシュ
        FuncRichPush.setProvide(context, DEF_RICH_PUSH);

    }


}
