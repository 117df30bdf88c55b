/*
 * Holds one message to translate, identified by its messageUId, with source and target languages
 * that may be null. toMap writes the three fields under the same keys that
 * RCIMIWTranslateConverter.convertTranslateMessageParam reads back.
 */
package cn.rongcloud.im.wrapper.translate;

import java.util.HashMap;
import java.util.Map;

/**
 * 单条消息翻译参数
 */
public class RCIMIWTranslateMessageParam {
    /**
     * 源语言
     */
    private String sourceLanguage;
    
    /**
     * 目标语言
     */
    private String targetLanguage;
    
    /**
     * 消息的唯一ID
     */
    private String messageUId;

    public RCIMIWTranslateMessageParam() {
    }

    /**
     * Takes messageUId first, unlike the field order and the map keys. build() passes its
     * arguments in this same order, so callers using the constructor directly must match it.
     */
    public RCIMIWTranslateMessageParam(String messageUId, String sourceLanguage, String targetLanguage) {
        this.messageUId = messageUId;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    /**
     * Every key is written even when its value is null, so the map always has three entries.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceLanguage", sourceLanguage);
        map.put("targetLanguage", targetLanguage);
        map.put("messageUId", messageUId);
        return map;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fluent builder; fields left unset stay null in the built object.
     */
    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;
        private String messageUId;

        public Builder() {
        }

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public Builder setMessageUId(String messageUId) {
            this.messageUId = messageUId;
            return this;
        }

        public RCIMIWTranslateMessageParam build() {
            return new RCIMIWTranslateMessageParam(messageUId, sourceLanguage, targetLanguage);
        }
    }
}
