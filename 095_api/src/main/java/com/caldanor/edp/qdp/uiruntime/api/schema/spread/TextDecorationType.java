/*
 * Lists text decoration styles, each tied to an int code from 0 to 3 that Jackson writes and reads
 * in place of the constant name.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 文本装饰类型
 */
public enum TextDecorationType {
    //无装饰
    None(0),
    //下边线
    Underline(1),
    //中间线
    LineThrough(2),
    //上边线
    Overline(3);
    private int value;

    TextDecorationType(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static TextDecorationType get(int value) {
        // Any code outside 0 to 3, such as -1 or 4, yields None instead of an error.
        switch (value) {
            case 0:
                return None;
            case 1:
                return Underline;
            case 2:
                return LineThrough;
            case 3:
                return Overline;
        }
        return None;
    }
}
