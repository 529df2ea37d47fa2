/*
 * Reads and writes whole files in the app's internal files directory as byte arrays. loadFileData
 * checks that the file exists before opening it and raises VLFileNotFoundException when it is
 * missing. Other read errors are wrapped in VLRuntimeException. saveFileData overwrites the file
 * in private mode and sorts a write failure into out-of-space or general IO. It does this by
 * comparing the data size with free internal bytes from VLMemoryUtil. Both methods close their
 * stream again in finally.
 */
package com.renralia.util;

import android.content.Context;

import com.renralia.application.VLKoiApp;
import com.renralia.exception.VLDeviceIOException;
import com.renralia.exception.VLDeviceStrageException;
import com.renralia.exception.VLFileNotFoundException;
import com.renralia.exception.VLRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VLDeviceStrageUtil {
	/**
	 * Reads a file from the app's internal files directory.
	 * 
	 * @param fileName
	 *            file name
	 * @return byte[] file contents
	 */
	public static byte[] loadFileData(String fileName) {
		VLLogUtil.logMethodStart();
		VLLogUtil.logD("fileName : ", fileName);
		BufferedInputStream bufferedInputStream = null;
		try {
			// The full path is built only for the existence check; the read itself opens the bare
			// name through openFileInput, which resolves in the same files directory.
			String filePath = VLStringUtil.concatenateSlash(
					VLKoiApp.getContext().getFilesDir().getAbsolutePath(),
					fileName);
			File cacheFile = new File(filePath);
			if (cacheFile == null || !cacheFile.exists()) {
				throw new VLFileNotFoundException(fileName);
			}
			try {
				bufferedInputStream = new BufferedInputStream(
						VLKoiApp.getContext().openFileInput(fileName));
				byte[] data = new byte[bufferedInputStream.available()];
				bufferedInputStream.read(data);
				// Closed here and again in finally; the second close throws nothing that escapes,
				// because its errors are ignored.
				bufferedInputStream.close();
				VLLogUtil.logMethodEnd();
				return data;

			} catch (FileNotFoundException e) {
				VLLogUtil.logMethodError();
				throw new VLFileNotFoundException(e, fileName);
			} catch (IOException e) {
				VLLogUtil.logMethodError();
				throw new VLRuntimeException(e);
			}
		} finally {
			// Close errors are swallowed so they cannot replace the returned data or the exception
			// already thrown.
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Writes data to a private file in the app's internal files directory.
	 * 
	 * @param fileName
	 *            file name
	 * @param data
	 *            file contents
	 */
	public static void saveFileData(String fileName, byte[] data) {
		BufferedOutputStream bufferedOutputStream = null;
		try {
			try {
				// MODE_PRIVATE replaces any existing content of the file rather than appending.
				bufferedOutputStream = new BufferedOutputStream(VLKoiApp
						.getContext().openFileOutput(fileName,
								Context.MODE_PRIVATE));

				bufferedOutputStream.write(data, 0, data.length);
				bufferedOutputStream.close();
			} catch (IOException e) {
				// A failure counts as storage full when the data is at least as large as the free
				// internal space. For example, a 5 MB write with 4 MB free gives
				// VLDeviceStrageException, and with 10 MB free it gives VLDeviceIOException.
				if (data.length >= VLMemoryUtil.getInternalMemoryAvailableSize()) {
					throw new VLDeviceStrageException(e);
				}
				throw new VLDeviceIOException(e);
			}
		} finally {
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
