package com.renralia.define;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renralia.activity.VLUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VLViewTest {

	@Test
	public void findsScreenByItsName() {
		assertSame(VLView.EXTRA_SELECT, VLView.getActivityByName("EXTRA_SELECT"));
		assertNull(VLView.getActivityByName("UNKNOWN"));
		// A null name gives null rather than throwing.
		assertNull(VLView.getActivityByName(null));
	}

	@Test
	public void intentNamesTheClassOfItsString() {
		assertEquals("com.renralia.g.koyoi.activity.HomeActivity", VLView.HOME.getIntent().getComponent().getClassName());
		assertEquals("com.renralia.g.koyoi.activity.ErrorActivity",
				VLView.MAINTENANCE.getIntent().getComponent().getClassName());
		assertEquals(VLUnityActivity.class.getName(), VLView.PLAY.getIntent().getComponent().getClassName());
		// POP_UP has no intent, so callers must check for null.
		assertNull(VLView.POP_UP.getIntent());
	}
}
