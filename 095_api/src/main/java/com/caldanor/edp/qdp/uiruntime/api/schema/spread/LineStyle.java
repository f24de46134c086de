/*
 * Lists border line styles with integer codes 0 to 13 that serve as their JSON form: getValue
 * writes the code and get turns a code back into the constant.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 边框线型
 */
public enum LineStyle {
    /**
     * 无
     */
    empty(0),
    /**
     * 细线
     */
    thin(1),
    /**
     * 稍粗实线
     */
    medium(2),
    /**
     * 虚线
     */
    dashed(3),
    /**
     * 点线
     */
    dotted(4),
    /**
     * 粗线
     */
    thick(5),
    /**
     * 双线
     */
    Double(6),
    /**
     * 极细实线
     */
    hair(7),
    /**
     * 稍粗短线
     */
    mediumDashed(8),
    /**
     * 细点划
     */
    dashDot(9),
    /**
     * 稍粗点划
     */
    mediumDashDot(10),
    /**
     * 细点点划
     */
    dashDotDot(11),
    /**
     * 稍粗点点划
     */
    mediumDashDotDot(12),
    /**
     * 倾斜点划
     */
    slantedDashDot(13);

    /**
     * Codes follow declaration order, so value equals ordinal(); a new constant also needs its own
     * case in get.
     */
    private int value;

    LineStyle(int code) {
        value = code;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Lookup is by explicit switch, not by ordinal, so 6 returns Double; any code outside 1 to 13,
     * including 0 and negatives, yields empty.
     */
    @JsonCreator
    public static LineStyle get(int index) {
        switch (index) {
            case 1:
                return thin;
            case 2:
                return medium;
            case 3:
                return dashed;
            case 4:
                return dotted;
            case 5:
                return thick;
            case 6:
                // The constant Double is capitalised, unlike the other lower-case names, though
                // its JSON form is still the code 6.
                return Double;
            case 7:
                return hair;
            case 8:
                return mediumDashed;
            case 9:
                return dashDot;
            case 10:
                return mediumDashDot;
            case 11:
                return dashDotDot;
            case 12:
                return mediumDashDotDot;
            case 13:
                return slantedDashDot;

            default:
                return empty;
        }
    }
}
