/*
 * Groups several text translation requests under one mode. list is never null, because the
 * constructors and setList replace null with a fresh empty list. mode has no default and stays
 * null unless set. toMap writes the mode as its integer type and each non-null element through its
 * own toMap.
 */
package cn.rongcloud.im.wrapper.translate;

import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待翻译的文本内容参数
 */
public class RCIMIWTranslateTextParams {

    /**
     * 翻译模式
     */
    private RCIMIWTranslateMode mode;

    /**
     * 待翻译的文本内容列表
     */
    private List<RCIMIWTranslateTextParam> list;

    /**
     * Only list gets a default; mode stays null.
     */
    public RCIMIWTranslateTextParams() {
        this.list = new ArrayList<>();
    }

    public RCIMIWTranslateTextParams(RCIMIWTranslateMode mode, List<RCIMIWTranslateTextParam> list) {
        this.mode = mode;
        this.list = list != null ? list : new ArrayList<>();
    }

    /**
     * A null mode is written as null, and null list elements are left out of "list".
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", mode != null ? mode.getType() : null);
        if (list != null) {
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (RCIMIWTranslateTextParam param : list) {
                if (param != null) {
                    listMap.add(param.toMap());
                }
            }
            map.put("list", listMap);
        }
        return map;
    }

    public RCIMIWTranslateMode getMode() {
        return mode;
    }

    public List<RCIMIWTranslateTextParam> getList() {
        return list;
    }

    public void setMode(RCIMIWTranslateMode mode) {
        this.mode = mode;
    }

    public void setList(List<RCIMIWTranslateTextParam> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private RCIMIWTranslateMode mode;
        private List<RCIMIWTranslateTextParam> list;

        public Builder() {
            this.list = new ArrayList<>();
        }

        public Builder setMode(RCIMIWTranslateMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Keeps the caller's list reference. Later addText calls append to that list, and the
         * built object shares it.
         */
        public Builder setList(List<RCIMIWTranslateTextParam> list) {
            this.list = list != null ? list : new ArrayList<>();
            return this;
        }

        /**
         * Null params are ignored.
         */
        public Builder addText(RCIMIWTranslateTextParam param) {
            if (param != null) {
                this.list.add(param);
            }
            return this;
        }

        public RCIMIWTranslateTextParams build() {
            return new RCIMIWTranslateTextParams(mode, list);
        }
    }
}
