/*
 * Holds one translation result: the translated text, the language it was translated into, and a
 * status. It can be filled through setters, the all-fields constructor or the Builder. toMap
 * writes the same three keys as RCIMIWTranslateConverter.convertTranslateInfo, storing the status
 * as its integer type, or null when unset.
 */
package cn.rongcloud.im.wrapper.translate;

import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 翻译请求的响应信息
 */
public class RCIMIWTranslateInfo {

    private String translatedText;

    private String targetLanguage;

    private RCIMIWTranslateStatus status;

    public RCIMIWTranslateInfo() {
    }

    /**
     * Arguments go in the order translatedText, targetLanguage, status, and Builder.build() passes
     * them in that order.
     */
    public RCIMIWTranslateInfo(String translatedText,
            String targetLanguage,
            RCIMIWTranslateStatus status) {
        this.translatedText = translatedText;
        this.targetLanguage = targetLanguage;
        this.status = status;
    }


    /**
     * Protected, so RCIMIWTranslateItem.toMap in the same package can nest it. Every key is
     * written, even when its value is null.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("translatedText", translatedText);
        map.put("targetLanguage", targetLanguage);
        map.put("status", status != null ? status.getType() : null);
        return map;
    }
   

    public String getTranslatedText() {
        return translatedText;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public RCIMIWTranslateStatus getStatus() {
        return status;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public void setStatus(RCIMIWTranslateStatus status) {
        this.status = status;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three fields and hands them to the constructor. Fields never set stay null.
     */
    public static class Builder {
        private String translatedText;
        private String targetLanguage;
        private RCIMIWTranslateStatus status;

        public Builder() {
        }

        public Builder setTranslatedText(String translatedText) {
            this.translatedText = translatedText;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public Builder setStatus(RCIMIWTranslateStatus status) {
            this.status = status;
            return this;
        }

        public RCIMIWTranslateInfo build() {
            return new RCIMIWTranslateInfo(translatedText, targetLanguage, status);
        }
    }
}
