/*
 * Tells an enum field apart from an enum UDT, using codes 0 and 1; get maps a code back to a
 * constant.
 */
package com.caldanor.edp.qdp.api.queryentity;

public enum EnumType {
    /**
     * 枚举字段
     */
    EnumFiled(0),

    /**
     * 枚举Udt
     */
    EnumUdt(1);

    private int index;

    EnumType(int value) {
        index = value;
    }

    /**
     * This is private, so callers outside this enum cannot read the code; only get converts, and
     * only in the other direction.
     */
    private int getValue() {
        return index;
    }

    public static EnumType get(int value) {
        EnumType result;
        switch (value) {
            case 0:
                result = EnumFiled;
                break;
            case 1:
                result = EnumUdt;
                break;
            // Any other code falls back to EnumFiled.
            default:
                result = EnumFiled;
                break;
        }

        return result;
    }
}
