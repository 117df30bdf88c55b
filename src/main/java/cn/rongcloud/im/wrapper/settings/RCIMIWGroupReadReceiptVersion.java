/*
 * Lists the group read-receipt versions together with the integer each carries across the map
 * boundary. The constants named VERSION_4 and VERSION_5 carry 3 and 4.
 */
package cn.rongcloud.im.wrapper.settings;

public enum RCIMIWGroupReadReceiptVersion {
    UNKNOWN(0),
    VERSION_1(1),
    VERSION_2(2),
    VERSION_4(3),
    VERSION_5(4);

    private final int value;

    RCIMIWGroupReadReceiptVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans all constants in order. A value without a match, such as 5 or -1, returns UNKNOWN
     * instead of throwing.
     */
    public static RCIMIWGroupReadReceiptVersion fromValue(int value) {
        for (RCIMIWGroupReadReceiptVersion version : values()) {
            if (version.value == value) {
                return version;
            }
        }
        return UNKNOWN;
    }
}
