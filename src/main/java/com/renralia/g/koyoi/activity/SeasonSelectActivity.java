package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.VLSeasonSelectActivity;
import com.renralia.g.koyoi.R;

/**
 * シーズン選択画面(view_season_select)
 */
public class SeasonSelectActivity extends VLSeasonSelectActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** GETTER */
	@Override
	protected int getLayoutId() {
		return R.layout.view_season_select;
	}

	/** GETTER */
	@Override
	protected int getRootViewId() {
		return R.id.rootView;
	}

	/** GETTER */
	@Override
	protected int getButtonLeftId() {
		// Left and right buttons around the season scroll view below.
		return R.id.buttonLeft;
	}

	/** GETTER */
	@Override
	protected int getButtonRightId() {
		return R.id.buttonRight;
	}

	/** GETTER */
	@Override
	protected int getSeasonScrollId() {
		return R.id.season_select_scroll;
	}

	/** GETTER */
	@Override
	protected int getSeasonItemId() {
		// ID of a single season entry inside the scroll view.
		return R.id.season;
	}
}
