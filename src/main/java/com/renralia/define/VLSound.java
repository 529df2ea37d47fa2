/*
 * Plays short sound effects from files in the app's private storage, looked up by numeric id. Each
 * start() creates a new MediaPlayer and stores it in a static field that the next call overwrites.
 * The completion listener releases whichever player finished. Effects play only while the user's
 * BGM flag is on, and NONE (id 0) plays nothing.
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
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * サウンドの種類
 */
public enum VLSound implements IVLResource {

	/** 選択音 */
	SE_SELECT(1),

	/** 戻る音 */
	SE_RETURN(2),

	/** OFF */
	NONE(0, null) {

		@Override
		public void start() {
			// 何もせず、リターン。
			return;
		}
	};

	/** サウンドのプレイヤー */
	private static MediaPlayer soundplayer;

	/** キャッシュ */
	private static Map<Integer, VLSound> map = new LinkedHashMap<Integer, VLSound>();

	/**
	 * staticイニシャライザブロック<br/>
	 */
	static {
		// This block runs after the constants exist and after map's initializer. Ids 1, 2 and 0
		// map to SE_SELECT, SE_RETURN and NONE.
		for (VLSound sound : EnumSet.allOf(VLSound.class)) {
			map.put(sound.id, sound);
		}
	}

	/** ID */
	private int id;

	/** 音ファイルのファイル名 */
	private String fileName;

	/**
	 * コンストラクタ
	 */
	private VLSound(int id) {
		this.id = id;
		// Reads the file name from a resource string keyed by this constant.
		this.fileName = VLKoiApp.getResourceString(this);
	}

	/**
	 * コンストラクタ
	 */
	private VLSound(int id, String fileName) {
		this.id = id;
		this.fileName = fileName;
	}

	/**
	 * IDに紐づくSoundを取得する。
	 */
	public static VLSound getSoundById(int id) {
		// An unknown id returns null, not NONE.
		return map.get(id);
	}

	/**
	 * GETTER
	 */
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * サウンドの種類を小文字で返す。
	 */
	@Override
	public String getKey() {
		return VLStringUtil.toLowerCase(name());
	}

	/**
	 * 音を鳴らす。
	 */
	public void start() {
		// Uses the BGM preference, so turning music off also silences effects.
		if (VLUserPref.isBgmFlag()) {
			VLLogUtil.logMethodStart(this);

			VLLogUtil.logD("SoundEffect : " + name());
			soundplayer = new MediaPlayer();
			try {
				final FileInputStream fis = VLKoiApp.getContext().openFileInput(this.fileName);
				soundplayer.setDataSource(fis.getFD());
				// The stream is closed once setDataSource has the descriptor. prepare() then loads
				// synchronously before start().
				fis.close();
				soundplayer.prepare();
				soundplayer.start();
			} catch (FileNotFoundException e) {
				// Releases the player just created, so a failed load leaves no open instance. The
				// error is then rethrown wrapped.
				soundplayer.release();
				throw new VLFileNotFoundException(e, this.fileName);
			} catch (IllegalArgumentException e) {
				soundplayer.release();
				throw new VLRuntimeException(e);
			} catch (IllegalStateException e) {
				soundplayer.release();
				throw new VLRuntimeException(e);
			} catch (IOException e) {
				soundplayer.release();
				throw new VLRuntimeException(e);
			}

			// 再生が終わると破棄される。
			soundplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					// Uses the player passed in rather than soundplayer, so an effect that ends
					// after a newer one has started frees its own instance.
					player.stop();
					player.reset();
					player.release();
				}
			});

			VLLogUtil.logMethodEnd(this);
		}
	}
}
