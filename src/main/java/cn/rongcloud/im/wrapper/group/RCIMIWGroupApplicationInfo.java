/*
 * Holds one group join request or invitation: the group, who is joining, who invited, who
 * approved, its status, direction and type, when it was handled and why. Fields are filled through
 * plain setters in any order and are all optional. toMap flattens the record into a string-keyed
 * map, turning nested member records into maps through their own toMap and enums into ints. The
 * map is built fresh on each call, so later setter calls do not change a map already returned.
 */
package cn.rongcloud.im.wrapper.group;

import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupApplicationDirection;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupApplicationStatus;
import cn.rongcloud.im.wrapper.group.constants.RCIMIWGroupApplicationType;

import java.util.HashMap;
import java.util.Map;

public class RCIMIWGroupApplicationInfo {
    /**
     * 群组 id
     */
    private String groupId;

    /**
     * 申请或邀请入群成员的信息
     */
    private RCIMIWGroupMemberInfo joinMemberInfo;

    /**
     * 邀请人信息
     */
    private RCIMIWGroupMemberInfo inviterInfo;

    /**
     * 审批人信息
     */
    private RCIMIWGroupMemberInfo operatorInfo;

    /**
     * 申请状态
     */
    private RCIMIWGroupApplicationStatus status;

    /**
     * 入群方向
     */
    private RCIMIWGroupApplicationDirection direction;

    /**
     * 申请类型
     */
    private RCIMIWGroupApplicationType type;

    /**
     * 操作时间
     */
    private long operationTime;

    /**
     * 申请理由
     */
    private String reason;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public RCIMIWGroupMemberInfo getJoinMemberInfo() {
        return joinMemberInfo;
    }

    public void setJoinMemberInfo(RCIMIWGroupMemberInfo joinMemberInfo) {
        this.joinMemberInfo = joinMemberInfo;
    }

    public RCIMIWGroupMemberInfo getInviterInfo() {
        return inviterInfo;
    }

    public void setInviterInfo(RCIMIWGroupMemberInfo inviterInfo) {
        this.inviterInfo = inviterInfo;
    }

    public RCIMIWGroupMemberInfo getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(RCIMIWGroupMemberInfo operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public RCIMIWGroupApplicationStatus getStatus() {
        return status;
    }

    public void setStatus(RCIMIWGroupApplicationStatus status) {
        this.status = status;
    }

    public RCIMIWGroupApplicationDirection getDirection() {
        return direction;
    }

    public void setDirection(RCIMIWGroupApplicationDirection direction) {
        this.direction = direction;
    }

    public RCIMIWGroupApplicationType getType() {
        return type;
    }

    public void setType(RCIMIWGroupApplicationType type) {
        this.type = type;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Builds a new HashMap each call; keys for absent members or enums are left out rather than
     * mapped to null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        // groupId is written even when null; HashMap accepts null values, so the key is present
        // either way.
        data.put("groupId", groupId);
        // Each member record is nested as its own map, and only when set, so a request with no
        // inviter has no inviterInfo key.
        if (joinMemberInfo != null) {
            data.put("joinMemberInfo", joinMemberInfo.toMap());
        }
        if (inviterInfo != null) {
            data.put("inviterInfo", inviterInfo.toMap());
        }
        if (operatorInfo != null) {
            data.put("operatorInfo", operatorInfo.toMap());
        }
        // Enums go out as ordinal(), their declaration position, not any custom code. Reordering
        // the constants therefore changes the ints readers see.
        if (status != null) {
            data.put("status", status.ordinal());
        }
        if (direction != null) {
            data.put("direction", direction.ordinal());
        }
        if (type != null) {
            data.put("type", type.ordinal());
        }
        // operationTime is a primitive, so it is always written and is 0 when never set.
        data.put("operationTime", operationTime);
        // reason, like groupId, is written even when null.
        data.put("reason", reason);
        return data;
    }
}
