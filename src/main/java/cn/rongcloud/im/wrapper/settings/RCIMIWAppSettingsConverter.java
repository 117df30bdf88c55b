/*
 * Converts app settings among three forms: the native AppSettings, RCIMIWAppSettings and a
 * string-keyed map. The overloaded convertAppSettings picks the direction by argument type, and
 * each overload returns a fresh default object rather than null when given null. Read-receipt
 * versions go through private helpers: enum-to-enum switches for the native side and integer
 * switches for the map side. On the map side, 1, 2, 3 and 4 stand for VERSION_1, VERSION_2,
 * VERSION_4 and VERSION_5, and 0 stands for UNKNOWN.
 */
package cn.rongcloud.im.wrapper.settings;

import io.rong.imlib.model.AppSettings;
import io.rong.imlib.model.MessageReadReceiptVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * AppSettings 转换工具类
 */
public class RCIMIWAppSettingsConverter {

    /**
     * 将 Native AppSettings 转换为 Flutter RCIMIWAppSettings
     *
     * @param nativeAppSettings Native AppSettings 对象
     * @return RCIMIWAppSettings Flutter 层对象
     */
    public static RCIMIWAppSettings convertAppSettings(AppSettings nativeAppSettings) {
        // Three public overloads each take one reference argument, so a bare null literal is
        // ambiguous at compile time and callers must pass a typed expression.
        if (nativeAppSettings == null) {
            return new RCIMIWAppSettings();
        }
        RCIMIWAppSettings flutterAppSettings = new RCIMIWAppSettings();
        flutterAppSettings.setSpeechToTextEnable(nativeAppSettings.isSpeechToTextEnable());
        flutterAppSettings.setMessageModifiableMinutes(nativeAppSettings.getMessageModifiableMinutes());
        // A native version without a matching case, including null, becomes UNKNOWN.
        flutterAppSettings.setReadReceiptVersion(convertReadReceiptVersion(nativeAppSettings.getReadReceiptVersion()));
        return flutterAppSettings;
    }

    /**
     * 将 Flutter RCIMIWAppSettings 转换为 Native AppSettings
     *
     * @param flutterAppSettings Flutter RCIMIWAppSettings 对象
     * @return AppSettings Native 层对象
     */
    public static AppSettings convertAppSettings(RCIMIWAppSettings flutterAppSettings) {
        if (flutterAppSettings == null) {
            return new AppSettings();
        }
        // Only speech-to-text, modifiable minutes and the version come from the wrapper. The three
        // trailing constructor arguments are always false.
        return new AppSettings(
                flutterAppSettings.isSpeechToTextEnable(),
                flutterAppSettings.getMessageModifiableMinutes(),
                convertReadReceiptVersion(flutterAppSettings.getReadReceiptVersion()),
                false,
                false,
                false
        );
    }

    /**
     * 将 Map 转换为 RCIMIWAppSettings
     *
     * @param map Flutter 传来的 Map 对象
     * @return RCIMIWAppSettings 对象
     */
    public static RCIMIWAppSettings convertAppSettings(Map<String, Object> map) {
        if (map == null) {
            return new RCIMIWAppSettings();
        }
        RCIMIWAppSettings wrapper = new RCIMIWAppSettings();
        Object speechToTextEnable = map.get("speechToTextEnable");
        // Because of the instanceof checks, a missing key or a value of another type, such as a
        // Long or Double, is skipped and the wrapper's default stays.
        if (speechToTextEnable instanceof Boolean) {
            wrapper.setSpeechToTextEnable((Boolean) speechToTextEnable);
        }
        Object messageModifiableMinutes = map.get("messageModifiableMinutes");
        if (messageModifiableMinutes instanceof Integer) {
            wrapper.setMessageModifiableMinutes((Integer) messageModifiableMinutes);
        }
        Object readReceiptVersion = map.get("readReceiptVersion");
        if (readReceiptVersion instanceof Integer) {
            // The integer maps by position, not by name: 3 gives VERSION_4, 4 gives VERSION_5, and
            // any other integer gives UNKNOWN.
            wrapper.setReadReceiptVersion(fromFlutterReadReceiptVersion((Integer) readReceiptVersion));
        }
        return wrapper;
    }

    /**
     * 将 RCIMIWAppSettings 转换为 Map
     *
     * @param flutterAppSettings RCIMIWAppSettings 对象
     * @return Map 对象
     */
    public static Map<String, Object> convertAppSettingsToMap(RCIMIWAppSettings flutterAppSettings) {
        // A null input yields an empty map, not a map filled with default values.
        Map<String, Object> map = new HashMap<>();
        if (flutterAppSettings == null) {
            return map;
        }
        map.put("speechToTextEnable", flutterAppSettings.isSpeechToTextEnable());
        map.put("messageModifiableMinutes", flutterAppSettings.getMessageModifiableMinutes());
        // Writes the same integers that fromFlutterReadReceiptVersion reads. For example,
        // VERSION_5 goes out as 4 and comes back as VERSION_5.
        map.put("readReceiptVersion", toFlutterReadReceiptVersion(flutterAppSettings.getReadReceiptVersion()));
        return map;
    }

    private static RCIMIWGroupReadReceiptVersion convertReadReceiptVersion(MessageReadReceiptVersion version) {
        if (version == null) return RCIMIWGroupReadReceiptVersion.UNKNOWN;
        // Any native constant without a case here falls to default and becomes UNKNOWN.
        switch (version) {
            case V1:
                return RCIMIWGroupReadReceiptVersion.VERSION_1;
            case V2:
                return RCIMIWGroupReadReceiptVersion.VERSION_2;
            case V4:
                return RCIMIWGroupReadReceiptVersion.VERSION_4;
            case V5:
                return RCIMIWGroupReadReceiptVersion.VERSION_5;
            default:
                return RCIMIWGroupReadReceiptVersion.UNKNOWN;
        }
    }

    /**
     * The inverse of the switch above, so a version that both sides know survives a native round
     * trip unchanged.
     */
    private static MessageReadReceiptVersion convertReadReceiptVersion(RCIMIWGroupReadReceiptVersion version) {
        if (version == null) return MessageReadReceiptVersion.UNKNOWN;
        switch (version) {
            case VERSION_1:
                return MessageReadReceiptVersion.V1;
            case VERSION_2:
                return MessageReadReceiptVersion.V2;
            case VERSION_4:
                return MessageReadReceiptVersion.V4;
            case VERSION_5:
                return MessageReadReceiptVersion.V5;
            default:
                return MessageReadReceiptVersion.UNKNOWN;
        }
    }

    /**
     * Returns the same numbers as the enum's getValue() and is the inverse of
     * fromFlutterReadReceiptVersion, so native V4 ends up in the map as 3.
     */
    private static int toFlutterReadReceiptVersion(RCIMIWGroupReadReceiptVersion version) {
        if (version == null) return 0;
        switch (version) {
            case VERSION_1:
                return 1;
            case VERSION_2:
                return 2;
            case VERSION_4:
                return 3;
            case VERSION_5:
                return 4;
            default:
                return 0;
        }
    }

    private static RCIMIWGroupReadReceiptVersion fromFlutterReadReceiptVersion(Integer version) {
        if (version == null) return RCIMIWGroupReadReceiptVersion.UNKNOWN;
        switch (version) {
            case 1:
                return RCIMIWGroupReadReceiptVersion.VERSION_1;
            case 2:
                return RCIMIWGroupReadReceiptVersion.VERSION_2;
            case 3:
                return RCIMIWGroupReadReceiptVersion.VERSION_4;
            case 4:
                return RCIMIWGroupReadReceiptVersion.VERSION_5;
            case 0:
            default:
                return RCIMIWGroupReadReceiptVersion.UNKNOWN;
        }
    }
}
