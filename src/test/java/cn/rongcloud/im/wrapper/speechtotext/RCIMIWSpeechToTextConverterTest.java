/*
 * Checks the converter between the library's SpeechToTextInfo, the wrapper's
 * RCIMIWSpeechToTextInfo and the map sent to Dart: each status surviving a round trip, wrongly
 * typed map values being ignored, and null inputs.
 */
package cn.rongcloud.im.wrapper.speechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.rongcloud.im.wrapper.constants.RCIMIWSpeechToTextStatus;

import io.rong.imlib.model.SpeechToTextInfo;
import io.rong.imlib.model.SpeechToTextInfo.SpeechToTextStatus;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RCIMIWSpeechToTextConverterTest {

	@Test
	public void eachStatusGoesToAMapAndBack() {
		for (SpeechToTextStatus status : SpeechToTextStatus.values()) {
			SpeechToTextInfo sdk = new SpeechToTextInfo(status, "text " + status, true);

			RCIMIWSpeechToTextInfo wrapper = RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(sdk);
			Map<String, Object> map = RCIMIWSpeechToTextConverter.convertSpeechToTextInfoToMap(wrapper);
			// The map carries the status as the library's number, not the enum.
			assertEquals(status.getValue(), map.get("status"));
			assertEquals("text " + status, map.get("text"));
			assertEquals(true, map.get("visible"));
			assertEquals(map, wrapper.toMap());

			// Map to wrapper to library object, closing the round trip.
			SpeechToTextInfo back = RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(
					RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(map));
			assertEquals(status, back.getStatus());
			assertEquals(sdk.getText(), back.getText());
			assertTrue(back.isVisible());
		}
	}

	@Test
	public void missingOrWrongValuesKeepTheDefaults() {
		Map<String, Object> map = new HashMap<>();
		// Each value has the wrong type (a string status, a number text, a string flag), so each
		// is ignored and the field keeps its default of null, null or false.
		map.put("status", "2");
		map.put("text", 5);
		map.put("visible", "yes");
		RCIMIWSpeechToTextInfo info = RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(map);
		assertNull(info.getStatus());
		assertNull(info.getText());
		assertFalse(info.isVisible());
		assertNull(RCIMIWSpeechToTextConverter.convertSpeechToTextInfoToMap(info).get("status"));

		// A floating number is cut to its integer part: 2.9 reads as 2, SUCCESS, not FAILED.
		map.put("status", 2.9);
		assertEquals(RCIMIWSpeechToTextStatus.SUCCESS, RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(map).getStatus());
		// A number with no status falls back to NOT_CONVERTED.
		map.put("status", 8);
		assertEquals(RCIMIWSpeechToTextStatus.NOT_CONVERTED, RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(map).getStatus());
	}

	@Test
	public void nullsBecomeNullOrNotConverted() {
		// The casts pick each overload; every one returns null on null.
		assertNull(RCIMIWSpeechToTextConverter.convertSpeechToTextInfo((SpeechToTextInfo) null));
		assertNull(RCIMIWSpeechToTextConverter.convertSpeechToTextInfo((RCIMIWSpeechToTextInfo) null));
		assertNull(RCIMIWSpeechToTextConverter.convertSpeechToTextInfo((Map<String, Object>) null));
		assertNull(RCIMIWSpeechToTextConverter.convertSpeechToTextInfoToMap(null));

		// A null status on either side becomes NOT_CONVERTED rather than null.
		SpeechToTextInfo sdk = new SpeechToTextInfo(null, "x", false);
		assertEquals(RCIMIWSpeechToTextStatus.NOT_CONVERTED, RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(sdk).getStatus());
		RCIMIWSpeechToTextInfo wrapper = RCIMIWSpeechToTextInfo.builder().setText("y").build();
		assertEquals(SpeechToTextStatus.NOT_CONVERTED, RCIMIWSpeechToTextConverter.convertSpeechToTextInfo(wrapper).getStatus());
	}
}
