package com.renralia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renralia.define.VLWebViewParam;

import java.util.Map;

import org.junit.Test;

public class VLStringUtilTest {

	@Test
	public void flagIsTrueOnlyForOne() {
		assertTrue(VLStringUtil.convertStringToBoolean("1"));
		assertFalse(VLStringUtil.convertStringToBoolean("0"));
		// Null is false rather than an exception.
		assertFalse(VLStringUtil.convertStringToBoolean(null));
		assertEquals("0", VLStringUtil.convertBooleanToString(false));
	}

	@Test
	public void splitsKnownParametersOfLink() {
		Map<VLWebViewParam, String> map = VLStringUtil.splitParam(
				"koyoi://play?view_name=PLAY&gstory_type_id=12&scenario_id=%E5%BA%8F&unknown=1");
		// unknown=1 is dropped; only keys known to VLWebViewParam are kept.
		assertEquals(3, map.size());
		assertEquals("PLAY", map.get(VLWebViewParam.VIEW_NAME));
		assertEquals("12", map.get(VLWebViewParam.GSTORY_TYPE_ID));
		// Values are percent-decoded as UTF-8.
		assertEquals("序", map.get(VLWebViewParam.SCENARIO_ID));
		// A link with no query gives an empty map.
		assertTrue(VLStringUtil.splitParam("http://koyoi.ggl.renralia.com/index.html").isEmpty());
	}
}
