package com.renralia.g.koyoi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerProxyActivitya;

// MEMO: GCM用クラス

public class GCMNotificationService extends Service {
	static{
		UnityPlayerProxyActivitya.a();
	}

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound, so binding yields no binder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent,
            int flags,
            int startId) {
        // The system may pass a null intent when restarting the service; there is nothing to show,
        // so stop.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }

        // メッセージ
        String message = intent.getStringExtra("message");
        // An empty message would show a blank toast, so skip it.
        if (message == null || "".equals(message)){
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }

        //アプリ状態によらずＧＣＭ通知を受信して一時的にメッセージを表示
        Toast.makeText(this.getApplicationContext(),
                       message,
                       Toast.LENGTH_LONG).show();

        //受信が終わったらサービスを終了する
        stopSelf(startId);
        return super.onStartCommand(intent, flags, startId);
    }
}
