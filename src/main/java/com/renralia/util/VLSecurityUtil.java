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
		// getBytes replaces characters Shift_JIS cannot hold, so they do not survive the round
		// trip. Output has no '=' padding.
		return Base64.getUrlEncoder().withoutPadding().encodeToString(data.getBytes(CHARSET));
	}

	/**
	 * データを復号する。
	 *
	 * @param data 受信データ(URLセーフBase64)
	 * @return 復号したバイト列(Shift_JIS)
	 */
	public static byte[] decode(byte[] data) {
		// Accepts unpadded input. '+' or '/' are not in the URL alphabet and throw
		// IllegalArgumentException.
		return Base64.getUrlDecoder().decode(data);
	}
}
