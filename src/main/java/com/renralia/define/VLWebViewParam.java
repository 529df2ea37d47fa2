package com.renralia.define;

import com.renralia.util.VLStringUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * WebViewのURLパラメータ
 */
public enum VLWebViewParam {

	FULL_VIEW,
	OLD_UID,
	BGM_FLAG,
	MAIL_MAG,
	CHARA_MAIL,
	GSTORY_TYPE_ID,
	SEASON_ID,
	SCORE,
	BRANCH_SCORE,
	SCENARIO_ID,
	PAGE_NO,
	REG_MAIL,
	MOVIE_FILE_NAME,
	BANNER_RELEASE_FLAG,
	INTERNAL_WEB_VIEW,

	/** INTERNAL_WEB_VIEWの値：プライバシーポリシー */
	PRIVACY,
	VIEW_NAME,
	SE_ID;

	/**
	 * Mapインスタンス キャッシュ用
	 */
	private static Map<String, VLWebViewParam> map = new HashMap<String, VLWebViewParam>();

	/**
	 * static初期化
	 */
	static {
		for (final VLWebViewParam param : EnumSet.allOf(VLWebViewParam.class)) {
			// Keyed by the lowercased name, unlike VLView, so getParamByName expects forms like
			// season_id. PRIVACY is a value, yet it shares this map.
			map.put(param.getParam(), param);
		}
	}

	/**
	 * パラメータ名からEnumを取得する。
	 * 
	 * @param param パラメータ名
	 * @return {@link VLWebViewParam} ない場合はnull
	 */
	public static VLWebViewParam getParamByName(final String param) {
		return map.get(param);
	}

	/**
	 * GETTER
	 */
	public String getParam() {
		return VLStringUtil.toLowerCase(name());
	}
}
