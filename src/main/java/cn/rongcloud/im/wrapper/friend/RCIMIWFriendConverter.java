/*
 * Converts friend records among three forms: IMLib's native FriendInfo, FriendRelationInfo and
 * FriendApplicationInfo, the wrapper classes in this package, and HashMap<String, Object> maps
 * keyed by field name. Native-to-wrapper methods delegate enum mapping to
 * RCIMIWFriendConstantsConverter. Map conversions encode friend type and application type as
 * ordinal indexes, and relation and application status through getValue() and valueOf(int). Every
 * public method returns null for null input, and the list variants drop elements whose conversion
 * yields null. The class holds no state.
 */
package cn.rongcloud.im.wrapper.friend;

import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationStatus;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendConstantsConverter;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendRelationType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendType;

import io.rong.imlib.model.FriendApplicationInfo;
import io.rong.imlib.model.FriendInfo;
import io.rong.imlib.model.FriendRelationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** IMLib 原生模型统一转换入口。 */
public final class RCIMIWFriendConverter {

    /**
     * Private so the class is used only through its static methods.
     */
    private RCIMIWFriendConverter() {
    }

    private static Integer toFriendTypeIndex(RCIMIWFriendType friendType) {
        return friendType != null ? friendType.ordinal() : null;
    }

    /**
     * Accepts any Number, since a decoded map may hold an Integer, Long or Double, and intValue
     * truncates, so 1.0 maps to index 1. An index outside 0..values.length-1, a non-number or null
     * returns null, so callers keep their default.
     */
    private static RCIMIWFriendType fromFriendTypeIndex(Object value) {
        if (value instanceof Number) {
            int index = ((Number) value).intValue();
            RCIMIWFriendType[] values = RCIMIWFriendType.values();
            if (index >= 0 && index < values.length) {
                return values[index];
            }
        }
        return null;
    }

    private static Integer toFriendApplicationTypeIndex(
            RCIMIWFriendApplicationType applicationType) {
        return applicationType != null ? applicationType.ordinal() : null;
    }

    /**
     * Same rule as fromFriendTypeIndex, applied to RCIMIWFriendApplicationType; for example, -1 or
     * a String gives null.
     */
    private static RCIMIWFriendApplicationType fromFriendApplicationTypeIndex(Object value) {
        if (value instanceof Number) {
            int index = ((Number) value).intValue();
            RCIMIWFriendApplicationType[] values = RCIMIWFriendApplicationType.values();
            if (index >= 0 && index < values.length) {
                return values[index];
            }
        }
        return null;
    }

    /**
     * Maps each native field one to one, with portraitUri going to portrait and the direction type
     * turned into friendType by RCIMIWFriendConstantsConverter. extFields stays unset when the
     * native profile is null.
     */
    public static RCIMIWFriendInfo convertFromNativeFriendInfo(FriendInfo nativeInfo) {
        if (nativeInfo == null) {
            return null;
        }
        RCIMIWFriendInfo dartInfo = new RCIMIWFriendInfo();
        dartInfo.setUserId(nativeInfo.getUserId());
        dartInfo.setName(nativeInfo.getName());
        dartInfo.setPortrait(nativeInfo.getPortraitUri());
        dartInfo.setRemark(nativeInfo.getRemark());
        // 处理 extProfile：复制一份
        if (nativeInfo.getExtProfile() != null) {
            dartInfo.setExtFields(new java.util.HashMap<>(nativeInfo.getExtProfile()));
        }
        dartInfo.setAddTime(nativeInfo.getAddTime());
        dartInfo.setFriendType(
                RCIMIWFriendConstantsConverter.convertFromNativeDirectionType(
                        nativeInfo.getDirectionType()));
        return dartInfo;
    }

    /**
     * The inverse of convertFromNativeFriendInfo, except that extFields is copied only when it is
     * not already a HashMap. A HashMap is handed to the native object as the same instance, so
     * later edits through either object show in both.
     */
    public static FriendInfo convertToNativeFriendInfo(RCIMIWFriendInfo dartInfo) {
        if (dartInfo == null) {
            return null;
        }
        FriendInfo nativeInfo = new FriendInfo();
        nativeInfo.setUserId(dartInfo.getUserId());
        nativeInfo.setName(dartInfo.getName());
        nativeInfo.setPortraitUri(dartInfo.getPortrait());
        nativeInfo.setRemark(dartInfo.getRemark());
        // 处理 extFields：构造或直接使用 HashMap<String, String>
        java.util.Map<String, String> extFields = dartInfo.getExtFields();
        if (extFields != null) {
            nativeInfo.setExtProfile(
                    extFields instanceof java.util.HashMap
                            ? (java.util.HashMap<String, String>) extFields
                            : new java.util.HashMap<>(extFields));
        }
        nativeInfo.setAddTime(dartInfo.getAddTime());
        nativeInfo.setDirectionType(
                RCIMIWFriendConstantsConverter.convertToNativeDirectionType(
                        dartInfo.getFriendType()));
        return nativeInfo;
    }

    /**
     * A null element makes convertFromNativeFriendInfo return null and is skipped, so [a, null, b]
     * gives a two-element list. An empty input gives an empty, non-null list.
     */
    public static List<RCIMIWFriendInfo> convertFromNativeFriendInfos(List<FriendInfo> nativeList) {
        if (nativeList == null) {
            return null;
        }
        List<RCIMIWFriendInfo> result = new ArrayList<>();
        for (FriendInfo info : nativeList) {
            RCIMIWFriendInfo dartInfo = convertFromNativeFriendInfo(info);
            if (dartInfo != null) {
                result.add(dartInfo);
            }
        }
        return result;
    }

    /**
     * extFields goes in as the same map instance, not a copy. friendType is written as its
     * ordinal, and its key is left out entirely when it is null, whereas
     * RCIMIWFriendApplicationInfo.toMap writes a null value.
     */
    public static Map<String, Object> convertFriendInfoToMap(RCIMIWFriendInfo info) {
        if (info == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", info.getUserId());
        map.put("name", info.getName());
        map.put("portrait", info.getPortrait());
        map.put("remark", info.getRemark());
        map.put("extFields", info.getExtFields());
        map.put("addTime", info.getAddTime());
        Integer friendTypeIndex = toFriendTypeIndex(info.getFriendType());
        if (friendTypeIndex != null) {
            map.put("friendType", friendTypeIndex);
        }
        return map;
    }

    /**
     * String fields are cast directly, so a non-String value under userId, name, portrait or
     * remark throws ClassCastException. extFields is accepted when it is any Map, without checking
     * its entry types, and addTime when it is any Number, so an Integer 1700 becomes 1700L.
     */
    public static RCIMIWFriendInfo convertFriendInfoFromMap(Map<String, Object> map) {
        if (map == null) return null;
        RCIMIWFriendInfo info = new RCIMIWFriendInfo();
        info.setUserId((String) map.get("userId"));
        info.setName((String) map.get("name"));
        info.setPortrait((String) map.get("portrait"));
        info.setRemark((String) map.get("remark"));
        Object extFields = map.get("extFields");
        if (extFields instanceof Map) {
            info.setExtFields((Map<String, String>) extFields);
        }
        Object addTime = map.get("addTime");
        if (addTime instanceof Number) {
            info.setAddTime(((Number) addTime).longValue());
        }
        // A missing or out-of-range index leaves whatever friendType RCIMIWFriendInfo starts with.
        RCIMIWFriendType friendType = fromFriendTypeIndex(map.get("friendType"));
        if (friendType != null) {
            info.setFriendType(friendType);
        }
        return info;
    }

    /**
     * The relation is written through getValue(), not its ordinal, and its key is omitted when the
     * relation is null. userId is always present, possibly as null.
     */
    public static Map<String, Object> convertFriendRelationInfoToMap(
            RCIMIWFriendRelationInfo info) {
        if (info == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", info.getUserId());
        if (info.getRelation() != null) {
            map.put("relation", info.getRelation().getValue());
        }
        return map;
    }

    public static RCIMIWFriendRelationInfo convertFriendRelationInfoFromMap(
            Map<String, Object> map) {
        if (map == null) return null;
        RCIMIWFriendRelationInfo info = new RCIMIWFriendRelationInfo();
        info.setUserId((String) map.get("userId"));
        // A missing or non-numeric relation keeps the NONE default from RCIMIWFriendRelationInfo.
        // A number is passed to RCIMIWFriendRelationType.valueOf(int), the counterpart of the
        // getValue() used when writing.
        Object relation = map.get("relation");
        if (relation instanceof Number) {
            info.setRelation(RCIMIWFriendRelationType.valueOf(((Number) relation).intValue()));
        }
        return info;
    }

    /**
     * Only userId and the relation type are carried over, and the relation is mapped by
     * RCIMIWFriendConstantsConverter.
     */
    public static RCIMIWFriendRelationInfo convertFromNativeRelationInfo(
            FriendRelationInfo nativeInfo) {
        if (nativeInfo == null) {
            return null;
        }
        RCIMIWFriendRelationInfo dartInfo = new RCIMIWFriendRelationInfo();
        dartInfo.setUserId(nativeInfo.getUserId());
        dartInfo.setRelation(
                RCIMIWFriendConstantsConverter.convertFromNativeFriendRelationType(
                        nativeInfo.getRelationType()));
        return dartInfo;
    }

    /**
     * Uses mixed encodings: applicationType and friendType as ordinals via the index helpers, and
     * applicationStatus via getValue(). Each of these three keys is omitted when its value is
     * null, while operationTime is always written as a long.
     */
    public static Map<String, Object> convertFriendApplicationInfoToMap(
            RCIMIWFriendApplicationInfo info) {
        if (info == null) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", info.getUserId());
        map.put("name", info.getName());
        map.put("portrait", info.getPortrait());
        Integer applicationTypeIndex = toFriendApplicationTypeIndex(info.getApplicationType());
        if (applicationTypeIndex != null) {
            map.put("applicationType", applicationTypeIndex);
        }
        if (info.getApplicationStatus() != null) {
            map.put("applicationStatus", info.getApplicationStatus().getValue());
        }
        Integer friendTypeIndex = toFriendTypeIndex(info.getFriendType());
        if (friendTypeIndex != null) {
            map.put("friendType", friendTypeIndex);
        }
        map.put("operationTime", info.getOperationTime());
        map.put("remark", info.getRemark());
        return map;
    }

    public static RCIMIWFriendApplicationInfo convertFriendApplicationInfoFromMap(
            Map<String, Object> map) {
        if (map == null) return null;
        // Starting from a fresh object means absent or invalid entries leave the defaults SENT,
        // UNHANDLED and BOTH. An empty map therefore yields those three, operationTime 0 and null
        // strings.
        RCIMIWFriendApplicationInfo info = new RCIMIWFriendApplicationInfo();
        info.setUserId((String) map.get("userId"));
        info.setName((String) map.get("name"));
        info.setPortrait((String) map.get("portrait"));
        RCIMIWFriendApplicationType applicationType =
                fromFriendApplicationTypeIndex(map.get("applicationType"));
        if (applicationType != null) {
            info.setApplicationType(applicationType);
        }
        Object applicationStatus = map.get("applicationStatus");
        if (applicationStatus instanceof Number) {
            info.setApplicationStatus(
                    RCIMIWFriendApplicationStatus.valueOf(((Number) applicationStatus).intValue()));
        }
        RCIMIWFriendType friendType = fromFriendTypeIndex(map.get("friendType"));
        if (friendType != null) {
            info.setFriendType(friendType);
        }
        Object operationTime = map.get("operationTime");
        if (operationTime instanceof Number) {
            info.setOperationTime(((Number) operationTime).longValue());
        }
        info.setRemark((String) map.get("remark"));
        return info;
    }

    /**
     * The native extra field is stored as remark. friendType is never set here, so it stays BOTH.
     */
    public static RCIMIWFriendApplicationInfo convertFromNativeApplicationInfo(
            FriendApplicationInfo nativeInfo) {
        if (nativeInfo == null) {
            return null;
        }
        RCIMIWFriendApplicationInfo dartInfo = new RCIMIWFriendApplicationInfo();
        dartInfo.setUserId(nativeInfo.getUserId());
        dartInfo.setName(nativeInfo.getName());
        dartInfo.setPortrait(nativeInfo.getPortraitUri());
        dartInfo.setApplicationType(
                RCIMIWFriendConstantsConverter.convertFromNativeFriendApplicationType(
                        nativeInfo.getApplicationType()));
        dartInfo.setApplicationStatus(
                RCIMIWFriendConstantsConverter.convertFromNativeFriendApplicationStatus(
                        nativeInfo.getApplicationStatus()));
        dartInfo.setOperationTime(nativeInfo.getOperationTime());
        dartInfo.setRemark(nativeInfo.getExtra());
        return dartInfo;
    }

    /**
     * Null elements are skipped because convertFriendInfoToMap returns null for them, so the
     * result can be shorter than the input.
     */
    public static List<Map<String, Object>> convertFriendInfosToMaps(List<RCIMIWFriendInfo> list) {
        if (list == null) return null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (RCIMIWFriendInfo info : list) {
            Map<String, Object> map = convertFriendInfoToMap(info);
            if (map != null) result.add(map);
        }
        return result;
    }

    public static List<Map<String, Object>> convertFriendRelationInfosToMaps(
            List<RCIMIWFriendRelationInfo> list) {
        if (list == null) return null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (RCIMIWFriendRelationInfo info : list) {
            Map<String, Object> map = convertFriendRelationInfoToMap(info);
            if (map != null) result.add(map);
        }
        return result;
    }

    /**
     * Each map uses this converter's encoding, with applicationStatus from getValue(), not the
     * ordinal that RCIMIWFriendApplicationInfo.toMap writes.
     */
    public static List<Map<String, Object>> convertFriendApplicationInfosToMaps(
            List<RCIMIWFriendApplicationInfo> list) {
        if (list == null) return null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (RCIMIWFriendApplicationInfo info : list) {
            Map<String, Object> map = convertFriendApplicationInfoToMap(info);
            if (map != null) result.add(map);
        }
        return result;
    }
}
