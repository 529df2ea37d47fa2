/*
 * Holds app-wide state in static fields. The constructor stores the instance, and every static
 * helper reads it through getContext, so these helpers work only after Android has built the
 * application object. Resource lookups turn a key and a resource kind into an ID through
 * getIdentifier. The version code, the debuggable flag and the typeface are loaded on first use
 * and cached. The Unity activity is registered through setUnity and closed by finishUnity.
 * Subclasses supply the environment, keys, sender ID and charge-skip flag, and may replace the
 * remarketing reporter.
 */
package com.renralia.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.VLUnityActivity;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.application.remarketing.VLEmptyRemarketing;
import com.renralia.define.IVLResource;
import com.renralia.define.VLCgi;
import com.renralia.define.VLEnvironment;
import com.renralia.define.VLResource;
import com.renralia.define.VLView;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLAppPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

/**
 * アプリ起動クラス
 *
 */
public abstract class VLKoiApp extends Application {

    /** 自身 */
    private static VLKoiApp context;
    /** UnityActivityのインスタンス*/
    private static VLUnityActivity unity;
    /** オリジナルのフォント */
    private static Typeface typefaceOriginal;
    /** デバッグフラグ。trueならデバッグ */
    private static Boolean debuggable;
    /** アプリバージョン */
    private static Integer appVersion;

    static {
        // Runs once, when the class is first loaded, before the constructor or any static method
        // here.
        UnityPlayerProxyActivitya.a();
    }

    /** finishのUnity版 */
    public static void finishUnity() {
        // Does nothing when no activity has been registered through setUnity or when it is already
        // finishing, so repeated calls are harmless.
        if (unity != null && !unity.isFinishing()) {
            unity.finish();
        }
    }

    /**
     * Finish処理
     * @param activity AbstractVLActivity
     */
    public static void finish(AbstractVLActivity activity) {
        // The finish flag is written to preferences before the start screen is launched, so it is
        // already set when that screen starts; the passed activity itself is not finished here.
        VLLogUtil.logMethodStart();

        // Finish処理中かを保存
        VLAppPref.setFinishFlag(true);
        // スタート画面から開始
        activity.startActivity(VLView.START);

        VLLogUtil.logMethodEnd();
    }

    /**
     * アプリバージョンを取得する
     * 
     * @return versionCode
     */
    public static int getAppVersion() {
        // A null field means the version has not been loaded yet; after the first successful call,
        // the cached version code is returned without asking the PackageManager again.
        if (appVersion == null) {
            try {
                // A missing package and a null PackageInfo both end in VLRuntimeException, so
                // callers never get a default version.
                PackageInfo pi = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), PackageManager.GET_ACTIVITIES);
                if (pi == null) {
                    throw new VLRuntimeException();
                }
                appVersion = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new VLRuntimeException(e);
            }
        }
        return appVersion;
    }

    /**
     * @return context
     */
    public static VLKoiApp getContext() {
        return context;
    }

    /**
     * リソースキー からIDを取得
     * 
     * @param resource
     *            リソースキー
     * @param type
     *            種別(string,id..等)
     * @return id
     */
    private static int getResource(IVLResource resource, ResourceType type) {
        try {
            // Looks the key up by name in this app's package, taking the resource kind from
            // ResourceType.toString; getResourceId, getResourceStringId, getResourceDrawableId and
            // getResourceLayoutId all go through here.
            return VLKoiApp.getContext().getResources().getIdentifier(resource.getKey(), type.toString(), VLKoiApp.getContext().getPackageName());
        } catch (Resources.NotFoundException e) {
            VLLogUtil.logE("Resourceの取得に失敗しました。", " key : ", resource.getKey());
            throw new VLRuntimeException(e);
        }
    }

    /**
     * ResourceId取得
     * 
     * @param resourceKey
     *            リソースキー
     * @return ResourceId
     */
    public static int getResourceId(IVLResource resourceKey) {
        return getResource(resourceKey, ResourceType.ID);
    }

    /**
     * string-key指定で文字列取得
     * 
     * @param resourceKey
     *            キー
     * @return 文字列
     */
    public static String getResourceString(IVLResource resourceKey) {
        try {
            // Works in two steps: the key is first turned into a string resource ID, then that ID
            // is read; a NotFoundException from the read is logged with the key and rethrown as
            // VLRuntimeException.
            return VLKoiApp.getContext().getResources().getString(getResourceStringId(resourceKey));
        } catch (Resources.NotFoundException e) {
            VLLogUtil.logE("Resourceの取得に失敗しました。", " key : ", resourceKey.getKey());
            throw new VLRuntimeException(e);
        }
    }

    /**
     * string-key指定でリソースId取得
     * 
     * @param resourceKey
     *            キー
     * @return id
     */
    public static int getResourceStringId(IVLResource resourceKey) {
        return getResource(resourceKey, ResourceType.STRING);
    }

    /**
     * リソースID取得
     * 
     * @param resourceKey
     *            値
     * @return ID
     */
    public static int getResourceDrawableId(IVLResource resourceKey) {
        return getResource(resourceKey, ResourceType.DRAWABLE);
    }

    /**
     * layout-IVLResource指定でリソースId取得
     * 
     * @param resourceKey
     *            キー
     * @return id
     */
    public static int getResourceLayoutId(IVLResource resourceKey) {
        return getResource(resourceKey, ResourceType.LAYOUT);
    }

    /**
     * @return typefaceOriginal
     */
    public static Typeface getTypeFace() {
        // Loaded once; later calls return the same Typeface, including the default when no font
        // path was configured.
        if (typefaceOriginal == null) {

            // フォント読み込み
            String filePath = getResourceString(VLResource.FONT_FILE_PATH);
            // A null or empty FONT_FILE_PATH skips asset loading, so the check below falls back to
            // the default font.
            if (filePath != null && filePath.length() != 0) {
                typefaceOriginal = Typeface.createFromAsset(VLKoiApp.getContext().getAssets(), filePath);
            }
            // 存在しない場合はデフォルトのフォント
            if (typefaceOriginal == null) {
                typefaceOriginal = Typeface.DEFAULT;
            }
        }
        return typefaceOriginal;
    }

    /**
     * @return デバッグビルドの場合true
     */
    public static boolean isDebuggable() {
        // A Boolean rather than a boolean, so that null can mark a flag not yet read; the
        // PackageManager is asked only on the first call.
        if (debuggable == null) {
            // PackageManager取得 >> Contextからとる
            PackageManager packageManager = VLKoiApp.getContext().getPackageManager();
            // ApplicationInfoオブジェクト取得
            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(VLKoiApp.getContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new VLRuntimeException(e);
            }
            // デバックモード判定
            if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                // Masks the FLAG_DEBUGGABLE bit out of the application flags, which Android sets
                // for apps marked debuggable.
                debuggable = true;
            } else {
                debuggable = false;
            }
        }

        return debuggable;
    }

    /**
     * @return remarketing
     */
    public static IVLRemarketing remarketing() {
        // Asks the stored application instance each time; with the base getRemarketing, this gives
        // a new VLEmptyRemarketing on every call.
        return context.getRemarketing();
    }

    /**
     * 
     * @param unity
     *            VLUnityActivity
     */
    public static void setUnity(VLUnityActivity unity) {
        VLKoiApp.unity = unity;
    }

    /** デバッグ課金時、ストアでの支払いをスキップするかどうかの判定。 */
    public abstract boolean isDebugChargeSkipFlag();

    /**
     * 完成用ログをだす場合のフラグ判定
     * 
     * @return 完成用ログ表示フラグ。trueでログを表示
     */
    public boolean isExtraReleaseFlag() {
        // The base class always answers true; subclasses may override it.
        return true;
    }

    @Deprecated
    public VLKoiApp() {
        super();
        // Stores this instance in the static field that getContext returns; until this runs,
        // getContext returns null.
        context = this;
    }

    /**
     * 環境取得
     * 
     * @return to 環境
     */
    public abstract VLEnvironment getEnvironment();

    /**
     * お問い合わせURL取得
     * 
     * @return お問い合わせURL
     */
    public String getInquireUrl() {
        return VLCgi.VIEW_HELP_INQ.getUrlWithParam();
    }

    /** @return パブリックキー */
    public abstract String getPublicKey();

    /**
     * Remarketing取得。
     * 
     * @return Remarketing
     */
    public IVLRemarketing getRemarketing() {
        return new VLEmptyRemarketing();
    }

    /**
     * プッシュ通知のSenderId取得
     * 
     * @return senderId
     */
    public abstract String getSenderId();

    /** リソースの種別 */
    private enum ResourceType {
        /** ID */
        ID,
        /** 文字列 */
        STRING,
        /** drawable */
        DRAWABLE,
        /** layout */
        LAYOUT;

        @Override
        public String toString() {
            // Supplies the resource type text handed to getIdentifier, built from the constant
            // name through VLStringUtil.toLowerCase.
            return VLStringUtil.toLowerCase(name());
        }
    }
}
