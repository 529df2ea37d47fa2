package com.renralia.activity.dialog;

import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.exception.VLFileNotFoundException;
import com.renralia.exception.VLSdCardSaveException;
import com.renralia.g.koyoi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** エラーダイアログ：エラーコードによるメッセージと次画面の選択 */
@RunWith(RobolectricTestRunner.class)
public class VLCommonErrorDialogTest {

	private VLUnityNavigateActivity activity = Robolectric.buildActivity(VLUnityNavigateActivity.class).create().get();

	/**
	 * Shows the dialog for e, reads its message, presses OK and runs the main looper, so any
	 * screen change from OK is recorded before the test checks it.
	 */
	private String showAndPressOk(Throwable e) {
		new VLCommonErrorDialog(activity, e).show();
		String message = dialogText();
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	@Test
	public void brokenDownloadGoesBackToDownload() {
		assertEquals(activity.getString(R.string.alert_type_destroy_img_msg),
				showAndPressOk(new VLFileNotFoundException("bgm_menu.mp3")));
		assertEquals("com.renralia.g.koyoi.activity.DownloadActivity",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sdCardErrorStaysOnScreen() {
		assertEquals(activity.getString(R.string.sd_card_state_error), showAndPressOk(new VLSdCardSaveException()));
		// Null means OK started no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
