package com.renralia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;

public class VLSecurityUtilTest {

	@Test
	public void passedDataSurvivesFormBodyAndDecodes() {
		String json = "{\"first_name\":\"今宵\",\"last_name\":\"a+b&c=d\"}";
		String sent = VLSecurityUtil.pass(json);
		// Only letters, digits, _ and -, so a+b&c=d cannot break the form body.
		assertTrue(sent, sent.matches("[A-Za-z0-9_-]+"));
		// Decoding must give SJIS bytes of the original JSON.
		assertEquals(json, new String(VLSecurityUtil.decode(sent.getBytes()), Charset.forName("SJIS")));
	}
}
