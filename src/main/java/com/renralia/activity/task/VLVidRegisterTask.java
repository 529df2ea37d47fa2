package com.renralia.activity.task;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLDownloadActivity;
import com.renralia.dao.IVLDao;
import com.renralia.dao.VLVidRegisterDao;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

/**
 * VID登録を行うタスククラスです.
 *
 */

public class VLVidRegisterTask extends AbstractVLDaoAsyncTask<Boolean> {

    /**
     * Held for getSystemService and getContentResolver in getTerminalKey.
     */
    private VLDownloadActivity activity;

    static {
        UnityPlayerProxyActivitya.a();
    }

    /**
     * コンストラクタ.
     * @param activity アクティビティ
     */
    public VLVidRegisterTask(VLDownloadActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * コンストラクタ.
     * @param task タスク
     */
    public VLVidRegisterTask(VLVidRegisterTask task) {
        super(task);
        this.activity = task.activity;
    }

    @Override
    protected IVLDao<Boolean> getDao() {
        return new VLVidRegisterDao();
    }

    @Override
    protected AbstractVLDaoAsyncTask<Boolean> getInstance() {
        return new VLVidRegisterTask(this);
    }

    @Override
    protected boolean isRemoveIndicator() {
        return false;
    }

    @Override
    protected boolean isSetIndicator() {
        return false;
    }

    @Override
    protected boolean isRetryDialog() {
        return false;
    }

    /**
     * The key is stored here so it is already saved when the background request runs.
     */
    @Override
    protected void preExecute() {
        VLUserPref.setVid(getTerminalKey());
    }

    @Override
    protected void postExecute(Boolean result) {
    }

    /**
     * 端末識別用のキーを作成する.
     * @return 各情報を連結した文字列
     */
    public String getTerminalKey() {

        String subscriberID = null;
        String deviceID = null;
        String serial = null;
        String androidID = null;

        // IMSIを取得
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // If getSystemService returns null, the call below throws, and the catch leaves the IMSI
        // null. Only this failure also prints the stack trace.
        try {
            subscriberID = telephonyManager.getSubscriberId();

        } catch (Exception e) {
            VLLogUtil.logMethodError();
            e.printStackTrace();
        }

        // IMEIを取得
        try {
            deviceID = telephonyManager.getDeviceId();

        } catch (Exception e) {
            VLLogUtil.logMethodError();
        }

        // シリアル番号を取得
        try {
            serial = Build.SERIAL;

        } catch (Exception e) {
            VLLogUtil.logMethodError();
        }

        // Android端末IDを取得
        try {
            androidID = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            VLLogUtil.logMethodError();
        }

        if (subscriberID == null) {
            subscriberID = "_";
        } else {
            subscriberID += "_";
        }

        if (deviceID == null) {
            deviceID = "_";
        } else {
            deviceID += "_";
        }

        if (serial == null) {
            serial = "_";
        } else {
            serial += "_";
        }

        if (androidID == null) {
            androidID = "";
        }

        // Every branch appends the same text, so the result is always IMSI part, IMEI part, serial
        // part, then Android ID, in that order.
        StringBuilder terminalBld = new StringBuilder();

        if (subscriberID == "_") {
            terminalBld.append(subscriberID + deviceID);
        } else {
            terminalBld.append(subscriberID + deviceID);
        }

        if (deviceID == "_") {
            terminalBld.append(serial);
        } else {
            terminalBld.append(serial);
        }

        if (serial == "_") {
            terminalBld.append(androidID);
        } else {
            terminalBld.append(androidID);
        }

        return terminalBld.toString();
    }
}
