/*
 * Classifies a type as None, Simple or Complex, each paired with the int code 0, 1 or 2.
 */
package com.caldanor.edp.qdp.api.queryentity;

/**
 * 元数据类型
 */
public enum UdtType {
    /**
     * 非UDT
     */
            None(0),
    /**
     * 简单值类型
     */
            Simple(1),
    /**
     * 复杂值类型
     */
            Complex(2);

    private int index;

    UdtType(int index) {
        this.index = index;
    }

    private int getValue() {
        return index;
    }

    /**
     * Maps 1 to Simple and 2 to Complex. Every other int, including 0 and negative values, maps to
     * None.
     */
    public static UdtType get(int value) {
        switch (value) {
            case 1:
                return Simple;
            case 2:
                return Complex;
            default:
                return None;
        }
    }
}
