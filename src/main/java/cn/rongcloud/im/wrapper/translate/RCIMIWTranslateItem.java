/*
 * Describes the outcome for one entry of a translation request: an identifier, an optional nested
 * RCIMIWTranslateInfo, an integer error code and a result type. Instances come from setters, the
 * all-fields constructor or the Builder. toMap produces the same keys as
 * RCIMIWTranslateConverter.convertTranslateItem, nesting the info's own map and encoding the
 * result type as its integer type.
 */
package cn.rongcloud.im.wrapper.translate;

import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateResultType;

import java.util.HashMap;
import java.util.Map;

/**
 * 翻译条目
 */
public class RCIMIWTranslateItem {

    private String identifier;

    private RCIMIWTranslateInfo translateInfo;

    /**
     * A primitive, so an item whose error code was never set reports 0 rather than null.
     */
    private int errorCode;

    private RCIMIWTranslateResultType resultType;

    public RCIMIWTranslateItem() {
    }

    public RCIMIWTranslateItem(String identifier, RCIMIWTranslateInfo translateInfo, int errorCode, RCIMIWTranslateResultType resultType) {
        this.identifier = identifier;
        this.translateInfo = translateInfo;
        this.errorCode = errorCode;
        this.resultType = resultType;
    }

    /**
     * translateInfo becomes a nested map through its toMap, or null. errorCode is always written.
     * resultType becomes its integer type, or null when unset.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("identifier", identifier);
        map.put("translateInfo", translateInfo != null ? translateInfo.toMap() : null);
        map.put("errorCode", errorCode);
        map.put("resultType", resultType != null ? resultType.getType() : null);
        return map;
    }

    public String getIdentifier() {
        return identifier;
    }

    public RCIMIWTranslateInfo getTranslateInfo() {
        return translateInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public RCIMIWTranslateResultType getResultType() {
        return resultType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTranslateInfo(RCIMIWTranslateInfo translateInfo) {
        this.translateInfo = translateInfo;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResultType(RCIMIWTranslateResultType resultType) {
        this.resultType = resultType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder's errorCode also defaults to 0. build() passes the fields in constructor order.
     */
    public static class Builder {
        private String identifier;
        private RCIMIWTranslateInfo translateInfo;
        private int errorCode;
        private RCIMIWTranslateResultType resultType;

        public Builder() {
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setTranslateInfo(RCIMIWTranslateInfo translateInfo) {
            this.translateInfo = translateInfo;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setResultType(RCIMIWTranslateResultType resultType) {
            this.resultType = resultType;
            return this;
        }

        public RCIMIWTranslateItem build() {
            return new RCIMIWTranslateItem(identifier, translateInfo, errorCode, resultType);
        }
    }
}
