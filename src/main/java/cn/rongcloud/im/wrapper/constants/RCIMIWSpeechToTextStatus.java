package cn.rongcloud.im.wrapper.constants;

/**
 * Speech-to-text status on the Dart side, numbered as the library's SpeechToTextStatus.
 */
public enum RCIMIWSpeechToTextStatus {
    /**
     * These numbers go to the Dart side and come back through fromValue, so changing one changes
     * its meaning on both sides.
     */
    NOT_CONVERTED(0),
    CONVERTING(1),
    SUCCESS(2),
    FAILED(3);

    private final int type;

    RCIMIWSpeechToTextStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Any number without a constant falls back to NOT_CONVERTED.
     */
    public static RCIMIWSpeechToTextStatus fromValue(int value) {
        for (RCIMIWSpeechToTextStatus status : values()) {
            if (status.type == value) {
                return status;
            }
        }
        return NOT_CONVERTED;
    }
}
