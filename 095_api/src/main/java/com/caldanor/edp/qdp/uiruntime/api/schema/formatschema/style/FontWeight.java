/*
 * Bold-or-normal flag, serialized to JSON as its integer code 0 or 1 and read back through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FontWeight {
    normal(0),
    bold(1);
    private int value;
    private FontWeight(int value){
        this.value = value;
    }
    @JsonValue
    public int getValue(){
        return this.value;
    }
    @JsonCreator
    public static FontWeight get(int value){
        FontWeight fontWeight;
        switch (value){
            case 1:
                fontWeight = FontWeight.bold;
                break;
            // Only 1 yields bold; 0 and any other integer, such as -1, deserialize as normal.
            case 0:
            default:
                fontWeight = FontWeight.normal;
                break;
        }
        return fontWeight;
    }
}
