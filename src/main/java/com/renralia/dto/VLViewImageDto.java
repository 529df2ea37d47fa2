package com.renralia.dto;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.renralia.activity.listener.AbstractVLOnClickListener;

/** 画像表示(ImageView)DTO. */
public class VLViewImageDto extends VLViewDto {

	private Bitmap bitmap;
	/**
	 * drawable is 0 and the other fields are null until set. Nothing here stops bitmap, drawable
	 * and fileName from all being set at once.
	 */
	private int drawable;
	private String fileName;
	private Animation animation;
	/**
	 * Kept separately from animation; setting it does not attach it to the Animation.
	 */
	private Animation.AnimationListener animationListener;
	private AbstractVLOnClickListener onClickListener;

	/** GETTER */
	public Animation getAnimation() {
		return animation;
	}

	/** GETTER */
	public Animation.AnimationListener getAnimationListener() {
		return animationListener;
	}

	/** GETTER */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/** GETTER */
	public int getDrawable() {
		return drawable;
	}

	/** GETTER */
	public String getFileName() {
		return fileName;
	}

	/** GETTER */
	public AbstractVLOnClickListener getOnClickListener() {
		return onClickListener;
	}

	/** SETTER */
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	/** SETTER */
	public void setAnimationListener(Animation.AnimationListener animationListener) {
		this.animationListener = animationListener;
	}

	/** SETTER */
	public void setBitmap(Bitmap bitmap) {
		// Stores the reference as given; this DTO neither copies nor recycles the Bitmap.
		this.bitmap = bitmap;
	}

	/** SETTER */
	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	/** SETTER */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/** SETTER */
	public void setOnClickListener(AbstractVLOnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

}
