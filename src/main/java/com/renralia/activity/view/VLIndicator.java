/*
 * Shows a full-screen, non-cancelable dialog from a layout resource passed in by the caller, with
 * a background image placed on a view that the subclass chooses. The constructor sets the layout
 * and window size first, then setBackGroundImage() looks that view up in the layout and does
 * nothing when either subclass id is 0.
 */
package com.renralia.activity.view;

import android.app.Dialog;
import android.view.WindowManager.LayoutParams;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;

/**
 * インジケータの抽象クラスです。<br>
 * 各プラットフォームに応じたレイアウトファイルを指定します。<br>
 * 背景はレイアウトファイル内ではなく、こちらからimageViewに設定します。<br>
 */
public abstract class VLIndicator extends Dialog {

    static {
        UnityPlayerProxyActivitya.a();
    }

    /**
     * コンストラクタです。<br>
     * レイアウトをインジケータ用に設定し、背景画像を設定します。<br>
     * 
     * @param context
     * @param theme
     * @param indicator
     */
    public VLIndicator(AbstractVLActivity context, int theme, int indicator) {
        super(context, theme);
        initialize(context, indicator);
        setBackGroundImage();
    }

    /**
     * 初期化処理です。
     * 
     * @param context
     * @param indicator
     */
    private void initialize(AbstractVLActivity context, int indicator) {
        // The layout must be set here before setBackGroundImage() runs findViewById on it.
        setContentView(indicator);

        // 全画面表示にする
        getWindow().getAttributes().width = LayoutParams.FILL_PARENT;
        getWindow().getAttributes().height = LayoutParams.FILL_PARENT;

        // キャンセルなし
        this.setCancelable(false);
    }

    /**
     * 画像を読み込みます。
     */
    private void setBackGroundImage() {

        int imageId = getIndicatorId();
        int indicatorBg = getBgDrawable();
        // A subclass returning 0 for either id leaves the view with its layout background.
        if (imageId != 0 && indicatorBg != 0) {
            findViewById(imageId).setBackgroundResource(indicatorBg);
        }
    }

    protected abstract int getIndicatorId();

    protected abstract int getBgDrawable();

}
