/*
 * Pins the maps that wrapper models give the Dart side, and the number-to-enum lookups of the
 * wrapper's enums, including what each returns for numbers outside its usual range.
 */
package cn.rongcloud.im.wrapper.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.rongcloud.im.wrapper.friend.RCIMIWFriendApplicationInfo;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendAllowType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationStatus;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendRelationType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendType;
import cn.rongcloud.im.wrapper.group.RCIMIWPagingQueryOption;
import cn.rongcloud.im.wrapper.settings.RCIMIWGroupReadReceiptVersion;
import cn.rongcloud.im.wrapper.subscribeevent.RCIMIWPlatform;
import cn.rongcloud.im.wrapper.subscribeevent.RCIMIWSubscribeOperationType;
import cn.rongcloud.im.wrapper.userprofile.RCIMIWUserProfileVisibility;

import java.util.Map;

import org.junit.Test;

/** The wrapper's models as the Dart side receives them. */
public class WrapperModelsTest {

	@Test
	public void friendApplicationMapWritesOrdinals() {
		// Built with every argument, then read back through toMap under the keys the Dart side
		// uses.
		RCIMIWFriendApplicationInfo info = new RCIMIWFriendApplicationInfo("u1", "Ann", "p.png",
				RCIMIWFriendApplicationType.RECEIVED, RCIMIWFriendApplicationStatus.EXPIRED, null, 42L, "hi");
		Map<String, Object> map = info.toMap();
		assertEquals("u1", map.get("userId"));
		assertEquals("Ann", map.get("name"));
		assertEquals("p.png", map.get("portrait"));
		// Enums go in as numbers: RECEIVED as 1 and EXPIRED as 3.
		assertEquals(1, map.get("applicationType"));
		assertEquals(3, map.get("applicationStatus"));
		assertEquals(0, map.get("friendType"));
		assertEquals(42L, map.get("operationTime"));
		assertEquals("hi", map.get("remark"));

		// Setting the type to null afterward keeps the key with a null value, while a no-arg
		// object writes 0 for it.
		info.setApplicationType(null);
		assertTrue(info.toMap().containsKey("applicationType"));
		assertNull(info.toMap().get("applicationType"));
		assertEquals(0, new RCIMIWFriendApplicationInfo().toMap().get("applicationType"));
	}

	@Test
	public void translateMessageParamMapHasEveryKey() {
		Map<String, Object> map = RCIMIWTranslateMessageParam.builder().setMessageUId("m1")
				.setSourceLanguage("en").setTargetLanguage("zh").build().toMap();
		// Map.of rejects nulls, so this form only fits the filled case; equality also shows there
		// are no other keys.
		assertEquals(Map.of("messageUId", "m1", "sourceLanguage", "en", "targetLanguage", "zh"), map);

		// With nothing set the map still holds three keys, and messageUId maps to null.
		Map<String, Object> empty = new RCIMIWTranslateMessageParam().toMap();
		assertEquals(3, empty.size());
		assertNull(empty.get("messageUId"));
	}

	@Test
	public void pagingOrderIsOneOnlyWhenSet() {
		RCIMIWPagingQueryOption option = new RCIMIWPagingQueryOption();
		// The order number is 0 until setOrder(true) makes it 1.
		assertEquals(0, option.getOrderValue());
		option.setOrder(true);
		assertEquals(1, option.getOrderValue());
	}

	@Test
	public void enumNumbersMapBackWithFallbacks() {
		// Each line pins what the int overload of valueOf or fromValue returns; none of these
		// calls returns null or throws, including for numbers such as -1, 7 and 9.
		assertEquals(RCIMIWFriendAllowType.NO_ONE_ALLOWED, RCIMIWFriendAllowType.valueOf(3));
		assertEquals(RCIMIWFriendAllowType.NOT_SET, RCIMIWFriendAllowType.valueOf(4));
		assertEquals(RCIMIWFriendApplicationStatus.REFUSED, RCIMIWFriendApplicationStatus.valueOf(2));
		assertEquals(RCIMIWFriendApplicationStatus.UNHANDLED, RCIMIWFriendApplicationStatus.valueOf(-1));
		assertEquals(RCIMIWFriendApplicationType.RECEIVED, RCIMIWFriendApplicationType.valueOf(2));
		assertEquals(RCIMIWFriendApplicationType.SENT, RCIMIWFriendApplicationType.valueOf(0));
		assertEquals(RCIMIWFriendRelationType.IN_BOTH_FRIEND_LIST, RCIMIWFriendRelationType.valueOf(3));
		assertEquals(RCIMIWFriendRelationType.NONE, RCIMIWFriendRelationType.valueOf(9));
		// Two different numbers, 0 and 2, both give BOTH.
		assertEquals(RCIMIWFriendType.BOTH, RCIMIWFriendType.valueOf(0));
		assertEquals(RCIMIWFriendType.BOTH, RCIMIWFriendType.valueOf(2));
		// fromValue(4) gives VERSION_5, so the number is not the digit in the constant's name.
		assertEquals(RCIMIWGroupReadReceiptVersion.VERSION_5, RCIMIWGroupReadReceiptVersion.fromValue(4));
		assertEquals(RCIMIWGroupReadReceiptVersion.UNKNOWN, RCIMIWGroupReadReceiptVersion.fromValue(5));
		assertEquals(RCIMIWPlatform.MINIWEB, RCIMIWPlatform.valueOf(5));
		assertEquals(RCIMIWPlatform.OTHER, RCIMIWPlatform.valueOf(7));
		assertEquals(RCIMIWSubscribeOperationType.UNSUBSCRIBE, RCIMIWSubscribeOperationType.valueOf(1));
		assertEquals(RCIMIWSubscribeOperationType.SUBSCRIBE, RCIMIWSubscribeOperationType.valueOf(7));
		assertEquals(RCIMIWUserProfileVisibility.FRIEND_VISIBLE, RCIMIWUserProfileVisibility.valueOf(3));
		assertEquals(RCIMIWUserProfileVisibility.NOT_SET, RCIMIWUserProfileVisibility.valueOf(7));
	}
}
