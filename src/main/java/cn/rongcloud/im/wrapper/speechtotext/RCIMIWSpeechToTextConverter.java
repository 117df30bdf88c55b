/*
 * Translates speech-to-text results between the SDK's SpeechToTextInfo, the wrapper's
 * RCIMIWSpeechToTextInfo and a plain string-keyed map. The two object conversions hand the status
 * to the overloaded convertSpeechToTextStatus pair, which maps the four states by name in each
 * direction. The map conversions use the keys "status", "text" and "visible". Every method is
 * static and keeps no state, and a null input object or map yields null.
 */
package cn.rongcloud.im.wrapper.speechtotext;

import cn.rongcloud.im.wrapper.constants.RCIMIWSpeechToTextStatus;

import io.rong.imlib.model.SpeechToTextInfo;

import java.util.HashMap;
import java.util.Map;

public class RCIMIWSpeechToTextConverter {

    /**
     * Builds a new wrapper object from the SDK object: the status goes through
     * convertSpeechToTextStatus, while text and visibility are copied as they are.
     */
    public static RCIMIWSpeechToTextInfo convertSpeechToTextInfo(SpeechToTextInfo speechToTextInfo) {
        if (speechToTextInfo == null) {
            return null;
        }

        RCIMIWSpeechToTextInfo wrapperInfo = new RCIMIWSpeechToTextInfo();

        // 转换语音转文本状态
        RCIMIWSpeechToTextStatus status = convertSpeechToTextStatus(speechToTextInfo.getStatus());
        wrapperInfo.setStatus(status);

        // 设置文本内容和可见性
        wrapperInfo.setText(speechToTextInfo.getText());
        wrapperInfo.setVisible(speechToTextInfo.isVisible());

        return wrapperInfo;
    }

    /**
     * Builds the SDK object through its three-argument constructor; a wrapper whose status is null
     * still produces NOT_CONVERTED rather than a null status.
     */
    public static SpeechToTextInfo convertSpeechToTextInfo(RCIMIWSpeechToTextInfo wrapperInfo) {
        if (wrapperInfo == null) {
            return null;
        }

        // 转换语音转文本状态
        SpeechToTextInfo.SpeechToTextStatus status = convertSpeechToTextStatus(wrapperInfo.getStatus());

        // 创建原始类型的实例
        return new SpeechToTextInfo(status, wrapperInfo.getText(), wrapperInfo.isVisible());
    }

    /**
     * Reads each key only when its value has the expected runtime type; a missing or mistyped
     * entry leaves that field at its default, so a map of {"text": 5} gives null text, null status
     * and visible false. Status accepts any Number, e.g. a Long 2 is narrowed with intValue()
     * before fromValue.
     */
    public static RCIMIWSpeechToTextInfo convertSpeechToTextInfo(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        RCIMIWSpeechToTextInfo info = new RCIMIWSpeechToTextInfo();

        // 解析语音转文本状态
        Object statusObj = map.get("status");
        if (statusObj instanceof Number) {
            int statusValue = ((Number) statusObj).intValue();
            info.setStatus(RCIMIWSpeechToTextStatus.fromValue(statusValue));
        }

        // 解析文本内容
        Object textObj = map.get("text");
        if (textObj instanceof String) {
            info.setText((String) textObj);
        }

        // 解析可见性
        Object visibleObj = map.get("visible");
        if (visibleObj instanceof Boolean) {
            info.setVisible((Boolean) visibleObj);
        }

        return info;
    }

    /**
     * Writes the status as its getType() value, or null when unset, under the same key the Map
     * overload above reads; visible is autoboxed to a Boolean, so it is always present.
     */
    public static Map<String, Object> convertSpeechToTextInfoToMap(RCIMIWSpeechToTextInfo info) {
        if (info == null) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();

        // 语音转文本状态
        map.put("status", info.getStatus() != null ? info.getStatus().getType() : null);

        // 文本内容
        map.put("text", info.getText());

        // 可见性
        map.put("visible", info.isVisible());

        return map;
    }

    // 语音转文本状态转换
    public static RCIMIWSpeechToTextStatus convertSpeechToTextStatus(SpeechToTextInfo.SpeechToTextStatus type) {
        // Null and any unmatched constant both fall back to NOT_CONVERTED, so callers never
        // receive a null status.
        if (type == null) {
            return RCIMIWSpeechToTextStatus.NOT_CONVERTED;
        }

        switch (type) {
            case NOT_CONVERTED:
                return RCIMIWSpeechToTextStatus.NOT_CONVERTED;
            case CONVERTING:
                return RCIMIWSpeechToTextStatus.CONVERTING;
            case SUCCESS:
                return RCIMIWSpeechToTextStatus.SUCCESS;
            case FAILED:
                return RCIMIWSpeechToTextStatus.FAILED;
            default:
                return RCIMIWSpeechToTextStatus.NOT_CONVERTED;
        }
    }

    /**
     * Maps the same four states in the opposite direction, with the same NOT_CONVERTED fallback
     * for null.
     */
    public static SpeechToTextInfo.SpeechToTextStatus convertSpeechToTextStatus(RCIMIWSpeechToTextStatus type) {
        if (type == null) {
            return SpeechToTextInfo.SpeechToTextStatus.NOT_CONVERTED;
        }

        switch (type) {
            case NOT_CONVERTED:
                return SpeechToTextInfo.SpeechToTextStatus.NOT_CONVERTED;
            case CONVERTING:
                return SpeechToTextInfo.SpeechToTextStatus.CONVERTING;
            case SUCCESS:
                return SpeechToTextInfo.SpeechToTextStatus.SUCCESS;
            case FAILED:
                return SpeechToTextInfo.SpeechToTextStatus.FAILED;
            default:
                return SpeechToTextInfo.SpeechToTextStatus.NOT_CONVERTED;
        }
    }

}
