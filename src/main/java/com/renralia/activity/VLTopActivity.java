package com.renralia.activity;

import android.os.Bundle;
import android.view.animation.AnimationUtils;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.VLCommonClickMoveListener;
import com.renralia.activity.listener.VLTopStartAnimationListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;

import java.util.ArrayList;
import java.util.List;

/**
 * タイトル画面のアクティビティクラス.<p>
 * タイトルのアニメーション終了後にスタート画像を表示し、押下でダウンロード画面へ遷移する。<br>
 */
public abstract class VLTopActivity extends AbstractVLActivity {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/** スタート画像(アニメーション終了後に表示する) */
	private VLViewImageDto startDto;

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
	 */
	@Override
	protected void create(final Bundle bundle) {
		// getViewDtoList hands startDto to the title animation listener, so startDto must be built
		// here first. Otherwise the listener receives null.
		startDto = new VLViewImageDto();
		startDto.setId(getImageStartId());
		startDto.setDrawable(getImageStartDrawable());
		startDto.setAnimation(AnimationUtils.loadAnimation(this, getStartAnimation()));
		// 初回ダウンロード前のため、音は鳴らさない
		startDto.setOnClickListener(new VLCommonClickMoveListener(this, VLSound.NONE, VLView.DOWNLOAD));
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// タイトル画像
		final VLViewImageDto dto = new VLViewImageDto();
		dto.setId(getImageTitleId());
		dto.setDrawable(getImageTitleDrawable());
		dto.setAnimation(AnimationUtils.loadAnimation(this, getTitleAnimation()));
		// The start image is not in the returned list. It is shown through this listener when the
		// title animation ends.
		dto.setAnimationListener(new VLTopStartAnimationListener(this, startDto));
		list.add(dto);
		return list;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	/**
	 * タイトル画像IDを取得する。
	 */
	protected abstract int getImageTitleId();

	/**
	 * タイトル画像を取得する。
	 */
	protected abstract int getImageTitleDrawable();

	/**
	 * タイトルのアニメーションを取得する。
	 */
	protected abstract int getTitleAnimation();

	/**
	 * スタート画像IDを取得する。
	 */
	protected abstract int getImageStartId();

	/**
	 * スタート画像を取得する。
	 */
	protected abstract int getImageStartDrawable();

	/**
	 * スタート画像のアニメーションを取得する。
	 */
	protected abstract int getStartAnimation();
}
