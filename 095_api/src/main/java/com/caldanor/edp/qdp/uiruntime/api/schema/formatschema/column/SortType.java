/*
 * Column sort directions exchanged with Jackson as ints: 0 none, 1 ascending, 2 descending.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SortType {
    None(0),
    Ascending(1),
    Descending(2);

    private int value;

    SortType(int value){
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Unrecognized numbers such as 3 become None, so a bad value turns sorting off rather than
     * throwing.
     */
    @JsonCreator
    public static SortType get(int index) {
        switch (index) {
            case 0:
                return None;
            case 1:
                return Ascending;
            case 2:
                return Descending;
            default:
                return None;
        }
    }
}
