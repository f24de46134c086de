/*
 * Classifies the object kind of a QOParameter as none, enum or association, with codes 0, 1 and 2;
 * get maps a code back.
 */
package com.caldanor.edp.qdp.api.queryentity;

public enum ObjectType {
    /**
     * 无
     */
    None(0),

    /**
     * 枚举
     */
    Enum(1),

    /**
     * 关联
     */
    Association(2);

    private int index;

    ObjectType(int value) {
        index = value;
    }

    private int getValue() {
        return index;
    }

    public static ObjectType get(int value) {
        ObjectType result;
        switch (value) {
            case 0:
                result = None;
                break;
            case 1:
                result = Enum;
                break;
            case 2:
                result = Association;
                break;
            // Unknown codes fall back to None, so get never returns null.
            default:
                result = None;
                break;
        }

        return result;
    }
}
