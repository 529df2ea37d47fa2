/*
 * Adds to VLViewDto's id and visibility what a button view needs: an image given as a Bitmap, a
 * drawable int or a file name, an Animation with its listener, an AnimationDrawable, and click and
 * touch listeners. Nothing here chooses among the three image sources. All three can be set at
 * once, and callers decide which one wins. The fields are package-private, so classes in this
 * package can bypass the accessors.
 */
package com.renralia.dto;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.Animation;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.activity.listener.AbstractVLOnTouchListener;

public class VLViewButtonDto extends VLViewDto {

    Bitmap bitmap;
    /**
     * drawable reads 0 when never set, while bitmap and fileName read null.
     */
    int drawable;
    String fileName;
    Animation animation;
    /**
     * The Animation and its AnimationListener are kept in separate fields, and setting one does
     * not attach it to the other.
     */
    Animation.AnimationListener animationListener;
    AnimationDrawable animationDrawable;
    AbstractVLOnClickListener onClickListener;
    AbstractVLOnTouchListener onTouchListener;

    public Animation getAnimation() {
        return animation;
    }

    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }

    public Animation.AnimationListener getAnimationListener() {
        return animationListener;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getFileName() {
        return fileName;
    }

    public AbstractVLOnClickListener getOnClickListener() {
        return onClickListener;
    }

    public AbstractVLOnTouchListener getOnTouchListener() {
        return onTouchListener;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationDrawable(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOnClickListener(AbstractVLOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnTouchListener(AbstractVLOnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

}
