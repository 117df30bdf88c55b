/*
 * Maps each friend-add permission to a fixed int code through getValue and back through
 * valueOf(int).
 */
package cn.rongcloud.im.wrapper.friend.constants;

public enum RCIMIWFriendAllowType {
    /**
     * 未设置
     */
    NOT_SET(0),
    FREE(1),
    NEED_VERIFY(2),
    NO_ONE_ALLOWED(3);

    private final int value;
    RCIMIWFriendAllowType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Any code outside 0 to 3, for example 7 or -1, yields NOT_SET rather than throwing.
     */
    public static RCIMIWFriendAllowType valueOf(int value) {
        switch (value) {
            case 0:
                return NOT_SET;
            case 1:
                return FREE;
            case 2:
                return NEED_VERIFY;
            case 3:
                return NO_ONE_ALLOWED;
            default:
                return NOT_SET;
        }
    }
}
