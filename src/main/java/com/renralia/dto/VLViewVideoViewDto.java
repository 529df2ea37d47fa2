/*
 * Extends VLViewDto with a video source, given as a uri string or a file path, plus prepared,
 * completion and touch listeners. None of these is checked or required. Both uri and path can be
 * set together, and callers decide which one is used.
 */
package com.renralia.dto;

import com.renralia.activity.listener.AbstractVLMediaCompletionListener;
import com.renralia.activity.listener.AbstractVLOnPreparedListener;
import com.renralia.activity.listener.AbstractVLOnTouchListener;

public class VLViewVideoViewDto extends VLViewDto {

    /**
     * Both are plain strings. Nothing here parses uri or checks that path exists.
     */
    private String uri;
    private String path;
    /**
     * Listeners are only stored here, and attaching them to a player is left to whoever reads this
     * object.
     */
    private AbstractVLOnPreparedListener onPreparedListener;
    private AbstractVLMediaCompletionListener onCompletionListener;
    private AbstractVLOnTouchListener onTouchListener;

    public AbstractVLMediaCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    public AbstractVLOnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }

    public AbstractVLOnTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public void setOnCompletionListener(AbstractVLMediaCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnPreparedListener(AbstractVLOnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnTouchListener(AbstractVLOnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
