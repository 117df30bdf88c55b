/*
 * Holds one friend application (the other user's ID, name and portrait, application type and
 * status, friend type, operation time and a remark) and can flatten it into a HashMap keyed by
 * field name. RCIMIWFriendConverter fills instances through the setters. The three enum fields
 * start at SENT, UNHANDLED and BOTH, so a default-constructed object has non-null enums until a
 * setter is given null.
 */
package cn.rongcloud.im.wrapper.friend;

import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationStatus;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendApplicationType;
import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendType;

import java.util.HashMap;
import java.util.Map;

public class RCIMIWFriendApplicationInfo {
    private String userId;
    private String name;
    private String portrait;
    private RCIMIWFriendApplicationType applicationType = RCIMIWFriendApplicationType.SENT;
    private RCIMIWFriendApplicationStatus applicationStatus = RCIMIWFriendApplicationStatus.UNHANDLED;
    private RCIMIWFriendType friendType = RCIMIWFriendType.BOTH;
    private long operationTime;
    private String remark;

    public RCIMIWFriendApplicationInfo() {
    }

    /**
     * Null enum arguments fall back to the same defaults as the field initialisers, so passing
     * null for applicationStatus yields UNHANDLED rather than null. The strings and remark are
     * stored as given, including null.
     */
    public RCIMIWFriendApplicationInfo(
            String userId,
            String name,
            String portrait,
            RCIMIWFriendApplicationType applicationType,
            RCIMIWFriendApplicationStatus applicationStatus,
            RCIMIWFriendType friendType,
            long operationTime,
            String remark) {
        this.userId = userId;
        this.name = name;
        this.portrait = portrait;
        this.applicationType =
                applicationType != null ? applicationType : RCIMIWFriendApplicationType.SENT;
        this.applicationStatus =
                applicationStatus != null
                        ? applicationStatus
                        : RCIMIWFriendApplicationStatus.UNHANDLED;
        this.friendType = friendType != null ? friendType : RCIMIWFriendType.BOTH;
        this.operationTime = operationTime;
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public RCIMIWFriendApplicationType getApplicationType() {
        return applicationType;
    }

    /**
     * Unlike the constructor, the enum setters store null as given, and toMap then writes that as
     * a null entry.
     */
    public void setApplicationType(RCIMIWFriendApplicationType applicationType) {
        this.applicationType = applicationType;
    }

    public RCIMIWFriendApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(RCIMIWFriendApplicationStatus applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public RCIMIWFriendType getFriendType() {
        return friendType;
    }

    public void setFriendType(RCIMIWFriendType friendType) {
        this.friendType = friendType;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Enum fields are written as their ordinal positions, so the constant at index 2 of
     * RCIMIWFriendType becomes the Integer 2. A null enum still gets its key, with a null value,
     * and operationTime is boxed to a Long. For applicationStatus this is the ordinal, whereas
     * RCIMIWFriendConverter.convertFriendApplicationInfoToMap writes getValue() for that key
     * instead.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", name);
        map.put("portrait", portrait);
        map.put("applicationType", applicationType != null ? applicationType.ordinal() : null);
        map.put(
                "applicationStatus",
                applicationStatus != null ? applicationStatus.ordinal() : null);
        map.put("friendType", friendType != null ? friendType.ordinal() : null);
        map.put("operationTime", operationTime);
        map.put("remark", remark);
        return map;
    }
}
