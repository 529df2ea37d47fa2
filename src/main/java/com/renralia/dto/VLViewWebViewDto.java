/*
 * Extends VLViewDto with WebView settings: a client, a loading image id, a scrollbar style, an
 * optional focus value, scrollbar and zoom switches, and internalWebView and tipsPopup marks.
 * Defaults are set on the fields: the scrollbar style is View.SCROLLBARS_INSIDE_OVERLAY and every
 * boolean is false. A new instance therefore starts with both scrollbars and the built-in zoom
 * controls off.
 */
package com.renralia.dto;

import android.view.View;

import com.renralia.activity.client.AbstractVLWebViewClient;

public class VLViewWebViewDto extends VLViewDto {

    private AbstractVLWebViewClient client;
    /**
     * loadingImageId reads 0 when never set.
     */
    private int loadingImageId;
    private int scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY;
    /**
     * A boxed Integer, so null means no focus value was given. Callers that unbox it must check
     * for null first, or they get a NullPointerException.
     */
    private Integer focus;
    private boolean horizontalScrollBarEnabled = false;
    private boolean verticalScrollBarEnabled = false;
    private boolean builtInZoomControls = false;
    /**
     * internalWebView and tipsPopup are independent booleans, and setting one leaves the other
     * unchanged.
     */
    private boolean internalWebView = false;
    private boolean tipsPopup = false;

    public AbstractVLWebViewClient getClient() {
        return this.client;
    }

    public Integer getFocus() {
        return this.focus;
    }

    public int getLoadingImageId() {
        return this.loadingImageId;
    }

    public int getScrollBarStyle() {
        return this.scrollBarStyle;
    }

    public boolean isBuiltInZoomControls() {
        return this.builtInZoomControls;
    }

    public boolean isHorizontalScrollBarEnabled() {
        return this.horizontalScrollBarEnabled;
    }

    public boolean isInternalWebView() {
        return this.internalWebView;
    }

    public boolean isTipsPopup() {
        return this.tipsPopup;
    }

    public boolean isVerticalScrollBarEnabled() {
        return this.verticalScrollBarEnabled;
    }

    public void setBuiltInZoomControls(boolean builtInZoomControls) {
        this.builtInZoomControls = builtInZoomControls;
    }

    public void setClient(AbstractVLWebViewClient client) {
        this.client = client;
    }

    public void setFocus(Integer focus) {
        this.focus = focus;
    }

    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        this.horizontalScrollBarEnabled = horizontalScrollBarEnabled;
    }

    public void setInternalWebView(boolean internalWebView) {
        this.internalWebView = internalWebView;
    }

    public void setLoadingImageId(int loadingImageId) {
        this.loadingImageId = loadingImageId;
    }

    public void setScrollBarStyle(int scrollBarStyle) {
        this.scrollBarStyle = scrollBarStyle;
    }

    public void setTipsPopup(boolean tipsPopup) {
        this.tipsPopup = tipsPopup;
    }

    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        this.verticalScrollBarEnabled = verticalScrollBarEnabled;
    }

}
