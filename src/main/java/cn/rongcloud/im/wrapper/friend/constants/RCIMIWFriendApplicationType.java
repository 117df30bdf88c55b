/*
 * Marks whether a friend application sits in the sent or received box, with codes starting at 1.
 */
package cn.rongcloud.im.wrapper.friend.constants;

public enum RCIMIWFriendApplicationType {
    /**
     * 发件箱
     */
    SENT(1),
    /**
     * 收件箱
     */
    RECEIVED(2);

    private final int value;

    RCIMIWFriendApplicationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 2 gives RECEIVED; every other code, including 0 and 3, gives SENT.
     */
    public static RCIMIWFriendApplicationType valueOf(int value) {
        switch (value) {
            case 1:
                return SENT;
            case 2:
                return RECEIVED;
            default:
                return SENT;
        }
    }
}
