package com.renralia.function;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLResourceRichPush;
import com.renralia.define.VLView;
import com.renralia.util.VLDeviceStrageUtil;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;

public class FuncRichPushLayerService extends Service {


    /*==========================================================================
     * 　定数・変数
    /*=========================================================================*/

    // スマートフォン縦のときのフォントサイズ
    private static final int DEF_TEXT_HEADER_SIZE = 16;
    private static final int DEF_TEXT_BODY_SIZE = 12;

    private View view = null;

    private boolean isInit = false;

    static {
        UnityPlayerProxyActivitya.a();
    }


    /*==========================================================================
     * 　非公開
    /*=========================================================================*/

    // 開始ボタンのリスナーをセット
    private View.OnClickListener craeteStartClickListener(
            final Handler mHandler, final Context context, final FrameLayout frameLayout) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // レイヤーを戻してオンタップ終了
                        stopService(new Intent(context, FuncRichPushLayerService.class));
                        frameLayout.setVisibility(UnityPlayerProxyActivitya.A);
                        frameLayout.removeView(FuncRichPushLayerService.this.view);

                        // 起動
                        Intent intent = VLView.START.getIntent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    // 終了ボタンのリスナーをセット
    private View.OnClickListener createCloseClickListener(
            final Handler mHandler, final Context context, final FrameLayout frameLayout) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // レイヤーを戻して終了
                        frameLayout.setVisibility(UnityPlayerProxyActivitya.A);
                        frameLayout.removeView(FuncRichPushLayerService.this.view);
                        stopService(new Intent(context, FuncRichPushLayerService.class));
                    }
                });
            }
        };
    }

    // レイアウトの生成と表示
    private void createLayout() {

        // 既存ViewがあればViewを破棄
        if(view != null) {
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(view);
        }

        // セットアップ用のデータの用意
        Context context = getApplicationContext();
        Handler handler = new Handler();
        FrameLayout frameLayout = new FrameLayout(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        int width = disp.getWidth(); // 画面の幅
        int height = disp.getHeight(); // 画面の高さ


        // 画面の向きの判定
        int screenDisplayResolution = width;
        switch (getResources().getConfiguration().orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:

                // landscape時
                view = inflater.inflate(VLKoiApp.getResourceLayoutId(VLResourceRichPush.RICHED_PUSH_INFORMATION_LAND), null);
                screenDisplayResolution = height;
                break;

            case Configuration.ORIENTATION_PORTRAIT:


            default:
                // portrait時
                view = inflater.inflate(VLKoiApp.getResourceLayoutId(VLResourceRichPush.RICHED_PUSH_INFORMATION), null);
                break;

        }//switch

        // View内の各コンポーネントにテキストの設定
        int headerSize = UnityPlayerProxyActivitya.C;
        int bodySize = UnityPlayerProxyActivitya.H;

        if(screenDisplayResolution != 480) {
            // 画面サイズに応じて文字サイズを調整
            headerSize = (int)(13.75 + (screenDisplayResolution * 0.0063));

            bodySize = (int)(9 + Math.round((screenDisplayResolution/480.0)+3.1));
        }

        setContent( context, headerSize, bodySize);

        // ボタンの設定
        ImageButton startButton = (ImageButton)view.findViewById(VLKoiApp.getResourceId(VLResourceRichPush.START_BUTTON));
        ImageButton stopButton = (ImageButton)view.findViewById(VLKoiApp.getResourceId(VLResourceRichPush.STOP_BUTTON));

        // イベントの設定
        startButton.setOnClickListener(craeteStartClickListener(handler, context, frameLayout));
        stopButton.setOnClickListener(createCloseClickListener(handler, context, frameLayout));

        // 即表示する
        startService(new Intent(context, FuncRichPushLayerService.class));


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,//メッセージが表示されているときにも表示できる
                UnityPlayerProxyActivitya.c,
                PixelFormat.TRANSLUCENT);//透明化

        //Viewを追加。レイヤーを保持して表示を続ける。
        WindowManager wm2 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm2.addView(view, params);//wm2はgetSystemService(Context.WINDOW_SERVICE);
    }

    // 破棄
    private void destroyPushInfo() {

        FuncPreferences.savePushMessage(getApplicationContext(), "");
        FuncPreferences.savePushMessageBody(getApplicationContext(), "");
        FuncPreferences.savePushImage(getApplicationContext(), "");
    }


    // 表示内容の設定
    private void setContent(Context context, int headerSize, int bodySize) {

        // 表示用データの取得
        String message = FuncPreferences.loadPushMessage(getApplicationContext());
        String body = FuncPreferences.loadPushMessageBody(getApplicationContext());
        String imageName = FuncPreferences.loadPushImage(getApplicationContext());


        // タイトルとテキストの表示を調整
        TextView tv = (TextView)view.findViewById(VLKoiApp.getResourceId(VLResourceRichPush.HEADER_TEXT));
        tv.setTextSize(headerSize);
        tv.setText(message);

        TextView tv2 = (TextView)view.findViewById(VLKoiApp.getResourceId(VLResourceRichPush.BODY_TEXT));
        tv2.setTextSize(bodySize);
        tv2.setText(body);

        // 画像の設定
        ImageView img = (ImageView)view.findViewById(VLKoiApp.getResourceId(VLResourceRichPush.PUSH_IMAGE));
        try {
            img.setImageBitmap(VLImageUtil.getBitmapFromActivity(imageName));
        } catch (Exception e) {
            try {
                img.setImageBitmap(VLImageUtil.getBitmapFromByte(VLDeviceStrageUtil.loadFileData(imageName)));
            } catch (Exception e2) {

                // 通知アイコンの表示
                img.setImageBitmap(VLImageUtil.getBitmap(VLKoiApp.getResourceDrawableId(VLResourceRichPush.ICON_144)));
            }
        }//try-catch
    }


    /*==========================================================================
     * 　Override
    /*=========================================================================*/

    // <Service>
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        VLLogUtil.logD("FuncRichPushLayerService -- change screen config start.");


        //画面の向きの判定
        switch (getResources().getConfiguration().orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                VLLogUtil.logD("FuncRichPushLayerService -- Screen: landscape.");
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                VLLogUtil.logD("FuncRichPushLayerService -- Screen: portrait.");
                break;
            default :
                break;

        }
        // 表示中のみ作り直す
        if (isInit) {
            createLayout();
        }

        VLLogUtil.logD("FuncRichPushLayerService -- change screen config end.");
    }

    @Override
    public void onDestroy() {

        VLLogUtil.logD("FuncRichPushLayerService -- onDestroy.");

        super.onDestroy();
        isInit = false;
        destroyPushInfo();

        // レイヤーを戻して終了
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (view != null) {
            wm.removeView(view);
        }
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        VLLogUtil.logD("FuncRichPushLayerService -- start. rich push started:" + isInit);

        // 必須項目のチェック(再起動時はintentなし)
        if (intent == null) {
            return;
        }
        String message = intent.getStringExtra("message");
        String body = intent.getStringExtra("body_message");
        String imageName = intent.getStringExtra("img_name");

        if(message == null || "".equals(message) || body == null || "".equals(body)
                || imageName == null || "".equals(imageName)) {
            VLLogUtil.logD("FuncRichPushLayerService -- required not found. end.");
            return;
        }

        // 重複起動を防ぐ
        if(isInit) {
            return;
        }

        // 起動
        isInit = true;

        // データの保存
        FuncPreferences.savePushMessage(getApplicationContext(), message);
        FuncPreferences.savePushMessageBody(getApplicationContext(), body);
        FuncPreferences.savePushImage(getApplicationContext(), imageName);

        createLayout();

        VLLogUtil.logD("FuncRichPushLayerService -- end.");
    }

}
