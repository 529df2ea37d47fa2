package com.renralia.function;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.renralia.util.VLLogUtil;

public class FuncRichPush {


    /*==========================================================================
     * 　定数
    /*=========================================================================*/

    // 名前
    private static final String NAME = "RICH_PUSH";

    // 提供フラグ
    private static boolean provide = false;



    /*==========================================================================
     * 　公開
    /*=========================================================================*/

    // リッチプッシュの提供有無判定
    public static boolean isProvide(Context context) {

        provide = FuncPreferences.loadFunctionProvide(context, FuncRichPush.NAME);
        return provide;
    }

    // リッチプッシュの表示有無判定
    public static boolean isShow(Context context, Intent intent) {

        VLLogUtil.logD("FuncRichPush -- start");

        // 提供チェック
        if(context == null || intent == null || !isProvide(context)) {
            VLLogUtil.logD("FuncRichPush -- rich is not provide. end.");
            return false;
        }

        // 必須項目のチェック
        String message = intent.getStringExtra("body_message");
        String imageName = intent.getStringExtra("img_name");

        if(imageName == null || "".equals(imageName) || message == null || "".equals(message)) {
            VLLogUtil.logD("FuncRichPush -- rich is not provide. required not found. end.");
            return false;
        }

        return true;
    }

    // 　リッチプッシュの提供有無セット
    public static void setProvide(Context context, boolean provide) {
        FuncPreferences.saveFunctionProvide(context, FuncRichPush.NAME, provide);
    }

    // リッチプッシュの表示
    public static void show(final Context context, final Intent gcmIntent) {

        VLLogUtil.logD("FuncRichPush -- show");

        // 即表示
        Intent intent = new Intent(context, FuncRichPushLayerService.class);
        intent.putExtras(gcmIntent.getExtras());
        context.startService(intent);

        // 再度サービスを起動
        new Handler().post(new Runnable() {
            public void run() {

                VLLogUtil.logD("FuncRichPushLayerService -- run");

                Intent intent = new Intent(context, FuncRichPushLayerService.class);
                intent.putExtras(gcmIntent.getExtras());
                context.startService(intent);
            }
        });//new Handler()


    }

}
