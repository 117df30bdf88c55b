/*
 * Has a single direction constant, BOTH, whose code is 2.
 */
package cn.rongcloud.im.wrapper.friend.constants;

public enum RCIMIWFriendType {
    BOTH(2);

    private final int value;
    RCIMIWFriendType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Indexes values() by position, not by the stored code, so with one constant 0 and the
     * out-of-range 2 both give BOTH.
     */
    public static RCIMIWFriendType valueOf(int value) {
        RCIMIWFriendType[] types = RCIMIWFriendType.values();
        if(value < 0 || value >= types.length) {
            return BOTH;
        }
        return types[value];
    }
}
