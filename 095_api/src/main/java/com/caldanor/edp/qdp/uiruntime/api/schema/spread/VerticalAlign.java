/*
 * Lists vertical alignments, each tied to an int code 0, 1 or 2 that Jackson uses as the JSON
 * form.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.spread;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 垂直对齐方向
 */
public enum VerticalAlign {
    //上
    top(0),
    //中
    center(1),
    //下
    bottom(2);
    private int value;

    VerticalAlign(int value) {
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static VerticalAlign get(int index) {
        // Unmatched codes, such as 5, fall back to top instead of failing.
        switch (index) {
            case 0:
                return top;
            case 1:
                return center;
            case 2:
                return bottom;
        }
        return top;
    }
}
