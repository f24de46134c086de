/*
 * Aggregation kinds that Jackson writes as their int value and reads back through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Aggregation {
    None(0),
    Sum(1),
    Min(2),
    Max(3),
    Count(4),
    Average(5);

    private int value;
    Aggregation(int value){
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Maps an int to its constant; any value outside 0 to 5, such as 7 or -1, falls back to None
     * instead of failing deserialization.
     */
    @JsonCreator
    public static Aggregation get(int index) {
        switch (index) {
            case 0:
                return None;
            case 1:
                return Sum;
            case 2:
                return Min;
            case 3:
                return Max;
            case 4:
                return Count;
            case 5:
                return Average;
            default:
                return None;
        }
    }
}
