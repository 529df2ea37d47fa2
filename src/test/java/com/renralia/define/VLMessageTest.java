package com.renralia.define;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VLMessageTest {

	@Test
	public void everyMessageHasItsString() {
		for (VLMessage message : VLMessage.values()) {
			// The enum name labels the failure, so the missing string is easy to find.
			assertFalse(message.name(), message.getString().isEmpty());
		}
	}
}
