package cn.rongcloud.im.wrapper.userprofile;

/** User profile visibility scope */
public enum RCIMIWUserProfileVisibility {
    /** Not set */
    NOT_SET(0),

    /** Visible only to myself */
    INVISIBLE(1),

    /** Visible to everyone */
    EVERYONE(2),

    /** Visible to friends, including myself */
    FRIEND_VISIBLE(3);

    /**
     * This is the int exchanged across the wrapper, as returned by
     * convertFromNativeUserProfileVisibilityToInt.
     */
    private final int value;

    RCIMIWUserProfileVisibility(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values outside 0..3 fall back to NOT_SET, for example 7 gives NOT_SET.
     */
    public static RCIMIWUserProfileVisibility valueOf(int value) {
        switch (value) {
            case 0:
                return NOT_SET;
            case 1:
                return INVISIBLE;
            case 2:
                return EVERYONE;
            case 3:
                return FRIEND_VISIBLE;
            default:
                return NOT_SET;
        }
    }
}
