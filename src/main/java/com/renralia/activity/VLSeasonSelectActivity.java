package com.renralia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.activity.listener.VLSeasonSelectClickListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLSound;
import com.renralia.dto.VLJSONObject;
import com.renralia.dto.VLSeasonSelectDto;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * シーズン選択画面のアクティビティクラス.<p>
 * ストーリー選択画面の上に重ねて表示し(シーズンフラグにより呼び出し元は終了しない)、<br>
 * シーズンを選択するとそのシーズンのストーリー選択画面へ遷移する。<br>
 * シーズン選択時は呼び出し元も終了し、画面外タップ時は本画面のみ終了する。
 */
public abstract class VLSeasonSelectActivity extends AbstractVLActivity {

	/** 次に表示するシーズン選択画面の呼び出し元(ストーリー選択画面) */
	private static AbstractVLActivity nextCaller;

	/** 呼び出し元(ストーリー選択画面) */
	private AbstractVLActivity caller;

	static {
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * シーズン選択画面の呼び出し元を保持する。<br>
	 * 画面遷移(startActivity)の直前に呼び出すこと。
	 *
	 * @param caller 呼び出し元Activity
	 */
	public static void init(final AbstractVLActivity caller) {
		// Keeps the caller in a static field for the next screen's create. A second call before
		// that screen is created overwrites the first caller.
		nextCaller = caller;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.renralia.activity.AbstractVLActivity#create(android.os.Bundle)
	 */
	@Override
	protected void create(final Bundle bundle) {
		// Takes the caller and clears the static field at once. This screen then holds the only
		// reference, and a later screen opened without init gets null instead of an old caller.
		caller = nextCaller;
		nextCaller = null;
		// シーズンボタンの追加
		final View template = findViewById(getSeasonItemId());
		// Buttons are added after the template in the template's own parent, and the template
		// stays in the layout. An empty season list adds no buttons.
		final ViewGroup container = (ViewGroup) template.getParent();
		for (VLSeasonSelectDto dto : createSeasonDtoList()) {
			final ImageButton button = new ImageButton(this);
			// Each button copies the template's layout params, such as size and margins. The
			// template's params must be LinearLayout params or this cast fails.
			button.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) template.getLayoutParams()));
			button.setBackgroundColor(Color.TRANSPARENT);
			button.setPadding(0, 0, 0, 0);
			button.setImageBitmap(VLImageUtil.getBitmap(dto.getSeasonImageFileName()));
			button.setOnClickListener(new VLSeasonSelectClickListener(this, VLSound.SE_SELECT, dto.getSeasonId(), dto.getGstoryTypeId()) {
				@Override
				protected void click(final View view) {
					// The season change runs first, and the caller is finished after it.
					super.click(view);
					finishCaller();
				}
			});
			container.addView(button);
		}
		// 左右ボタン
		findViewById(getButtonLeftId()).setOnClickListener(new ScrollClickListener(-1));
		// Each press scrolls by one full view width, either way.
		findViewById(getButtonRightId()).setOnClickListener(new ScrollClickListener(1));
		// 画面外タップで閉じる
		findViewById(getRootViewId()).setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_RETURN) {
			@Override
			protected void click(final View view) {
				// Closes only this screen. The caller stays open and remains underneath.
				finish();
			}
		});
	}

	/**
	 * 呼び出し元(ストーリー選択画面)を終了する。<br>
	 * シーズン選択時、新しいストーリー選択画面が古い画面に重ならないようにする。
	 */
	private void finishCaller() {
		// Caller is null when init was not called or after one finish. A second season tap
		// therefore does not finish the caller again.
		if (caller != null) {
			caller.finish();
			caller = null;
		}
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see com.renralia.activity.AbstractVLActivity#getBgm()
	 */
	@Override
	public VLBgm getBgm() {
		return VLBgm.BGM_MENU;
	}

	/**
	 * ホームCGIで取得したシーズン情報(JSON)からシーズン一覧を作成する。
	 *
	 * @return シーズン一覧(キー順)
	 */
	private List<VLSeasonSelectDto> createSeasonDtoList() {
		final List<VLSeasonSelectDto> list = new ArrayList<VLSeasonSelectDto>();
		final VLJSONObject json = VLJSONObject.create(VLUserPref.getSeasonJsonData());
		// One entry per key, in the order getKeyList returns them. A missing field is passed
		// through as getString returns it.
		for (String key : json.getKeyList()) {
			final VLJSONObject season = json.getJSONObject(key);
			final VLSeasonSelectDto dto = new VLSeasonSelectDto();
			dto.setSeasonId(season.getString(VLCgiParam.SEASON_ID));
			dto.setGstoryTypeId(season.getString(VLCgiParam.GSTORY_TYPE_ID));
			dto.setSeasonImageFileName(season.getString(VLCgiParam.SEASON_IMAGE_FILE_NAME));
			list.add(dto);
		}
		return list;
	}

	/**
	 * 左右ボタン押下時に、シーズン一覧を1画面分スクロールする。
	 */
	private class ScrollClickListener extends AbstractVLOnClickListener {

		/** スクロール方向(-1:左、1:右) */
		private final int direction;

		/**
		 * コンストラクタ
		 *
		 * @param direction スクロール方向(-1:左、1:右)
		 */
		ScrollClickListener(final int direction) {
			super(VLSeasonSelectActivity.this, VLSound.SE_SELECT);
			this.direction = direction;
		}

		@Override
		protected void click(final View view) {
			final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(getSeasonScrollId());
			// For example, with a view 720px wide the left button scrolls by -720 and the right by
			// +720. HorizontalScrollView clamps the result at either end of the content.
			scroll.smoothScrollBy(direction * scroll.getWidth(), 0);
		}
	}

	/** GETTER */
	protected abstract int getRootViewId();

	/** GETTER */
	protected abstract int getButtonLeftId();

	/** GETTER */
	protected abstract int getButtonRightId();

	/** GETTER */
	protected abstract int getSeasonScrollId();

	/** GETTER */
	protected abstract int getSeasonItemId();
}
