/*
 * Holds a read-receipt response for one message and converts it in both directions. It can be
 * built from a string-keyed map or from the native ReadReceiptResponseV5, and toMap turns it back
 * into a map. It carries the conversation, the message UId, the read, unread and total counts, and
 * an optional user list. Enum fields cross the map boundary as ordinals, and counts default to 0
 * when absent. A missing conversation type or user list stays null and is then left out of toMap's
 * output, so a map round trip keeps absent keys absent. Each user entry is converted by
 * RCIMIWReadReceiptUser's own map, native and toMap code.
 */
package cn.rongcloud.im.wrapper.readreceipt;

import cn.rongcloud.im.wrapper.constants.RCIMIWConversationType;

import io.rong.imlib.model.ReadReceiptResponseV5;
import io.rong.imlib.model.ReadReceiptUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCIMIWReadReceiptResponseV5 {
    private RCIMIWConversationType conversationType;
    private String targetId;
    private String channelId;
    private String messageUId;
    private List<RCIMIWReadReceiptUser> users;
    private int readCount;
    private int unreadCount;
    private int totalCount;

    public RCIMIWReadReceiptResponseV5() {
    }

    /**
     * Numeric keys accept any Number through intValue, so Integer and Long input both work. A null
     * map leaves every field at its default, and a value of the wrong type under a key throws
     * ClassCastException.
     */
    public RCIMIWReadReceiptResponseV5(Map<String, Object> map) {
        if (map != null) {
            Number type = (Number) map.get("conversationType");
            if (type != null) {
                // The number is an ordinal index into values(), the inverse of toMap's ordinal().
                // For example, 2 picks the third constant, and a number outside the enum's range
                // throws ArrayIndexOutOfBoundsException.
                this.conversationType = RCIMIWConversationType.values()[type.intValue()];
            }
            this.targetId = (String) map.get("targetId");
            this.channelId = (String) map.get("channelId");
            this.messageUId = (String) map.get("messageUId");
            Number readCountNumber = (Number) map.get("readCount");
            this.readCount = readCountNumber != null ? readCountNumber.intValue() : 0;
            Number unreadCountNumber = (Number) map.get("unreadCount");
            this.unreadCount = unreadCountNumber != null ? unreadCountNumber.intValue() : 0;
            Number totalCountNumber = (Number) map.get("totalCount");
            this.totalCount = totalCountNumber != null ? totalCountNumber.intValue() : 0;
            // The cast is unchecked, so elements are only type-checked when each is passed to the
            // user constructor. An empty list yields an empty, non-null users list.
            List<Map<String, Object>> listMaps = (List<Map<String, Object>>) map.get("users");
            if (listMaps != null) {
                this.users = new ArrayList<RCIMIWReadReceiptUser>();
                for (Map userMap : listMaps) {
                    this.users.add(new RCIMIWReadReceiptUser(userMap));
                }
            }
        }
    }

    /**
     * Protected, so only this package or subclasses build it from the native type.
     */
    protected RCIMIWReadReceiptResponseV5(ReadReceiptResponseV5 response) {
        if (response != null) {
            // Without an identifier, conversation type, target and channel stay null, while the
            // message UId, counts and users are still copied.
            if (response.getIdentifier() != null) {
                // Indexes values() by the native type's getValue(), so this works only while that
                // numbering matches this enum's declaration order.
                this.conversationType =
                        RCIMIWConversationType.values()[response.getIdentifier().getType().getValue()];
                this.targetId = response.getIdentifier().getTargetId();
                this.channelId = response.getIdentifier().getChannelId();
            }
            this.messageUId = response.getMessageUId();
            this.readCount = response.getReadCount();
            this.unreadCount = response.getUnreadCount();
            this.totalCount = response.getTotalCount();
            // A null native user list leaves users null rather than empty.
            if (response.getUsers() != null) {
                this.users = new ArrayList<RCIMIWReadReceiptUser>();
                for (ReadReceiptUser user : response.getUsers()) {
                    this.users.add(new RCIMIWReadReceiptUser(user));
                }
            }
        }
    }

    /**
     * 获取会话类型
     *
     * @return 枚举值:会话类型
     */
    public RCIMIWConversationType getConversationType() {
        return conversationType;
    }

    /**
     * 设置会话类型
     *
     * @param conversationType
     */
    public void setConversationType(RCIMIWConversationType conversationType) {
        this.conversationType = conversationType;
    }

    /**
     * 获取目标id
     *
     * @return 会话 id
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * 设置目标id
     *
     * @param targetId
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 获取频道id
     *
     * @return 频道id
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 设置频道id
     *
     * @param channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 获取消息唯一id
     *
     * @return 消息唯一id
     */
    public String getMessageUId() {
        return messageUId;
    }

    /**
     * 设置消息唯一id
     *
     * @param messageUId
     */
    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    /**
     * 已读/未读消息用户列表
     *
     * @return 已读 \ 未读消息用户列表
     */
    public List<RCIMIWReadReceiptUser> getUsers() {
        return users;
    }

    /**
     * 设置已读\未读消息用户列表
     *
     * @param users
     */
    public void setUsers(List<RCIMIWReadReceiptUser> users) {
        this.users = users;
    }

    /**
     * 获取群已读数量
     *
     * @return 消息已读数量
     */
    public int getReadCount() {
        return readCount;
    }

    /**
     * 设置群已读数量
     *
     * @param readCount
     */
    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * 获取群未读数量
     *
     * @return 群未读数量
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * 设置群未读数量
     *
     * @param unreadCount
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * 获取群消息人数总和
     *
     * @return 群消息人数总和
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 设置群消息人数总和
     *
     * @param totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Builds a new HashMap on each call. targetId, channelId and messageUId are put even when
     * null, while conversationType and users are omitted when null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (conversationType != null) {
            map.put("conversationType", conversationType.ordinal());
        }
        map.put("targetId", this.targetId);
        map.put("channelId", this.channelId);
        map.put("messageUId", this.messageUId);
        map.put("readCount", this.readCount);
        map.put("unreadCount", this.unreadCount);
        map.put("totalCount", this.totalCount);
        if (this.users != null) {
            List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
            for (RCIMIWReadReceiptUser wrapper : this.users) {
                // Each user becomes its own nested map, so the users entry is a list of maps of
                // the shape the map constructor reads back.
                listMap.add(wrapper.toMap());
            }
            map.put("users", listMap);
        }
        return map;
    }
}
