/*
 * Translates subscription-event data in three directions using static methods that keep no state.
 * Native SDK objects become the wrapper's RCIMIW models, RCIMIW models convert to and from
 * String-keyed maps, and RCIMIW requests convert back into native SubscribeEventRequest objects.
 * The object-level converters return null for null input. Each list converter walks its input in
 * order and hands every element to the matching single-item converter. Enum fields go through the
 * switch helpers, which map null or unmatched values to a fixed fallback instead of throwing. The
 * map writers and readers must agree on key names such as userId, subscribeType, expiry and
 * details, so renaming a key on one side breaks the other.
 */
package cn.rongcloud.im.wrapper.subscribeevent;

import cn.rongcloud.im.wrapper.userprofile.RCIMIWUserProfileConverter;

import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeEventRequest;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅事件数据模型转换器
 * 
 * 负责在Flutter封装数据模型和原生SDK数据模型之间进行转换
 */
public class RCIMIWSubscribeEventConverter {

    // MARK: - RCSubscribeEvent 转换
    
    /**
     * 原生订阅事件转Flutter订阅事件
     *
     * @param nativeEvent 原生订阅事件对象
     * @return Flutter订阅事件对象
     */
    public static RCIMIWSubscribeEvent convertFromNativeSubscribeEvent(SubscribeEvent nativeEvent) {
        if (nativeEvent == null) {
            return null;
        }
        
        RCIMIWSubscribeEvent flutterEvent = new RCIMIWSubscribeEvent();
        // A null native user id is replaced by an empty string, so an event built on this path
        // never carries a null userId.
        flutterEvent.setUserId(nativeEvent.getUserId() != null ? nativeEvent.getUserId() : "");
        // A null or unmatched native type arrives as INVALID, and a null or unmatched operation
        // arrives as SUBSCRIBE; neither case throws.
        flutterEvent.setSubscribeType(convertFromNativeSubscribeType(nativeEvent.getSubscribeType()));
        flutterEvent.setOperationType(convertFromNativeOperationType(nativeEvent.getOperationType()));
        // Subscribe time and expiry are copied unchanged, with no unit conversion in this layer.
        flutterEvent.setSubscribeTime(nativeEvent.getSubscribeTime());
        flutterEvent.setExpiry(nativeEvent.getExpiry());
        
        return flutterEvent;
    }

    /**
     * 原生订阅事件列表转Flutter订阅事件列表
     *
     * @param nativeEvents 原生订阅事件列表
     * @return Flutter订阅事件列表
     */
    public static List<RCIMIWSubscribeEvent> convertFromNativeSubscribeEvents(List<SubscribeEvent> nativeEvents) {
        if (nativeEvents == null) {
            return null;
        }
        
        // The result is always a new list, even when the input is empty.
        List<RCIMIWSubscribeEvent> flutterEvents = new ArrayList<>();
        for (SubscribeEvent nativeEvent : nativeEvents) {
            RCIMIWSubscribeEvent flutterEvent = convertFromNativeSubscribeEvent(nativeEvent);
            // A null input element converts to null and is skipped, so the output can be shorter
            // than the input: three events with one null give a list of two.
            if (flutterEvent != null) {
                flutterEvents.add(flutterEvent);
            }
        }
        return flutterEvents;
    }

    // MARK: - RCSubscribeInfoEvent 转换
    
    /**
     * 原生订阅信息事件转Flutter订阅信息事件
     *
     * @param nativeInfoEvent 原生订阅信息事件对象
     * @return Flutter订阅信息事件对象
     */
    public static RCIMIWSubscribeInfoEvent convertFromNativeSubscribeInfoEvent(SubscribeInfoEvent nativeInfoEvent) {
        if (nativeInfoEvent == null) {
            return null;
        }
        
        // Fields are filled in a fixed order: the id and enums first, then the details list, then
        // the profile. A null native details list passes through
        // convertFromNativeSubscribeEventDetails and stays null.
        RCIMIWSubscribeInfoEvent flutterInfoEvent = new RCIMIWSubscribeInfoEvent();
        // An empty string stands in for a null native user id, as in the plain event converter.
        flutterInfoEvent.setUserId(nativeInfoEvent.getUserId() != null ? nativeInfoEvent.getUserId() : "");
        flutterInfoEvent.setSubscribeType(convertFromNativeSubscribeType(nativeInfoEvent.getSubscribeType()));
        flutterInfoEvent.setSubscribeTime(nativeInfoEvent.getSubscribeTime());
        flutterInfoEvent.setExpiry(nativeInfoEvent.getExpiry());
        
        // 转换详情列表
        flutterInfoEvent.setDetails(convertFromNativeSubscribeEventDetails(nativeInfoEvent.getDetails()));
        
        // 转换用户资料
        if (nativeInfoEvent.getUserProfile() != null) {
            // The profile is converted only when the native event has one; otherwise userProfile
            // keeps its default of null.
            flutterInfoEvent.setUserProfile(RCIMIWUserProfileConverter.convertFromNativeUserProfile(nativeInfoEvent.getUserProfile()));
        }
        
        return flutterInfoEvent;
    }

    /**
     * 原生订阅信息事件列表转Flutter订阅信息事件列表
     *
     * @param nativeInfoEvents 原生订阅信息事件列表
     * @return Flutter订阅信息事件列表
     */
    public static List<RCIMIWSubscribeInfoEvent> convertFromNativeSubscribeInfoEvents(List<SubscribeInfoEvent> nativeInfoEvents) {
        if (nativeInfoEvents == null) {
            return null;
        }
        
        List<RCIMIWSubscribeInfoEvent> flutterInfoEvents = new ArrayList<>();
        for (SubscribeInfoEvent nativeInfoEvent : nativeInfoEvents) {
            RCIMIWSubscribeInfoEvent flutterInfoEvent = convertFromNativeSubscribeInfoEvent(nativeInfoEvent);
            // Null results are dropped here, as in the event list walk above, so the output can be
            // shorter than the input.
            if (flutterInfoEvent != null) {
                flutterInfoEvents.add(flutterInfoEvent);
            }
        }
        return flutterInfoEvents;
    }

    // MARK: - RCSubscribeInfoEvent.SubscribeEventDetail 转换
    
    /**
     * 原生订阅事件详情转Flutter订阅事件详情
     *
     * @param nativeDetail 原生订阅事件详情对象
     * @return Flutter订阅事件详情对象
     */
    public static RCIMIWSubscribeEventDetail convertFromNativeSubscribeEventDetail(SubscribeInfoEvent.SubscribeEventDetail nativeDetail) {
        if (nativeDetail == null) {
            return null;
        }
        
        RCIMIWSubscribeEventDetail flutterDetail = new RCIMIWSubscribeEventDetail();
        // The event value and change time are copied as they are, while the platform goes through
        // convertFromNativePlatform, so a null or unlisted native platform becomes OTHER.
        flutterDetail.setEventValue(nativeDetail.getEventValue());
        flutterDetail.setChangeTime(nativeDetail.getChangeTime());
        flutterDetail.setPlatform(convertFromNativePlatform(nativeDetail.getPlatform()));
        
        return flutterDetail;
    }

    /**
     * 将原生订阅事件详情列表转换为Flutter格式列表
     * 
     * @param nativeDetails 原生订阅事件详情列表
     * @return Flutter订阅事件详情列表
     */
    public static List<RCIMIWSubscribeEventDetail> convertFromNativeSubscribeEventDetails(List<SubscribeInfoEvent.SubscribeEventDetail> nativeDetails) {
        if (nativeDetails == null) {
            return null;
        }
        
        List<RCIMIWSubscribeEventDetail> flutterDetails = new ArrayList<>();
        for (SubscribeInfoEvent.SubscribeEventDetail nativeDetail : nativeDetails) {
            RCIMIWSubscribeEventDetail flutterDetail = convertFromNativeSubscribeEventDetail(nativeDetail);
            // Null native details are dropped here instead of producing null entries.
            if (flutterDetail != null) {
                flutterDetails.add(flutterDetail);
            }
        }
        return flutterDetails;
    }

    // MARK: - 数值转换辅助方法
    
    /**
     * 原生订阅类型转换为Flutter订阅类型
     *
     * @param nativeType 原生订阅类型（SubscribeEvent.SubscribeType）
     * @return Flutter订阅类型（RCIMIWSubscribeType）
     */
    public static RCIMIWSubscribeType convertFromNativeSubscribeType(SubscribeEvent.SubscribeType nativeType) {
        // Null gives INVALID rather than an exception, and any native constant not listed falls to
        // the default branch with the same result.
        if (nativeType == null) {
            return RCIMIWSubscribeType.INVALID;
        }
        
        switch (nativeType) {
            case ONLINE_STATUS:
                return RCIMIWSubscribeType.ONLINE_STATUS;
            case USER_PROFILE:
                return RCIMIWSubscribeType.USER_PROFILE;
            case FRIEND_ONLINE_STATUS:
                return RCIMIWSubscribeType.FRIEND_ONLINE_STATUS;
            case FRIEND_USER_PROFILE:
                return RCIMIWSubscribeType.FRIEND_USER_PROFILE;
            default:
                return RCIMIWSubscribeType.INVALID;
        }
    }

    /**
     * Flutter订阅类型转换为原生订阅类型
     *
     * @param flutterType Flutter订阅类型（RCIMIWSubscribeType）
     * @return 原生订阅类型（SubscribeEvent.SubscribeType）
     */
    public static SubscribeEvent.SubscribeType convertToNativeSubscribeType(RCIMIWSubscribeType flutterType) {
        // Null, INVALID and any other value without a native counterpart all map to ONLINE_STATUS.
        // For example, a request decoded from a map with no subscribeType holds INVALID and
        // reaches the native SDK as an online-status subscription.
        if (flutterType == null) {
            return SubscribeEvent.SubscribeType.ONLINE_STATUS;
        }
        
        switch (flutterType) {
            case ONLINE_STATUS:
                return SubscribeEvent.SubscribeType.ONLINE_STATUS;
            case USER_PROFILE:
                return SubscribeEvent.SubscribeType.USER_PROFILE;
            case FRIEND_ONLINE_STATUS:
                return SubscribeEvent.SubscribeType.FRIEND_ONLINE_STATUS;
            case FRIEND_USER_PROFILE:
                return SubscribeEvent.SubscribeType.FRIEND_USER_PROFILE;
            default:
                return SubscribeEvent.SubscribeType.ONLINE_STATUS;
        }
    }

    /**
     * 原生操作类型转换为Flutter操作类型
     *
     * @param nativeOperation 原生操作类型（SubscribeEvent.OperationType）
     * @return Flutter操作类型（RCIMIWSubscribeOperationType）
     */
    public static RCIMIWSubscribeOperationType convertFromNativeOperationType(SubscribeEvent.OperationType nativeOperation) {
        // A null or unmatched native operation falls back to SUBSCRIBE, never to UNSUBSCRIBE.
        if (nativeOperation == null) {
            return RCIMIWSubscribeOperationType.SUBSCRIBE;
        }
        
        switch (nativeOperation) {
            case SUBSCRIBE:
                return RCIMIWSubscribeOperationType.SUBSCRIBE;
            case UNSUBSCRIBE:
                return RCIMIWSubscribeOperationType.UNSUBSCRIBE;
            default:
                return RCIMIWSubscribeOperationType.SUBSCRIBE;
        }
    }

    /**
     * Flutter操作类型转换为原生操作类型
     *
     * @param flutterOperation Flutter操作类型（RCIMIWSubscribeOperationType）
     * @return 原生操作类型（SubscribeEvent.OperationType）
     */
    public static SubscribeEvent.OperationType convertToNativeOperationType(RCIMIWSubscribeOperationType flutterOperation) {
        // This mirrors the native-to-wrapper mapping, with the same SUBSCRIBE fallback for null
        // and unmatched values.
        if (flutterOperation == null) {
            return SubscribeEvent.OperationType.SUBSCRIBE;
        }
        
        switch (flutterOperation) {
            case SUBSCRIBE:
                return SubscribeEvent.OperationType.SUBSCRIBE;
            case UNSUBSCRIBE:
                return SubscribeEvent.OperationType.UNSUBSCRIBE;
            default:
                return SubscribeEvent.OperationType.SUBSCRIBE;
        }
    }

    // MARK: - Integer转换方法
    
    /**
     * 原生订阅类型转Integer
     *
     * @param nativeType 原生订阅类型
     * @return Integer值，用于跨平台传输
     */
    public static int convertFromNativeSubscribeTypeToInt(SubscribeEvent.SubscribeType nativeType) {
        // The enum helper runs first, so a null native type yields the int value of INVALID
        // instead of throwing.
        return convertFromNativeSubscribeType(nativeType).getValue();
    }

    /**
     * Integer转原生订阅类型
     *
     * @param intValue Integer值
     * @return 原生订阅类型（SubscribeEvent.SubscribeType）
     */
    public static SubscribeEvent.SubscribeType convertIntToNativeSubscribeType(int intValue) {
        // RCIMIWSubscribeType.valueOf(int) picks the wrapper constant, then
        // convertToNativeSubscribeType maps it, turning anything it does not recognise into
        // ONLINE_STATUS.
        return convertToNativeSubscribeType(RCIMIWSubscribeType.valueOf(intValue));
    }

    /**
     * 原生操作类型转Integer
     *
     * @param nativeOperation 原生操作类型
     * @return Integer值，用于跨平台传输
     */
    public static int convertFromNativeOperationTypeToInt(SubscribeEvent.OperationType nativeOperation) {
        // The enum helper runs first, so a null native operation yields the int value of
        // SUBSCRIBE.
        return convertFromNativeOperationType(nativeOperation).getValue();
    }

    /**
     * Integer转原生操作类型
     *
     * @param intValue Integer值
     * @return 原生操作类型（SubscribeEvent.OperationType）
     */
    public static SubscribeEvent.OperationType convertIntToNativeOperationType(int intValue) {
        // The mapping takes two steps. The int 1 becomes UNSUBSCRIBE and then the native
        // UNSUBSCRIBE. Any other int, for example 5, becomes SUBSCRIBE in valueOf and stays
        // SUBSCRIBE natively.
        return convertToNativeOperationType(RCIMIWSubscribeOperationType.valueOf(intValue));
    }

    // MARK: - Map转换方法
    
    /**
     * 将Flutter订阅事件转换为Map格式
     *
     * @param flutterEvent Flutter订阅事件对象
     * @return Map格式的订阅事件数据
     */
    public static Map<String, Object> convertSubscribeEventToMap(RCIMIWSubscribeEvent flutterEvent) {
        if (flutterEvent == null) {
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        // The enums are written as their int values through getValue, so subscribeType and
        // operationType must both be set before this call. A null userId is written as an empty
        // string.
        map.put("userId", flutterEvent.getUserId() != null ? flutterEvent.getUserId() : "");
        map.put("subscribeType", flutterEvent.getSubscribeType().getValue());
        map.put("operationType", flutterEvent.getOperationType().getValue());
        // The time stays a long and expiry an int, because convertSubscribeEventFromMap reads them
        // back only as Long and Integer.
        map.put("subscribeTime", flutterEvent.getSubscribeTime());
        map.put("expiry", flutterEvent.getExpiry());
        
        return map;
    }

    /**
     * 将Map格式转换为Flutter订阅事件
     *
     * @param map Map格式的订阅事件数据
     * @return Flutter订阅事件对象
     */
    public static RCIMIWSubscribeEvent convertSubscribeEventFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        
        RCIMIWSubscribeEvent event = new RCIMIWSubscribeEvent();
        
        // 设置用户ID
        String userId = (String) map.get("userId");
        // The id is stored exactly as found. It is null when the key is missing, and a value that
        // is not a String fails the cast.
        event.setUserId(userId);
        
        // 设置订阅类型
        Object subscribeTypeObj = map.get("subscribeType");
        // Only an Integer is decoded. A missing key or any other number type, such as Long, leaves
        // the event with INVALID.
        if (subscribeTypeObj instanceof Integer) {
            int subscribeTypeValue = (Integer) subscribeTypeObj;
            event.setSubscribeType(RCIMIWSubscribeType.valueOf(subscribeTypeValue));
        } else {
            event.setSubscribeType(RCIMIWSubscribeType.INVALID);
        }
        
        // 设置操作类型
        Object operationTypeObj = map.get("operationType");
        // A missing or non-Integer operation type falls back to SUBSCRIBE.
        if (operationTypeObj instanceof Integer) {
            int operationTypeValue = (Integer) operationTypeObj;
            event.setOperationType(RCIMIWSubscribeOperationType.valueOf(operationTypeValue));
        } else {
            event.setOperationType(RCIMIWSubscribeOperationType.SUBSCRIBE);
        }
        
        // 设置订阅时间
        Object subscribeTimeObj = map.get("subscribeTime");
        // A value that is not a Long, including an Integer, is ignored, and the event keeps
        // whatever subscribeTime it already had.
        if (subscribeTimeObj instanceof Long) {
            event.setSubscribeTime((Long) subscribeTimeObj);
        }
        
        // 设置过期时间
        Object expiryObj = map.get("expiry");
        // Expiry is applied only when it is an Integer; anything else leaves the existing value
        // alone.
        if (expiryObj instanceof Integer) {
            event.setExpiry((Integer) expiryObj);
        }
        
        return event;
    }

    /**
     * 将Flutter订阅事件列表转换为Map格式列表
     *
     * @param flutterEvents Flutter订阅事件列表
     * @return Map格式的订阅事件数据列表
     */
    public static List<Map<String, Object>> convertSubscribeEventListToMaps(List<RCIMIWSubscribeEvent> flutterEvents) {
        if (flutterEvents == null) {
            return null;
        }
        
        List<Map<String, Object>> result = new ArrayList<>();
        for (RCIMIWSubscribeEvent event : flutterEvents) {
            // A null event converts to a null map, which is left out of the result.
            Map<String, Object> map = convertSubscribeEventToMap(event);
            if (map != null) {
                result.add(map);
            }
        }
        return result;
    }

    /**
     * 将Map格式列表转换为Flutter订阅事件列表
     *
     * @param maps Map格式的订阅事件数据列表
     * @return Flutter订阅事件列表
     */
    public static List<RCIMIWSubscribeEvent> convertSubscribeEventListFromMaps(List<Map<String, Object>> maps) {
        if (maps == null) {
            return null;
        }
        
        List<RCIMIWSubscribeEvent> result = new ArrayList<>();
        for (Map<String, Object> map : maps) {
            // A null map converts to a null event, which is left out of the result.
            RCIMIWSubscribeEvent event = convertSubscribeEventFromMap(map);
            if (event != null) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * 原生平台类型转换为Flutter平台类型
     *
     * @param nativePlatform 原生平台类型（SubscribeEvent.Platform）
     * @return Flutter平台类型（RCIMIWPlatform）
     */
    public static RCIMIWPlatform convertFromNativePlatform(SubscribeEvent.Platform nativePlatform) {
        // Null and any native platform not listed, such as Platform_Other, both become OTHER.
        if (nativePlatform == null) {
            return RCIMIWPlatform.OTHER;
        }
        
        switch (nativePlatform) {
            case Platform_iOS:
                return RCIMIWPlatform.IOS;
            case Platform_Android:
                return RCIMIWPlatform.ANDROID;
            case Platform_Web:
                return RCIMIWPlatform.WEB;
            case Platform_PC:
                return RCIMIWPlatform.PC;
            case Platform_MiniWeb:
                return RCIMIWPlatform.MINIWEB;
            case Platform_HarmonyOS:
                return RCIMIWPlatform.HARMONYOS;
            default:
                return RCIMIWPlatform.OTHER;
        }
    }

    /**
     * Flutter平台类型转换为原生平台类型
     *
     * @param flutterPlatform Flutter平台类型（RCIMIWPlatform）
     * @return 原生平台类型（SubscribeEvent.Platform）
     */
    public static SubscribeEvent.Platform convertToNativePlatform(RCIMIWPlatform flutterPlatform) {
        // This is the inverse mapping. Null and OTHER both give Platform_Other, so OTHER survives
        // a round trip.
        if (flutterPlatform == null) {
            return SubscribeEvent.Platform.Platform_Other;
        }
        
        switch (flutterPlatform) {
            case IOS:
                return SubscribeEvent.Platform.Platform_iOS;
            case ANDROID:
                return SubscribeEvent.Platform.Platform_Android;
            case WEB:
                return SubscribeEvent.Platform.Platform_Web;
            case PC:
                return SubscribeEvent.Platform.Platform_PC;
            case MINIWEB:
                return SubscribeEvent.Platform.Platform_MiniWeb;
            case HARMONYOS:
                return SubscribeEvent.Platform.Platform_HarmonyOS;
            default:
                return SubscribeEvent.Platform.Platform_Other;
        }
    }

    /**
     * 将Flutter订阅信息事件转换为Map格式
     *
     * @param flutterEvent Flutter订阅信息事件对象
     * @return Map格式的订阅信息事件数据
     */
    public static Map<String, Object> convertSubscribeInfoEventToMap(RCIMIWSubscribeInfoEvent flutterEvent) {
        if (flutterEvent == null) {
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        // Uses the same id and enum encoding as convertSubscribeEventToMap but writes no
        // operationType key. subscribeType must be set, because it is written as its int value.
        map.put("userId", flutterEvent.getUserId() != null ? flutterEvent.getUserId() : "");
        map.put("subscribeType", flutterEvent.getSubscribeType().getValue());
        map.put("subscribeTime", flutterEvent.getSubscribeTime());
        map.put("expiry", flutterEvent.getExpiry());
        
        // 转换订阅详情列表
        map.put("details", convertSubscribeEventDetailsToMap(flutterEvent.getDetails()));
        
        // 转换用户资料
        map.put("userProfile", RCIMIWUserProfileConverter.convertUserProfileToMap(flutterEvent.getUserProfile()));
        
        // The map always holds details and userProfile keys, and details holds null when the
        // event's list is null.
        return map;
    }

    /**
     * 将Flutter订阅事件详情列表转换为Map格式
     *
     * @param flutterDetails Flutter订阅事件详情列表
     * @return Map格式的订阅事件详情列表
     */
    public static List<Map<String, Object>> convertSubscribeEventDetailsToMap(List<RCIMIWSubscribeEventDetail> flutterDetails) {
        if (flutterDetails == null) {
            return null;
        }
        
        // An empty input gives an empty list, while a null input gave null just above.
        List<Map<String, Object>> detailsList = new ArrayList<>();
        for (RCIMIWSubscribeEventDetail detail : flutterDetails) {
            // Unlike the other list converters, this one does not drop null elements: each becomes
            // a null entry, so positions line up with the input.
            detailsList.add(convertSubscribeEventDetailToMap(detail));
        }
        return detailsList;
    }

    /**
     * 将Flutter订阅事件详情转换为Map格式
     *
     * @param flutterDetail Flutter订阅事件详情对象
     * @return Map格式的订阅事件详情
     */
    public static Map<String, Object> convertSubscribeEventDetailToMap(RCIMIWSubscribeEventDetail flutterDetail) {
        if (flutterDetail == null) {
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        // The event value and change time are boxed as Integer and Long, which are exactly the
        // types convertSubscribeEventDetailFromMap casts them back to. The platform must be set,
        // since it is written as its int value.
        map.put("eventValue", flutterDetail.getEventValue());
        map.put("changeTime", flutterDetail.getChangeTime());
        map.put("platform", flutterDetail.getPlatform().getValue());
        
        return map;
    }

    /**
     * 将Map格式列表转换为Flutter订阅事件详情列表
     *
     * @param maps Map格式的订阅事件详情列表
     * @return Flutter订阅事件详情列表
     */
    public static List<RCIMIWSubscribeEventDetail> convertSubscribeEventDetailsFromMap(List<Map<String, Object>> maps) {
        if (maps == null) {
            return null;
        }
        
        List<RCIMIWSubscribeEventDetail> details = new ArrayList<>();
        for (Map<String, Object> map : maps) {
            RCIMIWSubscribeEventDetail detail = convertSubscribeEventDetailFromMap(map);
            // A null map yields no detail and is skipped.
            if (detail != null) {
                details.add(detail);
            }
        }
        return details;
    }

    /**
     * 将Map格式转换为Flutter订阅事件详情
     *
     * @param map Map格式的订阅事件详情数据
     * @return Flutter订阅事件详情对象
     */
    public static RCIMIWSubscribeEventDetail convertSubscribeEventDetailFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        
        RCIMIWSubscribeEventDetail detail = new RCIMIWSubscribeEventDetail();
        
        // 设置事件值
        Integer eventValue = (Integer) map.get("eventValue");
        // eventValue must be present as an Integer. A missing key unboxes null into the int setter
        // and throws NullPointerException, and another type throws ClassCastException.
        detail.setEventValue(eventValue);
        
        // 设置变更时间
        Long changeTime = (Long) map.get("changeTime");
        // changeTime has the same requirement: it must be a Long, because it is unboxed into a
        // long.
        detail.setChangeTime(changeTime);
        
        // 设置平台类型
        Object platform = map.get("platform");
        // Only the platform tolerates bad input. Anything that is not an Integer becomes OTHER;
        // otherwise RCIMIWPlatform.valueOf picks the constant.
        detail.setPlatform(platform instanceof Integer ? RCIMIWPlatform.valueOf((Integer) platform) : RCIMIWPlatform.OTHER);
        
        return detail;
    }

    /**
     * 将Map格式转换为Flutter订阅信息事件
     *
     * @param map Map格式的订阅信息事件数据
     * @return Flutter订阅信息事件对象
     */
    public static RCIMIWSubscribeInfoEvent convertSubscribeInfoEventFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        
        RCIMIWSubscribeInfoEvent event = new RCIMIWSubscribeInfoEvent();
        
        // 设置用户ID
        String userId = (String) map.get("userId");
        // The id is stored as found, with no empty-string substitution, so it can be null.
        event.setUserId(userId);
        
        // 设置订阅类型
        Object subscribeTypeObj = map.get("subscribeType");
        // A missing or non-Integer subscribeType becomes INVALID, as in
        // convertSubscribeEventFromMap.
        if (subscribeTypeObj instanceof Integer) {
            int subscribeTypeValue = (Integer) subscribeTypeObj;
            event.setSubscribeType(RCIMIWSubscribeType.valueOf(subscribeTypeValue));
        } else {
            event.setSubscribeType(RCIMIWSubscribeType.INVALID);
        }
        
        // 设置订阅时间
        Long subscribeTime = (Long) map.get("subscribeTime");
        // Unlike convertSubscribeEventFromMap, subscribeTime and expiry are cast directly, so both
        // keys are required as Long and Integer. A missing key unboxes null and throws.
        event.setSubscribeTime(subscribeTime);
        
        // 设置过期时间
        Integer expiry = (Integer) map.get("expiry");
        event.setExpiry(expiry);
        
        // 设置订阅详情列表
        List<Map<String, Object>> detailsList = (List<Map<String, Object>>) map.get("details");
        // A missing details key gives null, which convertSubscribeEventDetailsFromMap passes
        // through, so details stays null.
        event.setDetails(convertSubscribeEventDetailsFromMap(detailsList));
        
        // 设置用户资料
        Map<String, Object> userProfileMap = (Map<String, Object>) map.get("userProfile");
        // The profile map is cast without a check and handed on unchanged to the user profile
        // converter.
        event.setUserProfile(RCIMIWUserProfileConverter.convertUserProfileFromMap(userProfileMap));
        
        return event;
    }

    /**
     * 将Flutter数据模型转换为原生SDK数据模型
     *
     * @param flutterEvent Flutter订阅事件对象
     * @return 始终返回null
     */
    public static SubscribeEvent convertToNativeSubscribeEvent(RCIMIWSubscribeEvent flutterEvent) {
        // 不支持从 Flutter 转换回原生
        return null;
    }

    /**
     * 原生订阅事件请求转换为Flutter订阅事件请求
     *
     * @param nativeRequest 原生订阅事件请求对象
     * @return Flutter订阅事件请求对象，入参为空时返回null
     */
    public static RCIMIWSubscribeEventRequest convertFromNativeSubscribeEventRequest(SubscribeEventRequest nativeRequest) {
        // A null native request gives null.
        if (nativeRequest == null) {
            return null;
        }
        
        // 转换订阅类型
        RCIMIWSubscribeType flutterSubscribeType = convertFromNativeSubscribeType(nativeRequest.getSubscribeType());
        
        // 构造Flutter订阅事件请求
        RCIMIWSubscribeEventRequest flutterRequest = new RCIMIWSubscribeEventRequest(flutterSubscribeType);
        
        // 设置属性
        flutterRequest.setExpiry(nativeRequest.getExpiry());
        // The setters run after construction, so the native expiry and userIds replace the
        // constructor defaults of 0 and null.
        flutterRequest.setUserIds(nativeRequest.getUserIds());
        
        return flutterRequest;
    }

    /**
     * Flutter订阅事件请求转换为原生订阅事件请求
     *
     * @param flutterRequest Flutter订阅事件请求对象
     * @return 原生订阅事件请求对象，入参为空时返回null
     */
    public static SubscribeEventRequest convertToNativeSubscribeEventRequest(RCIMIWSubscribeEventRequest flutterRequest) {
        // Null input gives null. Otherwise the native constructor is chosen by what is set.
        // Non-null userIds with expiry above 0 use all three arguments. Non-null userIds with
        // expiry 0 or below drop the expiry. Null userIds send only the type and discard any
        // expiry. For example, userIds [a] with expiry 0 takes the second form, and null userIds
        // with expiry 60 takes the third.
        if (flutterRequest == null) {
            return null;
        }
        
        // 转换订阅类型
        SubscribeEvent.SubscribeType nativeSubscribeType = convertToNativeSubscribeType(flutterRequest.getSubscribeType());
        
        // 构造原生订阅事件请求
        if (flutterRequest.getUserIds() != null && flutterRequest.getExpiry() > 0) {
            // 完整构造：订阅类型 + 过期时间 + 用户ID列表
            return new SubscribeEventRequest(nativeSubscribeType, flutterRequest.getExpiry(), flutterRequest.getUserIds());
        } else if (flutterRequest.getUserIds() != null) {
            // 订阅类型 + 用户ID列表
            return new SubscribeEventRequest(nativeSubscribeType, flutterRequest.getUserIds());
        } else {
            // 仅订阅类型
            return new SubscribeEventRequest(nativeSubscribeType);
        }
    }

    /**
     * 将Flutter订阅事件请求转换为Map格式
     *
     * @param flutterRequest Flutter订阅事件请求对象
     * @return Map格式的订阅事件请求信息，入参为空时返回null
     */
    public static Map<String, Object> convertSubscribeEventRequestToMap(RCIMIWSubscribeEventRequest flutterRequest) {
        if (flutterRequest == null) {
            return null;
        }
        
        Map<String, Object> map = new HashMap<>();
        // subscribeType must be set, since it is written as its int value. userIds goes into the
        // map as the request's own List object, or null when unset.
        map.put("subscribeType", flutterRequest.getSubscribeType().getValue());
        map.put("expiry", flutterRequest.getExpiry());
        map.put("userIds", flutterRequest.getUserIds());
        
        return map;
    }

    /**
     * 将Map格式转换为Flutter订阅事件请求
     *
     * @param map Map格式的订阅事件请求信息
     * @return Flutter订阅事件请求对象，入参为空时返回null
     */
    public static RCIMIWSubscribeEventRequest convertSubscribeEventRequestFromMap(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        
        // 处理订阅类型，添加空值检查避免类型转换异常
        Object subscribeTypeObj = map.get("subscribeType");
        // Starting from INVALID lets a missing or non-Integer subscribeType still build a request
        // instead of throwing.
        RCIMIWSubscribeType subscribeType = RCIMIWSubscribeType.INVALID;
        if (subscribeTypeObj instanceof Integer) {
            int subscribeValue = (Integer) subscribeTypeObj;
            subscribeType = RCIMIWSubscribeType.valueOf(subscribeValue);
        }
        
        // 创建订阅请求对象
        RCIMIWSubscribeEventRequest request = new RCIMIWSubscribeEventRequest(subscribeType);
        
        // 处理过期时间，添加空值检查
        Object expiryObj = map.get("expiry");
        if (expiryObj instanceof Integer) {
            // Only an Integer expiry is applied. Otherwise it stays 0, which
            // convertToNativeSubscribeEventRequest treats as no expiry.
            request.setExpiry((Integer) expiryObj);
        }
        
        // 处理用户ID列表，添加空值检查
        Object userIdsObj = map.get("userIds");
        // Any List is accepted and its elements are not checked. A non-String entry only fails
        // later, when a caller reads it as a String.
        if (userIdsObj instanceof List) {
            @SuppressWarnings("unchecked")
            List<String> userIds = (List<String>) userIdsObj;
            request.setUserIds(userIds);
        }
        
        return request;
    }
}
