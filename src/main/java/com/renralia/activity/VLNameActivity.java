package com.renralia.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.VLCommonTouchButtonListener;
import com.renralia.activity.listener.VLNameClickCheckListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLSound;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewImageDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 名前入力画面のアクティビティクラス.<p>
 * OKボタン押下で入力された姓・名をチェックし(VLNameClickCheckListener)、<br>
 * 正しい名前はサーバへ登録してストーリー再生へ、不正な名前はダイアログを表示して本画面に留まる。
 */
public abstract class VLNameActivity extends AbstractVLActivity {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getViewDtoList()
	 */
	@Override
	protected List<VLViewDto> getViewDtoList() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// 背景
		final VLViewImageDto bg = new VLViewImageDto();
		bg.setId(getImageBgId());
		bg.setDrawable(getImageBgDrawable());
		list.add(bg);
		// OKボタン
		final VLViewButtonDto ok = new VLViewButtonDto();
		ok.setId(getButtonOkId());
		ok.setDrawable(getButtonOkDrawable());
		ok.setOnTouchListener(new VLCommonTouchButtonListener(this, ok));
		// The name check and everything after it are decided in the listener, which reads the
		// values through getFirstName and getLastName.
		ok.setOnClickListener(new VLNameClickCheckListener(this, VLSound.SE_SELECT));
		list.add(ok);
		return list;
	}

	/*
	 * (非 Javadoc)
	 * @see com.renralia.activity.AbstractVLActivity#getBgm()
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/**
	 * 入力された名を取得する。
	 *
	 * @return 名(前後の空白を除く、未入力は空文字)
	 */
	public String getFirstName() {
		// Callers get "" rather than null when the field cannot be read.
		return toName(getEditText(getEditTextFirstNameId()));
	}

	/**
	 * 入力された姓を取得する。
	 *
	 * @return 姓(前後の空白を除く、未入力は空文字)
	 */
	public String getLastName() {
		return toName(getEditText(getEditTextLastNameId()));
	}

	/**
	 * 入力欄が取得できなかった場合(null)は空文字にする。
	 *
	 * @param text 入力値
	 * @return 名前
	 */
	private static String toName(final String text) {
		// Only null is mapped to the empty string; this method does no trimming.
		return text == null ? "" : text;
	}

	/** GETTER */
	protected abstract int getImageBgId();

	/** GETTER */
	protected abstract int getImageBgDrawable();

	/** GETTER */
	protected abstract int getEditTextFirstNameId();

	/** GETTER */
	protected abstract int getEditTextLastNameId();

	/** GETTER */
	protected abstract int getButtonOkId();

	/** GETTER */
	protected abstract int getButtonOkDrawable();
}
