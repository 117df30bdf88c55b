/*
 * Round-trips model classes through a Parcel and checks their fields, their enum defaults and
 * their number lookups with fallbacks. Every model goes out through writeToParcel and comes back
 * through its CREATOR in across, so a test fails if the write and read orders differ. It also
 * checks how SubscribeUserOnlineStatus fills in its platform list and how TranslateTextParam
 * builds its identifier.
 */
package io.rong.imlib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

	/**
	 * Writes the value, then rewinds to position 0 so the creator reads from the start. The parcel
	 * is recycled in finally even when reading throws.
	 */
	private static <T> T across(Parcelable value, Parcelable.Creator<T> creator) {
		Parcel parcel = Parcel.obtain();
		try {
			value.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			return creator.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}

	@Test
	public void modelsComeBackFromAParcel() {
		EditedMessageDraft draft = across(new EditedMessageDraft("uid-1", "edited"), EditedMessageDraft.CREATOR);
		assertEquals("uid-1", draft.getMessageUId());
		assertEquals("edited", draft.getContent());

		PlatformOnlineStatus status = across(new PlatformOnlineStatus(true, Platform.Platform_PC, 1234L),
				PlatformOnlineStatus.CREATOR);
		assertTrue(status.isOnline());
		assertEquals(Platform.Platform_PC, status.getPlatform());
		assertEquals(1234L, status.getUpdateTime());

		SpeechToTextInfo speech = across(new SpeechToTextInfo(SpeechToTextInfo.SpeechToTextStatus.FAILED, "hi", true),
				SpeechToTextInfo.CREATOR);
		assertEquals(SpeechToTextInfo.SpeechToTextStatus.FAILED, speech.getStatus());
		assertEquals("hi", speech.getText());
		assertTrue(speech.isVisible());

		TranslateTextParam param = across(new TranslateTextParam("hello", null, "fr"), TranslateTextParam.CREATOR);
		assertEquals("hello", param.getText());
		assertNull(param.getSourceLanguage());
		assertEquals("fr", param.getTargetLanguage());

		GetGroupMembersOption option = across(new GetGroupMembersOption(FilterRobotType.EXCLUDE_ONLY, "page-2", 30, true),
				GetGroupMembersOption.CREATOR);
		assertEquals(FilterRobotType.EXCLUDE_ONLY, option.getFilterRobotType());
		assertEquals("page-2", option.getPageToken());
		assertEquals(30, option.getCount());
		// The boolean passed last comes back as order value 1; false gives 0 in the next test.
		assertEquals(1, option.getOrderValue());
	}

	@Test
	public void nullEnumsAreWrittenAsTheirDefaults() {
		// The test expects a null FilterRobotType to come back as ALL and a null
		// SpeechToTextStatus as NOT_CONVERTED, rather than the write failing.
		GetGroupMembersOption option = new GetGroupMembersOption(null, "p", 5, false);
		GetGroupMembersOption back = across(option, GetGroupMembersOption.CREATOR);
		assertEquals(FilterRobotType.ALL, back.getFilterRobotType());
		assertEquals(0, back.getOrderValue());

		SpeechToTextInfo speech = new SpeechToTextInfo(null, "t", false);
		assertEquals(SpeechToTextInfo.SpeechToTextStatus.NOT_CONVERTED, across(speech, SpeechToTextInfo.CREATOR).getStatus());
	}

	@Test
	public void subscribeStatusListsEveryPlatformButOther() {
		// Given one Android detail, getDetails lists six platforms in a fixed order without
		// Platform_Other, and the ones not given are offline with update time 0. A null list also
		// yields six entries, and all six survive a parcel trip.
		PlatformOnlineStatus android = new PlatformOnlineStatus(true, Platform.Platform_Android, 99L);
		SubscribeUserOnlineStatus status = new SubscribeUserOnlineStatus("u1",
				Collections.singletonList(android), true);

		List<Platform> platforms = new ArrayList<>();
		for (PlatformOnlineStatus detail : status.getDetails()) {
			platforms.add(detail.getPlatform());
		}
		assertEquals(List.of(Platform.Platform_Android, Platform.Platform_iOS, Platform.Platform_Web,
				Platform.Platform_PC, Platform.Platform_MiniWeb, Platform.Platform_HarmonyOS), platforms);
		assertFalse(status.getDetails().get(1).isOnline());
		assertEquals(0L, status.getDetails().get(1).getUpdateTime());

		SubscribeUserOnlineStatus back = across(status, SubscribeUserOnlineStatus.CREATOR);
		assertEquals("u1", back.getUserId());
		assertTrue(back.isOnline());
		assertEquals(6, back.getDetails().size());
		assertEquals(99L, back.getDetails().get(0).getUpdateTime());
		assertEquals(6, new SubscribeUserOnlineStatus("u2", null, false).getDetails().size());
	}

	@Test
	public void translateIdentifierIsTheMd5OfTheTextAlone() {
		// The identifier depends only on the text: the same text with other languages gives the
		// same value. The no-argument constructor gives an empty string, and the one-argument
		// constructor sets the source language to auto.
		assertEquals("5d41402abc4b2a76b9719d911017c592", new TranslateTextParam("hello").getIdentifier());
		assertEquals(new TranslateTextParam("hello", "en", "de").getIdentifier(),
				new TranslateTextParam("hello", "auto", "ja").getIdentifier());
		assertEquals("", new TranslateTextParam().getIdentifier());
		assertEquals("auto", new TranslateTextParam("hello").getSourceLanguage());
	}

	@Test
	public void wireNumbersMapToConstantsWithFallbacks() {
		// Each enum maps a wire number to its constant, and a number without one falls back: 9 to
		// ALL, -1 to Platform_Other, 2 to UNKNOWN and 7 to NOT_CONVERTED.
		assertEquals(FilterRobotType.EXCLUDE_ROBOT, FilterRobotType.fromValue(1));
		assertEquals(FilterRobotType.ALL, FilterRobotType.fromValue(9));
		assertEquals(Platform.Platform_HarmonyOS, Platform.valueOf(6));
		assertEquals(Platform.Platform_Other, Platform.valueOf(-1));
		assertEquals(MessageReadReceiptVersion.V4, MessageReadReceiptVersion.valueOf(3));
		assertEquals(MessageReadReceiptVersion.UNKNOWN, MessageReadReceiptVersion.valueOf(2));
		assertEquals(SpeechToTextInfo.SpeechToTextStatus.SUCCESS, SpeechToTextInfo.SpeechToTextStatus.fromValue(2));
		assertEquals(SpeechToTextInfo.SpeechToTextStatus.NOT_CONVERTED, SpeechToTextInfo.SpeechToTextStatus.fromValue(7));
	}
}
