/*
 * Enumerates robot filtering choices, each with a fixed int code that fromValue maps back to its
 * constant.
 */
package io.rong.imlib.model;

public enum FilterRobotType {
    ALL(0),
    EXCLUDE_ROBOT(1),
    EXCLUDE_ONLY(2);

    private final int value;

    FilterRobotType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FilterRobotType fromValue(int value) {
        for (FilterRobotType type : FilterRobotType.values()) {
            if (value == type.getValue()) {
                return type;

            }
        }
        // Any unmatched code, such as 5 or -1, falls back to ALL.
        return ALL;
    }
}
