/*
 * Numbers the client platforms from 0 to 6 and looks them up by number.
 */
package cn.rongcloud.im.wrapper.subscribeevent;

public enum RCIMIWPlatform {
    /**
     * 未知
     */
    OTHER (0),

    /**
     * IOS
     */
    IOS (1),

    /**
     * 安卓
     */
    ANDROID (2),

    /**
     * WEB
     */
    WEB (3),

    /**
     * PC
     */
    PC (4),

    /**
     * 小程序
     */
    MINIWEB (5),

    /**
     * 鸿蒙
     */
    HARMONYOS (6);

    private final int value;

    RCIMIWPlatform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String) and scans the constants in order; an unmatched code
     * such as 9 returns OTHER, never null.
     */
    public static RCIMIWPlatform valueOf(int value) {
        for (RCIMIWPlatform platform : RCIMIWPlatform.values()) {
            if (platform.getValue() == value) {
                return platform;
            }
        }
        return OTHER;
    }
}
