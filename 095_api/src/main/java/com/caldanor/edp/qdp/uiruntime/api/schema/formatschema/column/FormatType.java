/*
 * Column format kinds serialized as their int value by Jackson and restored through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FormatType {
    Normal(0),
    Number(1),
    DateTime(2),
    Logic(3);

    private int value;
    FormatType(int value){
        this.value = value;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    /**
     * Accepts 0 to 3; any other number, for example 9, yields Normal, the same default Column uses
     * for formatType.
     */
    @JsonCreator
    public static FormatType get(int index) {
        switch (index) {
            case 0:
                return Normal;
            case 1:
                return Number;
            case 2:
                return DateTime;
            case 3:
                return Logic;
            default:
                return Normal;
        }
    }
}
