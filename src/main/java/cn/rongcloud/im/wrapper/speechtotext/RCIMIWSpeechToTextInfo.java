/*
 * Holds one speech-to-text result: a status, the recognised text and a visibility flag, set
 * through the constructors, the setters or the nested Builder. The Builder collects the same three
 * fields and passes them to the all-arguments constructor in build(). toMap() serialises them
 * under the keys "status", "text" and "visible", with the status written as its getType() value.
 */
package cn.rongcloud.im.wrapper.speechtotext;

import cn.rongcloud.im.wrapper.constants.RCIMIWSpeechToTextStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音信息类，用户保存语音信息状态
 */
public class RCIMIWSpeechToTextInfo {

    private RCIMIWSpeechToTextStatus status; // 语音转文本状态
    private String text;                    // 成功返回文本内容
    private boolean visible;                // 外显产品可见状态

    /**
     * Leaves status and text null and visible false until they are set.
     */
    public RCIMIWSpeechToTextInfo() {
    }

    public RCIMIWSpeechToTextInfo(RCIMIWSpeechToTextStatus status, String text, boolean visible) {
        this.status = status;
        this.text = text;
        this.visible = visible;
    }

    /**
     * Same layout as the converter's convertSpeechToTextInfoToMap; a null status becomes a null
     * map entry rather than being left out.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", this.status != null ? this.status.getType() : null);
        map.put("text", this.text);
        map.put("visible", this.visible);
        return map;
    }

    public RCIMIWSpeechToTextStatus getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setStatus(RCIMIWSpeechToTextStatus status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    // Builder pattern for creating instances
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private RCIMIWSpeechToTextStatus status;
        private String text;
        private boolean visible;

        public Builder setStatus(RCIMIWSpeechToTextStatus status) {
            this.status = status;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current fields, so one builder can
         * produce several objects; an untouched builder yields null status, null text and visible
         * false.
         */
        public RCIMIWSpeechToTextInfo build() {
            return new RCIMIWSpeechToTextInfo(status, text, visible);
        }
    }

}
