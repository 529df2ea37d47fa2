package com.renralia.activity;

import static com.renralia.ScreenFlow.click;
import static com.renralia.ScreenFlow.dialogButton;
import static com.renralia.ScreenFlow.dialogText;
import static com.renralia.ScreenFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.renralia.ScreenFlow;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLMessage;
import com.renralia.define.VLServer;
import com.renralia.define.VLView;
import com.renralia.g.koyoi.R;
import com.renralia.g.koyoi.activity.MailActivity;
import com.renralia.g.koyoi.activity.NameActivity;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 名前入力(NAME → 登録 → PLAY)とメールアドレス登録(MAIL → mailto → START) */
@RunWith(RobolectricTestRunner.class)
public class NameMailTest {

	/**
	 * Server user records are keyed by this id. No record exists before a name is registered.
	 */
	private static final String UID = "U0042";

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = ScreenFlow.startServer(StubServer.loadData());
		VLUserPref.setDlapUid(UID);
		VLUserPref.setBgmFlag(false);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static NameActivity typeName(String lastName, String firstName) throws Exception {
		// This does not wait or idle. Callers read the result through next() or pressOkOnDialog().
		NameActivity activity = ScreenFlow.open(VLView.NAME.getIntent());
		((EditText) activity.findViewById(R.id.editTextLastName)).setText(lastName);
		((EditText) activity.findViewById(R.id.editTextFirstName)).setText(firstName);
		click(activity.findViewById(R.id.okButton));
		return activity;
	}

	/** 表示中のダイアログの文言を読み、肯定ボタンで閉じる */
	private static String pressOkOnDialog() {
		// The first idle lets the dialog posted by the click appear. The second runs the handler
		// of the pressed button.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		String message = dialogText();
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	@Test
	public void typedNameIsRegisteredAndStoryStarts() throws Exception {
		// Spaces around the first name are trimmed before it reaches the server.
		NameActivity activity = typeName("山田", " 花子 ");
		assertEquals(VLUnityActivity.class.getName(), next(activity).getComponent().getClassName());
		JSONObject user = server.getUser(UID);
		assertEquals("山田", user.getString("last_name"));
		assertEquals("花子", user.getString("first_name"));
	}

	@Test
	public void emptyOrTooLongNameShowsDialogAndRegistersNothing() throws Exception {
		// An empty first name and a six-character first name both give the same message.
		for (String[] name : new String[][] { { "山田", "" }, { "山田", "花子花子花子" } }) {
			NameActivity activity = typeName(name[0], name[1]);
			assertEquals(VLMessage.INCORRECT_NAME_MSG.getString(), pressOkOnDialog());
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertTrue(!activity.isFinishing());
		}
		// Neither the server nor the local preferences got a name.
		assertNull(server.getUser(UID));
		assertEquals("", VLUserPref.getFirstName());
	}

	@Test
	public void mailScreenHandsMailtoWithFlagsToStart() throws Exception {
		// The magazine flag is the only parameter that differs between the two passes.
		for (boolean magazine : new boolean[] { false, true }) {
			MailActivity activity = ScreenFlow.open(VLView.MAIL.getIntent());
			((CheckBox) activity.findViewById(R.id.checkbox_mail_magazine)).setChecked(magazine);
			click(activity.findViewById(R.id.button_mailsend));
			pressOkOnDialog();
			Intent start = next(activity);
			assertEquals(VLStartActivity.class.getName(), start.getComponent().getClassName());

			String mailTo = VLAppPref.getMailTo();
			assertTrue(mailTo, mailTo.startsWith(VLServer.MAIL.getUrl() + "?subject="));
			// The parameters in the mailto are URL-encoded, so they are decoded before searching.
			String body = Uri.decode(mailTo);
			assertTrue(body, body.contains(VLCgiParam.DLAP_UID.getParam() + "=" + UID));
			assertTrue(body, body.contains(VLCgiParam.CHARA_MAIL_FLAG.getParam() + "=1"));
			assertTrue(body, body.contains(VLCgiParam.MAIL_MAGAZINE_FLAG.getParam() + "=" + (magazine ? "1" : "0")));

			// STARTがメーラーを開く
			Intent mailer = next(ScreenFlow.open(start));
			assertEquals(Intent.ACTION_SENDTO, mailer.getAction());
			assertEquals(mailTo, mailer.getDataString());
		}
	}
}
