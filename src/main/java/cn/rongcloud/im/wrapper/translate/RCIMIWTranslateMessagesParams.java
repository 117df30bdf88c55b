/*
 * Groups several message translation requests under one force flag and one mode. force is never
 * null, because both constructors and setForce turn null into false. list is never null, because
 * null is replaced with a fresh empty list. mode has no default and stays null unless set; the
 * converter supplies MECHANICAL only when reading from a map. The Builder applies the same null
 * rules before calling the constructor.
 */
package cn.rongcloud.im.wrapper.translate;

import cn.rongcloud.im.wrapper.constants.RCIMIWTranslateMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCIMIWTranslateMessagesParams {

    /**
     * 是否强制翻译
     */
    private Boolean force;

    /**
     * 翻译模式
     */
    private RCIMIWTranslateMode mode;

    /**
     * 待翻译的消息列表
     */
    private List<RCIMIWTranslateMessageParam> list;

    /**
     * Starts with force false and an empty list. mode is left null.
     */
    public RCIMIWTranslateMessagesParams() {
        this.force = false;
        this.list = new ArrayList<>();
    }

    public RCIMIWTranslateMessagesParams(Boolean force, RCIMIWTranslateMode mode, List<RCIMIWTranslateMessageParam> list) {
        this.force = force != null ? force : false;
        this.mode = mode;
        this.list = list != null ? list : new ArrayList<>();
    }


    /**
     * Each element is written through its own toMap. Null elements are skipped, so a list [p1,
     * null] produces a "list" entry with one map.
     */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("force", force);
        map.put("mode", mode != null ? mode.getType() : null);
        if (list != null) {
            List<Map<String, Object>> listMap = new ArrayList<>();
            for (RCIMIWTranslateMessageParam param : list) {
                if (param != null) {
                    listMap.add(param.toMap());
                }
            }
            map.put("list", listMap);
        }
        return map;
    }

    public Boolean getForce() {
        return force;
    }


    public RCIMIWTranslateMode getMode() {
        return mode;
    }

    public List<RCIMIWTranslateMessageParam> getList() {
        return list;
    }

    public void setForce(Boolean force) {
        this.force = force != null ? force : false;
    }

    public void setMode(RCIMIWTranslateMode mode) {
        this.mode = mode;
    }

    public void setList(List<RCIMIWTranslateMessageParam> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Boolean force;
        private RCIMIWTranslateMode mode;
        private List<RCIMIWTranslateMessageParam> list;

        /**
         * Starts from the same defaults as the class, so build() with no setter calls gives force
         * false, an empty list and a null mode.
         */
        public Builder() {
            this.force = false;
            this.list = new ArrayList<>();
        }

        public Builder setForce(Boolean force) {
            this.force = force != null ? force : false;
            return this;
        }

        public Builder setMode(RCIMIWTranslateMode mode) {
            this.mode = mode;
            return this;
        }

        /**
         * The builder stores the passed list itself, not a copy. addMessage after setList appends
         * to the caller's list, and build() hands that same list to the new object.
         */
        public Builder setList(List<RCIMIWTranslateMessageParam> list) {
            this.list = list != null ? list : new ArrayList<>();
            return this;
        }

        /**
         * Null params are ignored, so they never reach the list.
         */
        public Builder addMessage(RCIMIWTranslateMessageParam param) {
            if (param != null) {
                this.list.add(param);
            }
            return this;
        }

        public RCIMIWTranslateMessagesParams build() {
            return new RCIMIWTranslateMessagesParams(force, mode, list);
        }
    }
}
