/*
 * Describes on which side a friend link exists: neither, mine, the other user's, or both. Each
 * side has a fixed int code from 0 to 3.
 */
package cn.rongcloud.im.wrapper.friend.constants;

public enum RCIMIWFriendRelationType {
    /**
     * 不存在于好友列表
     */
    NONE(0),
    /**
     * 存在于我的好友列表
     */
    IN_MY_FRIEND_LIST(1),
    /**
     * 存在于对方的好友列表
     */
    IN_OTHER_FRIEND_LIST(2),
    /**
     * 同时存在于双方的好友列表
     */
    IN_BOTH_FRIEND_LIST(3);

    private final int value;
    RCIMIWFriendRelationType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Code 3 means both lists, not a bit mask of 1 and 2. Unknown codes such as 5 give NONE.
     */
    public static RCIMIWFriendRelationType valueOf(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return IN_MY_FRIEND_LIST;
            case 2:
                return IN_OTHER_FRIEND_LIST;
            case 3:
                return IN_BOTH_FRIEND_LIST;
            default:
                return NONE;
        }
    }
}
