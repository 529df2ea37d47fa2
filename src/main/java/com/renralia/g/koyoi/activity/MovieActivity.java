package com.renralia.g.koyoi.activity;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.listener.VLMovieCompletionMoveListener;
import com.renralia.activity.listener.VLMoviePreparedListener;
import com.renralia.activity.listener.VLMovieTouchMoveListener;
import com.renralia.define.VLBgm;
import com.renralia.define.VLView;
import com.renralia.dto.VLViewDto;
import com.renralia.dto.VLViewVideoViewDto;
import com.renralia.g.koyoi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * オープニングムービー画面(view_movie)<br>
 * 再生終了又はタッチでタイトル画面へ遷移する。
 */
public class MovieActivity extends AbstractVLActivity {

	static {
		// Runs once, when this class is first initialized, before any override below is used.
		UnityPlayerProxyActivitya.a();
	}

	/** 動画 */
	private VLViewVideoViewDto videoViewDto;

	@Override
	protected int getLayoutId() {
		return R.layout.view_movie;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	@Override
	protected VLViewVideoViewDto getVideoViewDto() {
		// Built once and kept, so every caller gets the same dto and its listeners.
		if (videoViewDto == null) {
			videoViewDto = new VLViewVideoViewDto();
			videoViewDto.setId(R.id.titlevideoView1);
			videoViewDto.setUri("android.resource://" + getPackageName() + "/" + R.raw.koyoi_op_01);
			videoViewDto.setOnPreparedListener(new VLMoviePreparedListener(this, videoViewDto));
			// Touch and completion both move to TOP, so the movie can be skipped by a tap.
			videoViewDto.setOnTouchListener(new VLMovieTouchMoveListener(this, VLView.TOP));
			videoViewDto.setOnCompletionListener(new VLMovieCompletionMoveListener(this, VLView.TOP));
		}
		return videoViewDto;
	}

	@Override
	protected List<VLViewDto> getViewDtoList() {
		final List<VLViewDto> list = new ArrayList<VLViewDto>();
		// Goes through the getter so the dto is created if this runs first.
		list.add(getVideoViewDto());
		return list;
	}
}
