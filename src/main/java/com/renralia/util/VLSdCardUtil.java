package com.renralia.util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.renralia.application.VLKoiApp;
import com.renralia.exception.VLSdCardSaveException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SDカード(外部ストレージ)操作ユーティリティ
 */
public final class VLSdCardUtil {

	/** コンストラクタ */
	private VLSdCardUtil() {
	}

	/**
	 * 画像をSDカードに保存する。
	 * 保存先は「Pictures/パッケージ名/ファイル名.拡張子」で、保存後にギャラリーへ登録する。
	 *
	 * @param bitmap 画像
	 * @param baseName 拡張子を除いたファイル名
	 * @param extension 拡張子(jpgはJPEG、それ以外はPNGで保存)
	 * @throws VLSdCardSaveException SDカードが利用できない場合、又は保存に失敗した場合
	 */
	public static void saveSdCard(Bitmap bitmap, String baseName, String extension) {
		VLLogUtil.logMethodStart();
		// Any state but MEDIA_MOUNTED is rejected, including MEDIA_MOUNTED_READ_ONLY.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			throw new VLSdCardSaveException();
		}
		final File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				VLKoiApp.getContext().getPackageName());
		final File file = new File(directory, VLStringUtil.concatenate(baseName, ".", extension));
		// Only lower-case "jpg" gives JPEG. "JPG" or "jpeg" is written as PNG but keeps the given
		// extension.
		final Bitmap.CompressFormat format = "jpg".equals(extension) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
		// The result is ignored. If the folder is missing, FileOutputStream throws below and the
		// save fails there.
		directory.mkdirs();
		try {
			final FileOutputStream outputStream = new FileOutputStream(file);
			try {
				// PNG ignores the quality value; 100 matters only for JPEG.
				if (!bitmap.compress(format, 100, outputStream)) {
					throw new IOException("compress failed");
				}
			} finally {
				outputStream.close();
			}
		} catch (IOException e) {
			VLLogUtil.logW("save failed : ", file.getAbsolutePath());
			// Removes any partly written file before reporting failure.
			file.delete();
			throw new VLSdCardSaveException();
		}
		// ギャラリーに登録
		MediaScannerConnection.scanFile(VLKoiApp.getContext(), new String[] { file.getAbsolutePath() }, null, null);
		VLLogUtil.logMethodEnd();
	}
}
