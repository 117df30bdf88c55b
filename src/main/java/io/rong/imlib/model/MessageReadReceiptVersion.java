/*
 * Tags read-receipt message structures with a version number that valueOf(int) maps back to a
 * constant, falling back to UNKNOWN.
 */
package io.rong.imlib.model;

/**
 * @exclude
 * 已读回执相关消息结构的版本
 */
public enum MessageReadReceiptVersion {
    /**
     * 未知版本
     */
    UNKNOWN(-1),
    V1(0),
    V2(1),
    V4(3),
    V5(4);

    private int version;

    MessageReadReceiptVersion(int version) {
        this.version = version;
    }

   public int getVersion() {
        return version;
   }

    /**
     * Overloads the compiler-generated valueOf(String). A code with no matching constant, such as
     * 2, returns UNKNOWN.
     */
    public static MessageReadReceiptVersion valueOf(int version) {
        for (MessageReadReceiptVersion readReceiptVersion: values()) {
            if (version == readReceiptVersion.getVersion()) {
                return readReceiptVersion;
            }
        }
        return UNKNOWN;
    }
}
