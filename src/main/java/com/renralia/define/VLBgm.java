/*
 * Plays looping background music from files in the app's private storage through one static
 * MediaPlayer, while nowBgm records which track that player holds. Starting a track first calls
 * NONE.start() to stop and release any current player, then builds a new one. NONE is also the
 * state that every load failure and a disabled BGM setting fall back to. Calling start() again for
 * the track already playing does nothing, so screens can call it on every entry.
 */
package com.renralia.define;

import android.media.MediaPlayer;

import com.renralia.application.VLKoiApp;
import com.renralia.exception.VLFileNotFoundException;
import com.renralia.exception.VLRuntimeException;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLStringUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * BGMの種類
 */
public enum VLBgm implements IVLResource {

	/** メニュー */
	BGM_MENU,

	/** 設定OFF */
	NONE(null) {
		@Override
		public void start() {
			VLLogUtil.logMethodStart(this);

			VLBgm.printNowBgm();
			// Skipping when nowBgm is already NONE makes repeated stop calls harmless. Setting
			// nowBgm to NONE means the next start() of any real track is never skipped.
			if (!this.equals(nowBgm)) {
				nowBgm = this;
				if (mediaPlayer != null) {
					mediaPlayer.setLooping(false); // ループ解除
					mediaPlayer.setOnCompletionListener(null); // リスナ解除
					mediaPlayer.pause();
					mediaPlayer.stop();
					mediaPlayer.reset();
					mediaPlayer.release();
					// The player is fully released and the field is nulled, so the next track
					// always gets a new instance.
					mediaPlayer = null;
				}
			}

			VLBgm.printNowBgm();
			VLLogUtil.logMethodEnd(this);
		}
	};

	/** プレーヤー */
	private static MediaPlayer mediaPlayer;

	/** 現在のBGMの種類 */
	private static VLBgm nowBgm = NONE;

	/** ファイル名 */
	private String fileName;

	/**
	 * コンストラクタ
	 */
	private VLBgm() {
		// Reads the file name from a resource string keyed by this constant. NONE uses the other
		// constructor and has a null file name.
		this.fileName = VLKoiApp.getResourceString(this);
	}

	/**
	 * コンストラクタ
	 */
	private VLBgm(final String fileName) {
		this.fileName = fileName;
	}

	/**
	 * 現在のBGMを出力
	 */
	private static void printNowBgm() {
		VLLogUtil.logD("nowBgm : ", nowBgm.name());
	}

	@Override
	public String getKey() {
		return VLStringUtil.toLowerCase(name());
	}

	/**
	 * BGMを再生する。 同じ種類の場合は何もしない。サウンドがOFFの場合は停止する。
	 */
	public void start() {
		VLLogUtil.logMethodStart(this);

		VLBgm.printNowBgm();
		if (!VLUserPref.isBgmFlag()) {
			NONE.start();

		} else if (!this.equals(nowBgm)) {

			NONE.start();
			// nowBgm is set before loading. If loading fails, the NONE.start() in each catch still
			// sees a different track, so it tears down the player and resets nowBgm to NONE before
			// the exception is rethrown.
			nowBgm = this;

			try {
				final FileInputStream fis = VLKoiApp.getContext().openFileInput(this.fileName);

				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(
						fis.getFD());
				// The stream is closed once setDataSource has taken its descriptor. prepare() then
				// loads synchronously before looping playback starts.
				fis.close();
				mediaPlayer.prepare();
				mediaPlayer.setLooping(true); // ループ設定
				mediaPlayer.start();
			} catch (FileNotFoundException e) {
				NONE.start();
				throw new VLFileNotFoundException(this.fileName);
			} catch (IllegalArgumentException e) {
				NONE.start();
				throw new VLRuntimeException(e);
			} catch (IllegalStateException e) {
				NONE.start();
				throw new VLRuntimeException(e);
			} catch (IOException e) {
				NONE.start();
				throw new VLRuntimeException(e);
			}
			VLBgm.printNowBgm();
			VLLogUtil.logMethodEnd(this);
		}
	}

}
