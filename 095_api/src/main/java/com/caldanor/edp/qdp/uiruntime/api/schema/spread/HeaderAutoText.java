/*
 * Maps row and column header text kinds to the integer codes used in JSON, in both directions.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 行列头文本类型
 */
public enum HeaderAutoText {
    /* 空 */
    blank(0),
    /* 数字 */
    numbers(1),
    /* 英文 */
    letters(2);

    private int value;

    HeaderAutoText(int code) {
        value = code;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Any code other than 1 or 2, such as 0 or 7, falls back to blank rather than failing.
     */
    @JsonCreator
    public static HeaderAutoText get(int index) {
        switch (index) {
            case 1:
                return numbers;

            case 2:
                return letters;

            default:
                return blank;
        }
    }
}
