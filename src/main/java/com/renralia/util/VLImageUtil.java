package com.renralia.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.application.VLKoiApp;
import com.renralia.dto.VLViewButtonDto;
import com.renralia.dto.VLViewImageDto;

/**
 * 画像(Bitmap)操作ユーティリティ
 * <p>
 * 画像の取得元は以下の優先順位で判定する。
 * <ol>
 * <li>保持済みのBitmap</li>
 * <li>drawableのリソースID(0は未設定)</li>
 * <li>内部ストレージのファイル名({@link VLDeviceStrageUtil#loadFileData(String)}で読込)</li>
 * </ol>
 */
public final class VLImageUtil {

	/** 押下時に重ねる色(半透明の黒) */
	private static final int ON_TOUCH_COLOR = 0x66000000;

	/** コンストラクタ */
	private VLImageUtil() {
	}

	/**
	 * drawableのリソースIDからBitmapを取得する。
	 *
	 * @param drawable リソースID
	 * @return Bitmap 0の場合はnull
	 */
	public static Bitmap getBitmap(int drawable) {
		// Resource IDs are never 0, so 0 means no drawable is set and null is returned.
		if (drawable == 0) {
			return null;
		}
		// decodeResource returns null when the resource cannot be decoded as an image.
		return BitmapFactory.decodeResource(getResources(), drawable);
	}

	/**
	 * 内部ストレージのファイルからBitmapを取得する。
	 *
	 * @param fileName ファイル名
	 * @return Bitmap ファイル名が未設定の場合はnull
	 */
	public static Bitmap getBitmap(String fileName) {
		// An empty name counts as unset, the same as null.
		if (fileName == null || fileName.length() == 0) {
			return null;
		}
		return getBitmapFromByte(VLDeviceStrageUtil.loadFileData(fileName));
	}

	/**
	 * アプリに同梱された画像(drawable)を名前で取得する。
	 *
	 * @param imageName 画像名(拡張子付きも可)
	 * @return Bitmap
	 * @throws Resources.NotFoundException 画像が存在しない場合
	 */
	public static Bitmap getBitmapFromActivity(String imageName) {
		// Resource names carry no extension, so "title.png" is looked up as "title". getIdentifier
		// returns 0 when nothing matches.
		final int drawable = getResources().getIdentifier(VLStringUtil.cutExtention(imageName), "drawable",
				VLKoiApp.getContext().getPackageName());
		// Unlike getBitmap(int), a missing bundled image throws instead of returning null.
		if (drawable == 0) {
			throw new Resources.NotFoundException(imageName);
		}
		return getBitmap(drawable);
	}

	/**
	 * バイト配列(画像データ)からBitmapを取得する。
	 *
	 * @param data 画像データ
	 * @return Bitmap データがない、又は画像でない場合はnull
	 */
	public static Bitmap getBitmapFromByte(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * ボタンの画像を取得する。(取得した画像はDTOに保持する)
	 *
	 * @param dto ボタンDTO
	 * @return Bitmap 画像が未設定の場合はnull
	 */
	public static Bitmap getButtonBitmap(VLViewButtonDto dto) {
		// The bitmap is cached in the DTO and reused on later calls. A null result is not cached,
		// so loading is retried on every call.
		if (dto.getBitmap() == null) {
			dto.setBitmap(getBitmap(dto.getDrawable(), dto.getFileName()));
		}
		return dto.getBitmap();
	}

	/**
	 * ボタンの非活性(グレーアウト)画像を取得する。
	 *
	 * @param dto ボタンDTO
	 * @return グレーアウトしたBitmap 画像が未設定の場合はnull
	 */
	public static Bitmap getGrayoutButtonBitmap(VLViewButtonDto dto) {
		// The loaded bitmap is not stored in the DTO here; only getButtonBitmap caches it.
		Bitmap bitmap = dto.getBitmap();
		if (bitmap == null) {
			bitmap = getBitmap(dto.getDrawable(), dto.getFileName());
		}
		return getGrayoutButtonBitmap(bitmap);
	}

	/**
	 * 非活性(グレーアウト)画像を取得する。(元の画像は変更しない)
	 *
	 * @param bitmap 元画像
	 * @return グレーアウトしたBitmap 元画像がnullの場合はnull
	 */
	public static Bitmap getGrayoutButtonBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Drawing into a new ARGB_8888 buffer leaves the source untouched and keeps its alpha.
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// Copying the density keeps the gray copy scaled to the same size as the source when
		// drawn.
		result.setDensity(bitmap.getDensity());

		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

	/**
	 * 画像表示の画像を取得する。(取得した画像はDTOに保持する)
	 *
	 * @param dto 画像DTO
	 * @return Bitmap 画像が未設定の場合はnull
	 */
	public static Bitmap getImageBitmap(VLViewImageDto dto) {
		if (dto.getBitmap() == null) {
			dto.setBitmap(getBitmap(dto.getDrawable(), dto.getFileName()));
		}
		return dto.getBitmap();
	}

	/**
	 * SurfaceViewの描画オブジェクトの画像を取得する。
	 *
	 * @param object 描画オブジェクト
	 * @return Bitmap 画像が未設定の場合はnull
	 */
	public static Bitmap getObjectBitmap(IVLSurfaceViewObject object) {
		Bitmap bitmap = object.getBitmap();
		if (bitmap != null) {
			return bitmap;
		}
		// Unlike the DTO variants, the loaded bitmap is not stored back on the object.
		return getBitmap(object.getDrawable(), object.getFileName());
	}

	/**
	 * 押下時の画像を取得する。(元の画像を暗くしたコピーを返し、元の画像は変更しない)
	 *
	 * @param bitmap 元画像
	 * @return 押下時のBitmap 元画像がnullの場合はnull
	 */
	public static Bitmap getOnTouchButtonBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Canvas needs a mutable bitmap, so a mutable copy is made.
		Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(result);
		// SRC_ATOP darkens only where the source has pixels, so transparent areas stay
		// transparent.
		canvas.drawColor(ON_TOUCH_COLOR, PorterDuff.Mode.SRC_ATOP);
		return result;
	}

	/**
	 * drawable又はファイル名から画像を取得する。
	 */
	private static Bitmap getBitmap(int drawable, String fileName) {
		// A drawable takes priority over a file name when both are set.
		if (drawable != 0) {
			return getBitmap(drawable);
		}
		return getBitmap(fileName);
	}

	/**
	 * リソースを取得する。
	 */
	private static Resources getResources() {
		return VLKoiApp.getContext().getResources();
	}
}
