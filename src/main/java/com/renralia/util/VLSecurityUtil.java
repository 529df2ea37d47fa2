package com.renralia.util;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * 通信データの暗号化・復号ユーティリティ
 * <p>
 * 送信データはShift_JISのバイト列をURLセーフなBase64(パディングなし)に変換する。
 * フォームの値としてそのまま送信でき、android.*及び他クラスに依存しないため、
 * サーバ側(通常のJVM)でもこのクラスをそのまま使って復号・暗号化できる。
 */
public final class VLSecurityUtil {

	/** 文字コード */
	private static final Charset CHARSET = Charset.forName("Shift_JIS");

	/** コンストラクタ */
	private VLSecurityUtil() {
	}

	/**
	 * 暗号化を実行する。
	 *
	 * @param data 送信データ(JSON文字列)
	 * @return 暗号化した文字列(URLセーフBase64、パディングなし)
	 */
	public static String pass(String data) {
		if (data == null) {
			return null;
		}
		return Base64.getUrlEncoder().withoutPadding().encodeToString(data.getBytes(CHARSET));
	}

	/**
	 * データを復号する。
	 *
	 * @param data 受信データ(URLセーフBase64、前後の空白・改行は無視)
	 * @return 復号したバイト列(Shift_JIS) 復号できない場合は空配列
	 */
	public static byte[] decode(byte[] data) {
		if (data == null) {
			return null;
		}
		try {
			return Base64.getUrlDecoder().decode(trim(data));
		} catch (IllegalArgumentException e) {
			// 復号失敗時は空データ(呼び出し元でJSON解析失敗→リトライ)
			return new byte[0];
		}
	}

	/**
	 * 前後の空白・改行を除去する。
	 */
	private static byte[] trim(byte[] data) {
		int start = 0;
		int end = data.length;
		while (start < end && (data[start] & 0xff) <= ' ') {
			start++;
		}
		while (start < end && (data[end - 1] & 0xff) <= ' ') {
			end--;
		}
		if (start == 0 && end == data.length) {
			return data;
		}
		byte[] result = new byte[end - start];
		System.arraycopy(data, start, result, 0, result.length);
		return result;
	}
}
