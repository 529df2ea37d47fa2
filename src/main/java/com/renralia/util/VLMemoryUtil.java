package com.renralia.util;

import android.os.Environment;
import android.os.StatFs;

import com.renralia.application.VLKoiApp;
import com.renralia.define.VLResource;

import java.io.File;

/**
 * Storage related utility class.
 */
public class VLMemoryUtil {
	private static final long KILO_BYTE = 1024;
	private static final long MEGA_BYTE = KILO_BYTE * KILO_BYTE;
	/**
	 * The resource value is in megabytes and is read once when the class loads; "50" gives
	 * 52,428,800 bytes. A non-integer value makes class initialisation fail.
	 */
	private static final long BORDER_MEMORY_BYTE = MEGA_BYTE * Integer.parseInt(VLKoiApp.getResourceString(VLResource.BORDER_MEMORY));

	public static boolean checkLowMemory() {
		Long inMem = VLMemoryUtil.getInternalMemoryAvailableSize();
		VLLogUtil.logD("inMem : ", inMem);
		VLLogUtil.logD("BORDER_MEMORY_BYTE : ", VLMemoryUtil.BORDER_MEMORY_BYTE);

		// Memory is low if either internal or external free space is under the border. A null
		// size, meaning the storage is unavailable, never counts as low. External space is only
		// checked when internal space is fine.
		if ((inMem != null) && (inMem < VLMemoryUtil.BORDER_MEMORY_BYTE)) {
			return true;
		} else {
			Long exMem = VLMemoryUtil.getExternalMemoryAvailableSize();

			if ((exMem != null) && (exMem < VLMemoryUtil.BORDER_MEMORY_BYTE)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * Whether external storage (SD card) is mounted and usable.
	 *
	 * @return true if usable
	 */
	public static boolean checkUseExternalMemory() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Available bytes on external storage (SD card).
	 *
	 * @return null if external storage is not usable
	 */
	public static Long getExternalMemoryAvailableSize() {
		Long availableSize = null;

		if (VLMemoryUtil.checkUseExternalMemory()) {
			File extPath = VLMemoryUtil.getExternalMemoryMountedPath();

			if (extPath != null) {
				StatFs statFs = new StatFs(extPath.getPath());
				// Casting before multiplying keeps large volumes from overflowing int: 4096-byte
				// blocks × 1,000,000 blocks is 4,096,000,000 bytes.
				availableSize = ((long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks());
			}
		}
		return availableSize;
	}

	/**
	 * Path of external storage (SD card) if it is usable.
	 *
	 * @return null if not usable
	 */
	public static File getExternalMemoryMountedPath() {
		return (VLMemoryUtil.checkUseExternalMemory() ? Environment.getExternalStorageDirectory() : null);
	}

	/**
	 * Available bytes on internal storage.
	 *
	 * @return null if the data directory is unavailable
	 */
	public static Long getInternalMemoryAvailableSize() {
		Long availableSize = null;
		File dataPath = Environment.getDataDirectory();

		if (dataPath != null) {
			StatFs statFs = new StatFs(dataPath.getPath());
			availableSize = ((long) statFs.getBlockSize() * (long) statFs.getAvailableBlocks());
		}
		return availableSize;
	}
}
