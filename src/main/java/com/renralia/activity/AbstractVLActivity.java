package com.renralia.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.animation.VLRotateAnimation;
import com.renralia.activity.client.VLCommonWebViewClient;
import com.renralia.activity.dialog.VLCommonBackButtonDialog;
import com.renralia.activity.dialog.VLCommonErrorDialog;
import com.renralia.activity.listener.VLCommonClickInternalWebViewListener;
import com.renralia.activity.listener.VLCommonClickTipsPopupListener;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.task.VLErrorReportTask;
import com.renralia.activity.view.VLIndicator;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBgm;
import com.renralia.define.VLResource;
import com.renralia.define.VLResourceViewBase;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLDisplayAreaDto;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLTipsPopupDto;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;
import com.renralia.dto.VLViewProgressBarDto;
import com.renralia.dto.VLViewTextDto;
import com.renralia.dto.VLViewVideoViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLErrorReportPref;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;
import com.renralia.util.VLDisplayUtil;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * common activity
 */
public abstract class AbstractVLActivity extends Activity {

    /** activityが開始しているか */
    private boolean activityStartFlag = false;

    /** 内部Webページの表示フラグ */
    private boolean internalWebViewDisplayFlag;

    /** チュートリアルポップアップの表示フラグ */
    private boolean tipsPopupDisplayFlag;

    /** インジケーター */
    private VLIndicator indicator;

    static {
        UnityPlayerProxyActivitya.a();
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        VLLogUtil.logMethodStart(this);
        super.finish();
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#startActivity(android.content.Intent)
     */
    @Override
    public final void startActivity(final Intent intent) {
        VLLogUtil.logMethodStart(this);
        // Reentrancy guard. A call made while another start on this instance is still in progress
        // is dropped silently, with no log end.
        if (!activityStartFlag) {
            activityStartFlag = true;
            super.startActivity(intent);
            // Closes this screen after a transition unless the subclass reuses one instance or the
            // season flag asks to keep it.
            if (!isSingleInstance() && !VLUserPref.isSeasonFlag()) {
                finish();
            }
            // The season flag covers only one transition. It is reset after every accepted start,
            // whether or not it was used.
            VLUserPref.setSeasonFlag(false);
            // Released only after finish() has run, so a start triggered during finish() is
            // ignored.
            activityStartFlag = false;
            VLLogUtil.logMethodEnd(this);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        // The platform call must come first. Each lifecycle wrapper below follows the same
        // pattern: super call, then a subclass hook, and any exception goes to the error dialog
        // instead of propagating.
        super.onCreate(bundle);
        VLLogUtil.logMethodStart(this);
        try {
            // BGM再生
            getBgm().start();
            // レイアウトの設定
            if (getLayoutId() != 0) {
                setLayout();
            }
            // エラーレポートを送信する
            if (VLErrorReportPref.hasStackTrace()) {
                new VLErrorReportTask(this).execute();
            }
            // 処理の実行
            create(bundle);
            // 画面の描画
            refresh();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        // Cleared outside the try, so transitions from this screen are accepted after creation
        // even when create() failed.
        activityStartFlag = false;
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onRestart()
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        VLLogUtil.logMethodStart(this);
        try {
            restart();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onStart()
     */
    @Override
    public final void onStart() {
        super.onStart();
        VLLogUtil.logMethodStart(this);
        try {
            start();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onStop()
     */
    @Override
    public final void onStop() {
        super.onStop();
        VLLogUtil.logMethodStart(this);
        try {
            // VLBgm.NONE.start() is how BGM is silenced here. It is skipped while the own process
            // still has the importance checked in checkRunningAppProcess().
            if (!checkRunningAppProcess()) {
                VLBgm.NONE.start();
            }
            stop();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onWindowFocusChanged(boolean)
     */
    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VLLogUtil.logMethodStart(this);
        try {
            // BGM and video resume only on regaining focus. The subclass hook runs for both gains
            // and losses.
            if (hasFocus) {
                // BGM再生
                getBgm().start();
                // 動画再生
                startMovie();
            }
            windowFocusChanged(hasFocus);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    public final void onResume() {
        super.onResume();
        VLLogUtil.logMethodStart(this);
        try {
            resume();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    public final void onPause() {
        super.onPause();
        VLLogUtil.logMethodStart(this);
        try {
            // 画面のON/OFF状態
            final PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // 画面がOFFの場合はBGMと動画を停止する
            boolean isScreenOn = powerManager.isScreenOn();
            // With the screen still on, BGM and video keep running through a pause. They are
            // stopped only when the screen is off.
            if (!isScreenOn) {
                // BGM停止
                VLBgm.NONE.start();
                // 動画停止
                pauseMovie();
            }
            // 画面がONの場合TRUE
            VLLogUtil.logD("isScreenOn:" + isScreenOn);
            pause();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        VLLogUtil.logMethodStart(this);
        try {
            destroy();
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    protected final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        VLLogUtil.logMethodStart(this);
        try {
            newIntent(intent);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        VLLogUtil.logMethodStart(this);
        boolean result = false;
        try {
            // Back always shows the confirm dialog but is still passed to keyDown(), whose default
            // hands it to the platform handler.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // バックボタン押下ダイアログの表示
                new VLCommonBackButtonDialog(this).show();
            }
            result = keyDown(keyCode, event);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
        // This is false if the hook threw.
        return result;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onKeyMultiple(int, int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event) {
        VLLogUtil.logMethodStart(this);
        boolean result = false;
        try {
            result = keyMultiple(keyCode, repeatCount, event);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
        return result;
    }

    /*
     * (非 Javadoc)
     *
     * @see android.app.Activity#onKeyUp(int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        VLLogUtil.logMethodStart(this);
        boolean result = false;
        try {
            result = keyUp(keyCode, event);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
        return result;
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * android.app.Activity#onConfigurationChanged(android.content.res.Configuration
     * )
     */
    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        VLLogUtil.logMethodStart(this);
        try {
            configurationChanged(newConfig);
        } catch (Exception e) {
            VLLogUtil.logMethodError(this);
            handleError(e);
        }
        VLLogUtil.logMethodEnd(this);
    }

    /**
     * 処理の実行
     *
     * @param bundle
     */
    protected void create(final Bundle bundle) {

    }

    /**
     * 処理の実行
     *
     * @param intent
     */
    protected void newIntent(final Intent intent) {

    }

    /**
     * 処理の実行
     */
    protected void start() {

    }

    /**
     * 処理の実行
     */
    protected void stop() {

    }

    /**
     * 処理の実行
     *
     * @param hasFocus
     */
    protected void windowFocusChanged(final boolean hasFocus) {
        // Default focus check: an empty dlapUid sends the user to the error screen. A subclass
        // that overrides this without calling super loses that check.
        if (hasFocus) {
            if (VLUserPref.getDlapUid().length() == 0) {
                // dlapUidが取得できていない場合、エラー画面へ遷移する
                startActivity(VLView.ERROR);
            }
        }
    }

    /**
     * キーイベント[onKeyUp]
     *
     * @param keyCode
     * @param event
     * @return
     */
    protected boolean keyUp(final int keyCode, final KeyEvent event) {
        // The defaults delegate to the platform, so the final wrappers keep normal key handling
        // unless a subclass overrides them.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * キーイベント[onKeyMultiple]
     *
     * @param keyCode
     * @param repeatCount
     * @param event
     * @return
     */
    protected boolean keyMultiple(final int keyCode, final int repeatCount, final KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    /**
     * キーイベント[onKeyDown]
     *
     * @param keyCode
     * @param event
     * @return
     */
    protected boolean keyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 処理の実行
     */
    public void destroy() {

    }

    /**
     * 処理の実行
     */
    protected void resume() {

    }

    /**
     * 処理の実行
     */
    protected void pause() {

    }

    /**
     * 処理の実行
     */
    protected void restart() {

    }

    /**
     * 処理の実行
     *
     * @param configuration
     */
    protected void configurationChanged(final Configuration configuration) {

    }

    /**
     * 処理の実行
     */
    protected void afterRefresh() {

    }

    /**
     * レイアウトIDの取得
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * BGMの取得
     *
     * @return
     */
    public abstract VLBgm getBgm();

    /**
     * View領域<br>
     * 必要であればサブクラスで上書きして設定
     *
     * @return View領域
     */
    protected List<VLViewDto> getViewDtoList() {
        // Returning null means refresh() configures no views.
        return null;
    }

    /**
     * VideoView領域<br>
     * 必要であればサブクラスで上書きして設定
     *
     * @return video領域
     */
    protected VLViewVideoViewDto getVideoViewDto() {
        return null;
    }

    /**
     * InternalWebView領域<br>
     * 必要であればサブクラスで上書きして設定
     *
     * @return 内部Webページ領域
     */
    protected VLInternalWebViewDto getInternalWebViewDto() {
        return null;
    }

    /**
     * TipsPopup領域<br>
     * 必要であればサブクラスで上書きして設定
     *
     * @return Tipsポップアップ領域
     */
    protected VLInternalWebViewDto getTipsPopupDto() {
        return null;
    }

    /**
     * 画面再描画
     */
    public synchronized void refresh() {
        // Synchronized so two refreshes cannot interleave their view updates on the same activity.
        VLLogUtil.logMethodStart(this);
        // View
        initView(getViewDtoList());
        // その他
        afterRefresh();
        VLLogUtil.logMethodEnd(this);
    }

    /**
     * インジケーターの表示
     */
    public void setIndicator() {
        // Only one indicator exists at a time. Further calls do nothing until removeIndicator()
        // clears the reference.
        if (indicator == null) {
            // indicatorの取得
            indicator = getIndicator();
            // 画面表示
            if (!indicator.isShowing()) {
                indicator.show();
            }
        }
    }

    /**
     * indicatorの取得
     *
     * @return {@link VLIndicator}
     */
    private VLIndicator getIndicator() {
        String viewIndicator = null;
        try {
            // The indicator class name comes from a resource string. That class needs a public
            // constructor taking AbstractVLActivity, because getConstructor finds only public
            // ones.
            viewIndicator = VLKoiApp.getResourceString(VLResource.VIEW_INDICATOR);
            // Indicatorを生成
            Class<?> cls = Class.forName(viewIndicator);
            Constructor<?> constructor = cls.getConstructor(AbstractVLActivity.class);
            return (VLIndicator) constructor.newInstance(this);
        } catch (ClassNotFoundException e) {
            VLLogUtil.logD("view.xmlに定義したクラスが存在しない : ", viewIndicator);
            // Every reflection failure is rethrown unchecked, so a misconfigured resource fails at
            // the first setIndicator() call.
            throw new VLRuntimeException(e);
        } catch (NoSuchMethodException e) {
            VLLogUtil.logD("指定したコンストラクタが存在しない : ", viewIndicator);
            throw new VLRuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new VLRuntimeException(e);
        } catch (InstantiationException e) {
            throw new VLRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new VLRuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new VLRuntimeException(e);
        }
    }

    /**
     * インジケーターの削除
     */
    public void removeIndicator() {
        if (indicator != null) {
            try {
                // A failing dismiss is ignored. The reference is cleared regardless, so the next
                // setIndicator() builds a fresh indicator.
                indicator.dismiss();
            } catch (IllegalArgumentException e) {
                // 表示の解除
            }
            indicator = null;
        }
    }

    /**
     * 一つのActivityを使いまわすかどうかの確認
     *
     * @return
     */
    protected boolean isSingleInstance() {
        return false;
    }

    /**
     * ActivityのViewを設定
     */
    private void setLayout() {
        // ディスプレイ領域を取得する
        final VLDisplayAreaDto area = VLDisplayUtil.getDisplayAreaPixel(this);
        // An offset of (0,0) means the view fills the display, so the layout is set directly
        // without the base frame.
        if (area.getX() == 0 && area.getY() == 0) {
            // ディスプレイサイズとViewのサイズが同じ場合は、特にLayoutを制御しない
            setContentView(getLayoutId());
        } else {
            // ContentViewを設定する
            setContentView(VLKoiApp.getResourceLayoutId(VLResourceViewBase.VIEW_BASE));
            // Viewを読み込み、填め込み対象のLayoutを取得する
            final View childView = getLayoutInflater().inflate(getLayoutId(), null, false);
            final FrameLayout frameLayout = (FrameLayout) findViewById(VLKoiApp.getResourceId(VLResourceViewBase.BASE_FRAME));
            // The frame width is set to the usable area width, not the full display width.
            frameLayout.addView(childView);
            // widthは、「ジリ」調整なしの幅をセットする
            frameLayout.getLayoutParams().width = area.getWidth();
            // Viewを取得する
            final View parentView = findViewById(VLKoiApp.getResourceId(VLResourceViewBase.BASE_PARENT));
            // Viewのサイズ(leftとtop)...ディスプレイの領域外判定用
            final View leftView = findViewById(VLKoiApp.getResourceId(VLResourceViewBase.BASE_LEFT));
            final View topView = findViewById(VLKoiApp.getResourceId(VLResourceViewBase.BASE_TOP));
            // 領域外のViewを残骸を消す
            leftView.getLayoutParams().width = area.getX();
            topView.getLayoutParams().height = area.getY();
            parentView.getLayoutParams().height = area.getHeight();
        }
    }

    /**
     * Viewの一括設定
     *
     * @param viewDtoList
     */
    private void initView(final List<VLViewDto> viewDtoList) {
        if (viewDtoList != null) {
            for (VLViewDto viewDto : viewDtoList) {
                initView(viewDto);
            }
        }
    }

    /**
     * Viewの設定
     *
     * @param viewDto
     */
    public void initView(final VLViewDto viewDto) {
        if (viewDto == null) {
            VLLogUtil.logW("viewDto : null");
            return;
        }
        // Id 0 is a DTO with no target view. It is skipped without a warning.
        if (viewDto.getId() == 0) {
            return;
        }
        final View view = findViewById(viewDto.getId());
        if (view == null) {
            VLLogUtil.logW("IDに該当するViewなし : ", viewDto.getId());
            return;
        }
        // Matching needs both the view type and the DTO type. ImageButton is a subclass of
        // ImageView, so the image branch is tried first: a button is configured here only when its
        // DTO is not a VLViewImageDto.
        if (view instanceof TextView && viewDto instanceof VLViewTextDto) {
            initText((TextView) view, (VLViewTextDto) viewDto);
        } else if (view instanceof ImageView && viewDto instanceof VLViewImageDto) {
            initImage((ImageView) view, (VLViewImageDto) viewDto);
        } else if (view instanceof ImageButton && viewDto instanceof VLViewButtonDto) {
            initButton((ImageButton) view, (VLViewButtonDto) viewDto);
        } else if (view instanceof WebView && viewDto instanceof VLViewWebViewDto) {
            initWebView((WebView) view, (VLViewWebViewDto) viewDto);
        } else if (view instanceof ProgressBar && viewDto instanceof VLViewProgressBarDto) {
            initProgressBar((ProgressBar) view, (VLViewProgressBarDto) viewDto);
        } else if (view instanceof VideoView && viewDto instanceof VLViewVideoViewDto) {
            initVideoView((VideoView) view, (VLViewVideoViewDto) viewDto);
        } else if (viewDto instanceof VLTipsPopupDto) {
            initTipsPopup(view, (VLTipsPopupDto) viewDto);
        } else if (viewDto instanceof VLInternalWebViewDto) {
            initInternalWebView(view, (VLInternalWebViewDto) viewDto);
        } else {
            // Fallback for any other pairing: only visibility is applied.
            initOtherView(viewDto);
        }
    }

    /**
     * ProgressBarの設定
     *
     * @param progressBar
     * @param viewDto
     */
    private void initProgressBar(final ProgressBar progressBar, final VLViewProgressBarDto viewDto) {
        progressBar.setMax(viewDto.getMax());
        progressBar.setProgress(viewDto.getProgress());
        progressBar.setVisibility(viewDto.getVisibility());
    }

    /**
     * TextViewの設定
     *
     * @param textView
     * @param viewDto
     */
    private void initText(final TextView textView, final VLViewTextDto viewDto) {
        textView.setText(viewDto.getText());
        textView.setTypeface(VLKoiApp.getTypeFace());
        textView.setVisibility(viewDto.getVisibility());
    }

    /**
     * ImageViewの設定
     *
     * @param imageView
     * @param viewDto
     */
    private void initImage(final ImageView imageView, final VLViewImageDto viewDto) {
        // When hidden, the animation and click listener are removed so an invisible image does not
        // react. Visibility is applied last in both cases.
        if (viewDto.getVisibility() == View.VISIBLE) {
            imageView.setImageBitmap(VLImageUtil.getImageBitmap(viewDto));
            imageView.setOnClickListener(viewDto.getOnClickListener());
            if (viewDto.getAnimation() != null) {
                viewDto.getAnimation().setAnimationListener(viewDto.getAnimationListener());
                imageView.startAnimation(viewDto.getAnimation());
            }
        } else {
            if (imageView.getAnimation() != null) {
                imageView.clearAnimation();
            }
            imageView.setOnClickListener(null);
        }
        imageView.setVisibility(viewDto.getVisibility());
    }

    /**
     * ImageButtonの設定
     *
     * @param imageButton
     * @param viewDto
     */
    private void initButton(final ImageButton imageButton, final VLViewButtonDto viewDto) {
        if (viewDto.getVisibility() == View.VISIBLE) {
            // An animated drawable takes precedence over the bitmap, and in that case no touch
            // listener is set.
            if (viewDto.getAnimationDrawable() != null) {
                imageButton.setImageDrawable(viewDto.getAnimationDrawable());
                viewDto.getAnimationDrawable().start();
            } else {
                imageButton.setImageBitmap(VLImageUtil.getButtonBitmap(viewDto));
                imageButton.setOnTouchListener(viewDto.getOnTouchListener());
            }
            imageButton.setOnClickListener(viewDto.getOnClickListener());
            if (viewDto.getAnimation() != null) {
                if (viewDto.getAnimation() instanceof VLRotateAnimation) {
                    VLRotateAnimation rotate = (VLRotateAnimation) viewDto.getAnimation();
                    // The rotation pivot depends on the button, so it is set before the animation
                    // starts.
                    rotate.setCenterPoint(imageButton);
                }
                imageButton.startAnimation(viewDto.getAnimation());
            }
        } else {
            if (imageButton.getAnimation() != null) {
                imageButton.clearAnimation();
            }
            imageButton.setOnTouchListener(null);
            imageButton.setOnClickListener(null);
        }
        imageButton.setVisibility(viewDto.getVisibility());
    }

    /**
     * WebViewの設定
     *
     * @param webView
     * @param viewDto
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(final WebView webView, final VLViewWebViewDto viewDto) {
        // JavaScriptを有効化
        webView.getSettings().setJavaScriptEnabled(true);
        // キャッシュ設定
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // プラグイン設定(動画再生)
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // フォーカス取得
        if (viewDto.getFocus() != null) {
            webView.requestFocus(viewDto.getFocus());
        }
        webView.setScrollBarStyle(viewDto.getScrollBarStyle());
        webView.setHorizontalScrollBarEnabled(viewDto.isHorizontalScrollBarEnabled());
        webView.setVerticalScrollBarEnabled(viewDto.isVerticalScrollBarEnabled());
        // 拡大縮小
        webView.getSettings().setBuiltInZoomControls(viewDto.isBuiltInZoomControls());
        // URL設定
        final String webViewUrl;
        // URL priority: internal page first, then tips, then the default page.
        if (viewDto.isInternalWebView()) {
            webViewUrl = VLWebViewPref.getInternalWebViewUrl();
        } else if (viewDto.isTipsPopup()) {
            webViewUrl = VLWebViewPref.getTipsWebViewUrl();
        } else {
            webViewUrl = VLWebViewPref.getWebViewUrl();
        }
        if (viewDto.isVisibility()) {
            if (viewDto.getClient() == null) {
                webView.setWebViewClient(new VLCommonWebViewClient(this, viewDto));
            } else {
                webView.setWebViewClient(viewDto.getClient());
            }
            VLLogUtil.logD("webViewUrl : ", webViewUrl);
            // Already showing the target URL, so it is not reloaded. This keeps refresh() from
            // restarting the page. When loading, visibility is not changed here.
            if (webView.getUrl() != null && webView.getUrl().equals(webViewUrl)) {
                webView.setVisibility(viewDto.getVisibility());
            } else {
                webView.loadUrl(webViewUrl);
            }
        } else {
            // Hidden web views are always GONE, whatever visibility the DTO holds.
            webView.setVisibility(View.GONE);
        }
    }

    /**
     * VideoViewの設定
     *
     * @param videoView
     * @param viewDto
     */
    private void initVideoView(final VideoView videoView, final VLViewVideoViewDto viewDto) {
        if (viewDto.isVisibility()) {
            // 再生していない場合は再生状態にする
            if (!videoView.isPlaying()) {
                // URL設定
                if (viewDto.getPath() != null) {
                    videoView.setVideoPath(viewDto.getPath());
                } else if (viewDto.getUri() != null) {
                    videoView.setVideoURI(Uri.parse(viewDto.getUri()));
                }
                // 初期化時の設定
                videoView.setOnPreparedListener(viewDto.getOnPreparedListener());
                // タッチ時の設定
                videoView.setOnTouchListener(viewDto.getOnTouchListener());
                // 再生完了時の設定
                videoView.setOnCompletionListener(viewDto.getOnCompletionListener());
                // 表示切り替え
                videoView.setVisibility(viewDto.getVisibility());
                // フォーカス設定
                videoView.requestFocus();
            }
        } else {
            videoView.setVisibility(viewDto.getVisibility());
        }
    }

    /**
     * InternalWebViewの設定
     *
     * @param popup
     * @param viewDto
     */
    private void initInternalWebView(final View popup, final VLInternalWebViewDto viewDto) {
        // The flag, not the DTO, decides whether the popup shows. The web view and close button
        // are reconfigured on every refresh while it is open.
        if (internalWebViewDisplayFlag) {
            popup.setVisibility(View.VISIBLE);
            // WebViewの設定
            initView(viewDto.getWebViewDto());
            // 閉じるボタンの設定
            initView(createInternalWebViewCloseButton(viewDto));
        } else {
            popup.setVisibility(UnityPlayerProxyActivitya.A);
        }
    }

    /**
     * TipsPopupの設定
     *
     * @param popup
     * @param viewDto
     */
    private void initTipsPopup(final View popup, final VLTipsPopupDto viewDto) {
        // Unlike the internal page, the hidden tips popup keeps its layout space (INVISIBLE).
        if (tipsPopupDisplayFlag) {
            popup.setVisibility(View.VISIBLE);
            // WebViewの設定
            initView(viewDto.getWebViewDto());
            // 閉じるボタンの設定
            initView(createTipsPopupCloseButton(viewDto));
        } else {
            popup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 内部Webページ<br>
     * 閉じるボタンの生成
     *
     * @param viewDto
     * @return
     */
    private VLViewButtonDto createInternalWebViewCloseButton(final VLInternalWebViewDto viewDto) {
        // The close button's id and drawable come from the popup DTO. The touch listener receives
        // this same button DTO.
        final VLViewButtonDto closeButton = new VLViewButtonDto();
        closeButton.setId(viewDto.getCloseButtonId());
        closeButton.setDrawable(viewDto.getCloseButtonDrawable());
        closeButton.setOnTouchListener(new VLCommonTouchButtonListener(this, closeButton));
        closeButton.setOnClickListener(new VLCommonClickInternalWebViewListener(this, VLSound.SE_RETURN));
        return closeButton;
    }

    /**
     * TipsPopup<br>
     * 閉じるボタンの生成
     *
     * @param viewDto
     * @return
     */
    private VLViewButtonDto createTipsPopupCloseButton(final VLTipsPopupDto viewDto) {
        final VLViewButtonDto closeButton = new VLViewButtonDto();
        closeButton.setId(viewDto.getCloseButtonId());
        closeButton.setDrawable(viewDto.getCloseButtonDrawable());
        closeButton.setOnTouchListener(new VLCommonTouchButtonListener(this, closeButton));
        closeButton.setOnClickListener(new VLCommonClickTipsPopupListener(this, VLSound.SE_RETURN));
        return closeButton;
    }

    /**
     * その他のViewの設定<br>
     *
     * @param viewDto
     */
    private void initOtherView(final VLViewDto viewDto) {
        if (viewDto != null) {
            final View view = findViewById(viewDto.getId());
            if (view != null) {
                view.setVisibility(viewDto.getVisibility());
            }
        }
    }

    /**
     * 画面遷移
     *
     * @param view
     */
    public final void startActivity(final VLView view) {
        // A null screen, or a screen without an intent, is ignored. Real starts go through the
        // guarded startActivity(Intent).
        if (view == null) {
            VLLogUtil.logD("startActivity : null");
            return;
        }
        VLLogUtil.logD("startActivity : ", view.name());
        final Intent intent = view.getIntent();
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 内部ブラウザの画面遷移
     *
     * @param url
     */
    public void startBrowser(final String url) {
        // The URL reaches the START screen only through the preference, so it must be stored
        // before the transition.
        VLAppPref.setBrowserUrl(url);
        startActivity(VLView.START);
    }

    /**
     * メーラーの画面遷移
     *
     * @param mailTo
     */
    public void sendMail(final String mailTo) {
        // The address reaches the START screen only through the preference, so it must be stored
        // before the transition.
        VLAppPref.setMailTo(mailTo);
        startActivity(VLView.START);
    }

    /**
     * 表示状態に変更する
     *
     * @param id
     */
    public void visibleView(final int id) {
        final View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 非表示状態に変更する
     *
     * @param id
     */
    public void invisibleView(final int id) {
        final View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 内部Webページの表示フラグ
     *
     * @param internalWebViewDisplayFlag
     */
    public void setInternalWebViewDisplayFlag(final boolean internalWebViewDisplayFlag) {
        // The flag is set first, because initInternalWebView reads it. The full refresh afterwards
        // reapplies the whole view list.
        this.internalWebViewDisplayFlag = internalWebViewDisplayFlag;
        initView(getInternalWebViewDto());
        refresh();
    }

    /**
     * 内部Webページを表示しているか
     *
     * @return
     */
    public boolean isInternalWebViewDisplayFlag() {
        return internalWebViewDisplayFlag;
    }

    /**
     * チュートリアルポップアップの表示フラグ
     *
     * @param tipsPopupDisplayFlag
     */
    public void setTipsPopupDisplayFlag(final boolean tipsPopupDisplayFlag) {
        // The flag is set first, because initTipsPopup reads it. The full refresh afterwards
        // reapplies the whole view list.
        this.tipsPopupDisplayFlag = tipsPopupDisplayFlag;
        initView(getTipsPopupDto());
        refresh();
    }

    /**
     * チュートリアルポップアップを表示しているか
     *
     * @return
     */
    public boolean isTipsPopupDisplayFlag() {
        return tipsPopupDisplayFlag;
    }

    /**
     * ポップアップ表示している場合はTRUE
     *
     * @return
     */
    public boolean isPopup() {
        // This is true while either popup is open.
        return internalWebViewDisplayFlag || tipsPopupDisplayFlag;
    }

    /**
     * 動画再生
     */
    public void startMovie() {
        final VLViewVideoViewDto viewDto = getVideoViewDto();
        if (viewDto != null) {
            startMovie(viewDto);
        }
    }

    /**
     * 動画停止
     */
    public void pauseMovie() {
        final VLViewVideoViewDto viewDto = getVideoViewDto();
        if (viewDto != null) {
            pauseMovie(viewDto);
        }
    }

    /**
     * 動画再生
     *
     * @param viewDto
     */
    private void startMovie(final VLViewVideoViewDto viewDto) {
        // The DTO id must point to a VideoView, or the cast throws. A missing view is ignored.
        VideoView videoView = (VideoView) findViewById(viewDto.getId());
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * 動画停止
     *
     * @param viewDto
     */
    private void pauseMovie(final VLViewVideoViewDto viewDto) {
        // The DTO id must point to a VideoView, or the cast throws. A missing view is ignored.
        VideoView videoView = (VideoView) findViewById(viewDto.getId());
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * エラー処理
     *
     * @param exception
     */
    private void handleError(final Throwable exception) {
        // This is the shared sink for all lifecycle and key-hook exceptions.
        new VLCommonErrorDialog(this, exception).show();
    }

    /**
     * EditTextからIDの値を取得する 取得できなかったらnullを返す
     *
     * @param id R.
     * @return
     */
    protected String getEditText(final int id) {
        final View view = findViewById(id);
        if (view != null && view instanceof EditText) {
            // The value is returned trimmed. The result is null when the id is missing or is not
            // an EditText.
            return VLStringUtil.trimSpace(((EditText) view).getText().toString());
        }
        return null;
    }

    /**
     * CheckBoxのチェック状態を取得する 取得できなかった場合はfalseを返す
     *
     * @param id R.
     * @return
     */
    protected boolean isCheckBoxChecked(final int id) {
        final View view = findViewById(id);
        if (view != null && view instanceof CheckBox) {
            return ((CheckBox) view).isChecked();
        }
        // This is false when the id is missing or is not a CheckBox.
        return false;
    }

    /**
     * 自アプリのプロセスが指定の重要度で実行中か
     *
     * @return
     */
    private boolean checkRunningAppProcess() {
        final ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : am.getRunningAppProcesses()) {
            // Only the process named after the package counts.
            if (appProcessInfo.processName.equals(getPackageName())) {
                if (appProcessInfo.importance == UnityPlayerProxyActivitya.s) {
                    return true;
                }
            }
        }
        return false;
    }
}
