package com.renralia.activity.client;

import com.unity3d.player.UnityPlayerProxyActivitya;
import com.renralia.activity.AbstractVLActivity;
import com.renralia.dto.VLViewWebViewDto;

/**
 * 共通のWebViewClient<br>
 * 読み込み中画像が指定されている場合は画像、それ以外はインジケーターを表示する。
 */
public class VLCommonWebViewClient extends AbstractVLWebViewClient {

	static {
		UnityPlayerProxyActivitya.a();
	}

	/**
	 * コンストラクタ
	 *
	 * @param activity WebView親Activity
	 * @param dto ViewDto
	 */
	public VLCommonWebViewClient(final AbstractVLActivity activity, final VLViewWebViewDto dto) {
		super(activity, dto);
	}

	@Override
	protected LoadingType getLoadingType() {
		// A loading image ID of 0 means no image was set. Any nonzero ID shows that image.
		return webViewDto.getLoadingImageId() != 0 ? LoadingType.IMAGE : LoadingType.INDICATOR;
	}
}
