package com.renralia.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class FuncPreferences {


    /*==========================================================================
     * 　定数
    /*=========================================================================*/

    // 共有設定ファイル
    public static final String PREFERENCE_NAME = "SETTINGS_KOI-GAME";
    private static final String KEY_FUNCTION = "FUNC_";

    // レビューポップアップ関係
    private static final String KEY_REVIEW_POPUP_LIMIT = "REVIEW_LIMIT";
    private static final String KEY_REVIERW_POPUP_COUNT = "KEY_REVIERW_POPUP_COUNT";

    // プッシュ通知情報
    private static final String PUSH_MESSAGE = "FUNC_PUSH_MESSAGE";
    private static final String PUSH_MESSAGE_BODY = "FUNC_PUSH_MESSAGE_BODY";
    private static final String PUSH_IMAGE= "FUNC_PUSH_IMAGE";


    /*==========================================================================
     * 　公開
    /*=========================================================================*/

    // 共有設定ファイルの取得
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    // 各機能の制御用変数の取得
    public static boolean loadFunctionProvide(Context context, String name) {
        SharedPreferences data = getPreferences(context);
        return  data.getBoolean(KEY_FUNCTION + name, false);
    }

    // 機能制御用の変数の保存
    public static void saveFunctionProvide(Context context, String name, boolean provide) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putBoolean(KEY_FUNCTION + name, provide);
        e.commit();
    }

    // レビューポップアップの表示回数を取得
    public static int loadReviewPopupCount(Context context) {
        SharedPreferences data = getPreferences(context);
        return  data.getInt(KEY_REVIERW_POPUP_COUNT, 0);
    }

    // レビューポップアップの表示カウントのアップ
    public static void saveReviewPopupCount(Context context) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putInt(KEY_REVIERW_POPUP_COUNT, loadReviewPopupCount(context) + 1);
        e.commit();
    }

    // レビューポップアップの表示回数制限の取得
    public static int loadShowLimitCount(Context context) {
        SharedPreferences data = getPreferences(context);
        return  data.getInt(KEY_REVIEW_POPUP_LIMIT, 0);
    }

    // レビューポップアップの表示回数制限をセット
    public static void saveShowLimitCount(Context context, int limit) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putInt(KEY_REVIEW_POPUP_LIMIT, limit);
        e.commit();
    }

    // プッシュ通知のメッセージを保存
    public static void savePushMessage(Context context, String message) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putString(PUSH_MESSAGE, message);
        e.commit();
    }

    // プッシュ通知のメッセージの取得
    public static String loadPushMessage(Context context) {
        SharedPreferences data = getPreferences(context);
        return  data.getString(PUSH_MESSAGE, "");
    }

    // プッシュ通知のBODYを保存
    public static void savePushMessageBody(Context context, String message) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putString(PUSH_MESSAGE_BODY, message);
        e.commit();
    }

    // プッシュ通知のBODYを取得
    public static String loadPushMessageBody(Context context) {
        SharedPreferences data = getPreferences(context);
        return  data.getString(PUSH_MESSAGE_BODY, "");
    }

    // プッシュ通知のIMAGE名を保存
    public static void savePushImage(Context context, String imageName) {
        SharedPreferences data = getPreferences(context);
        Editor e = data.edit();
        e.putString(PUSH_IMAGE, imageName);
        e.commit();
    }

    // プッシュ通知のIMAGE名を取得
    public static String loadPushImage(Context context) {
        SharedPreferences data = getPreferences(context);
        return  data.getString(PUSH_IMAGE, "");
    }
}
