/*
 * Gives each friend application state a fixed int code, from 0 for unhandled to 3 for expired, and
 * turns such codes back into constants.
 */
package cn.rongcloud.im.wrapper.friend.constants;

public enum RCIMIWFriendApplicationStatus {
    /**
     * 未处理
     */
    UNHANDLED(0),
    /**
     * 已接收
     */
    ACCEPTED(1),
    /**
     * 已拒绝
     */
    REFUSED(2),
    /**
     * 已过期
     */
    EXPIRED(3);

    private final int value;
    RCIMIWFriendApplicationStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Unknown codes such as 4 or -1 fall back to UNHANDLED, so a bad code reads as a still-pending
     * application.
     */
    public static RCIMIWFriendApplicationStatus valueOf(int value) {
        switch (value) {
            case 0:
                return UNHANDLED;
            case 1:
                return ACCEPTED;
            case 2:
                return REFUSED;
            case 3:
                return EXPIRED;
            default:
                return UNHANDLED;
        }
    }
}
