package com.renralia.define;

import com.renralia.util.VLStringUtil;

/**
 * Unityとの受け渡しパラメータ
 */
public enum VLUnityParam {

	/** Intentのエキストラ名 */
	PUT_EXTRA_UNITY_DATA,

	NEXT_SEASON_ID,
	NEXT_GSTORY_TYPE_ID,
	CLEAR_FLAG,
	FREE_PLAY_END_FLAG,
	NEXT_FREE_PLAY_FLAG,
	RETURN_VIEW_NAME,
	MOVIE_FILE_NAME,
	BANNER_RELEASE_FLAG,
	ONE_END_CLEAR_FLAG,
	ALBUM_IMAGE_RELEASE_FLAG;

	/**
	 * GETTER
	 */
	public String getParam() {
		// The key exchanged with Unity is the lowercased name, for example NEXT_SEASON_ID as
		// next_season_id.
		return VLStringUtil.toLowerCase(name());
	}
}
