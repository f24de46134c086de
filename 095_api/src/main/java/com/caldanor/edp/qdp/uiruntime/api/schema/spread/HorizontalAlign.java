/*
 * Maps horizontal cell alignment to integer codes 0 to 3; getValue writes the code to JSON and get
 * reads it back.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 水平方向对齐枚举
 */
public enum HorizontalAlign {
    /**
     * 左对齐
     */
    left(0),
    /**
     * 居中
     */
    center(1),
    /**
     * 右对齐
     */
    right(2),
    /**
     * 常规
     */
    general(3);

    private int value;

    HorizontalAlign(int code) {
        value = code;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Unknown codes, e.g. -1 or 4, become left instead of throwing, so bad input quietly aligns
     * left.
     */
    @JsonCreator
    public static HorizontalAlign get(int index) {
        switch (index) {
            case 1:
                return center;

            case 2:
                return right;

            case 3:
                return general;
            default:
                return left;
        }
    }
}
