package com.renralia.util;

import com.renralia.define.VLWebViewParam;
import com.renralia.exception.VLRuntimeException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文字列操作ユーティリティ
 */
public final class VLStringUtil {

	/** 文字コード(URLエンコード用) */
	private static final String CHARSET = "UTF-8";

	/** コンストラクタ */
	private VLStringUtil() {
	}

	/**
	 * 文字列を連結する。
	 */
	public static String concatenate(Object... values) {
		final StringBuilder builder = new StringBuilder();
		for (final Object value : values) {
			// A null element is appended as "null".
			builder.append(value);
		}
		return builder.toString();
	}

	/**
	 * ディレクトリとファイル名をスラッシュで連結する。(スラッシュは重複させない)
	 */
	public static String concatenateSlash(String directory, String fileName) {
		// Only a trailing slash on directory is checked. A leading slash on fileName still gives
		// "//".
		return directory.endsWith("/") ? directory + fileName : concatenate(directory, "/", fileName);
	}

	/**
	 * 真偽値を文字列に変換する。
	 *
	 * @return 真なら"1"、偽なら"0"
	 */
	public static String convertBooleanToString(boolean value) {
		return value ? "1" : "0";
	}

	/**
	 * 文字列を真偽値に変換する。
	 *
	 * @return "1"(又は"true")ならtrue、null及びそれ以外はfalse
	 */
	public static boolean convertStringToBoolean(String value) {
		// Case-sensitive, so "TRUE" gives false.
		return "1".equals(value) || "true".equals(value);
	}

	/**
	 * 拡張子を除いたファイル名を取得する。(例：a.png→a)
	 */
	public static String cutExtention(String fileName) {
		// The last dot splits the name: "a.b.png" gives "a.b" and ".png" gives "".
		final int index = fileName.lastIndexOf('.');
		return index < 0 ? fileName : fileName.substring(0, index);
	}

	/**
	 * 拡張子を取得する。(例：a.png→png)
	 */
	public static String getExtention(String fileName) {
		final int index = fileName.lastIndexOf('.');
		return index < 0 ? "" : fileName.substring(index + 1);
	}

	/**
	 * 文字列をURLエンコード(UTF-8)する。
	 */
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new VLRuntimeException(e);
		}
	}

	/**
	 * Coming Soon画像のファイル名を取得する。(拡張子の前に「_cs」を付与)
	 */
	public static String getCsImageFileName(String fileName) {
		return insertSuffix(fileName, "_cs");
	}

	/**
	 * 選択中画像のファイル名を取得する。(拡張子の前に「_on」を付与)
	 */
	public static String getOnImageFileName(String fileName) {
		return insertSuffix(fileName, "_on");
	}

	/**
	 * 拡張子の前に接尾辞を付与する。
	 */
	private static String insertSuffix(String fileName, String suffix) {
		final String baseName = cutExtention(fileName);
		// Takes the extension from the original name, dot included: "a.png" gives "a_on.png" and
		// "a" gives "a_on".
		return concatenate(baseName, suffix, fileName.substring(baseName.length()));
	}

	/**
	 * URLからファイル名(最後のパス要素、クエリは除く)を取得する。
	 */
	public static String getFileName(String url) {
		final String path = url.split("\\?")[0];
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * HTTPリンクかどうかを判定する。
	 */
	public static boolean isHttpLink(String url) {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	/**
	 * メール送信リンクかどうかを判定する。
	 */
	public static boolean isMailTo(String url) {
		return url.startsWith("mailto:");
	}

	/**
	 * URLスキーム(アプリ独自スキーム)かどうかを判定する。
	 *
	 * @return 「スキーム名://」で始まり、http(s)でない場合はtrue
	 */
	public static boolean isUrlScheme(String url) {
		// The scheme must start with a letter and be followed by "//", so "mailto:x" gives false.
		return !isHttpLink(url) && url.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*");
	}

	/**
	 * URLのパラメータを分解する。
	 * 「?」以降(「?」がない場合はURLスキームの「://」以降)を「&」「=」で分解し、
	 * 定義済みのパラメータのみを格納する。
	 *
	 * @return パラメータのMap(nullは返さない)
	 */
	public static Map<VLWebViewParam, String> splitParam(String url) {
		final Map<VLWebViewParam, String> result = new HashMap<VLWebViewParam, String>();
		String query = "";
		if (url.indexOf('?') >= 0) {
			query = url.substring(url.indexOf('?') + 1);
		} else if (isUrlScheme(url)) {
			query = url.substring(url.indexOf("://") + 3);
		}
		// Pairs whose names getParamByName does not resolve are skipped. For a repeated name the
		// last value wins.
		for (final String pair : query.split("&")) {
			// Limit 2 keeps later '=' in the value: "a=b=c" gives "b=c". A pair without '=' stores
			// "".
			final String[] keyValue = pair.split("=", 2);
			final VLWebViewParam param = VLWebViewParam.getParamByName(keyValue[0]);
			if (param != null) {
				try {
					// URLDecoder also turns '+' into a space.
					result.put(param, keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], CHARSET));
				} catch (UnsupportedEncodingException e) {
					throw new VLRuntimeException(e);
				}
			}
		}
		return result;
	}

	/**
	 * 英字を小文字に変換する。(端末のロケールに依存しない)
	 */
	public static String toLowerCase(String value) {
		// A fixed locale keeps 'I' from lower-casing to a dotless i under Turkish.
		return value.toLowerCase(Locale.ENGLISH);
	}

	/**
	 * 前後の空白(半角・全角)を除去する。
	 */
	public static String trimSpace(String value) {
		// Java's \s does not match the ideographic space U+3000, so it is listed separately.
		return value.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
	}

	/**
	 * 数値を指定桁数で0埋めする。(例：(0,3)→"000")
	 */
	public static String zeroPadding(int value, int digits) {
		// Longer values are not cut: (1234,3) gives "1234". The sign counts toward the width:
		// (-5,3) gives "-05".
		return String.format(Locale.ENGLISH, "%0" + digits + "d", value);
	}
}
