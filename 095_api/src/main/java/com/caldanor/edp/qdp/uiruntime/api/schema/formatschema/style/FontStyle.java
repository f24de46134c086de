/*
 * Italic-or-normal flag, serialized to JSON as its integer code 0 or 1 and read back through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FontStyle {
    normal(0),
    italic(1);
    private int value;
    private FontStyle(int value){
        this.value = value;
    }
    @JsonValue
    public int getValue(){
        return this.value;
    }
    @JsonCreator
    public static FontStyle get(int value){
        FontStyle fontStyle;
        switch (value){
            case 1:
                fontStyle = FontStyle.italic;
                break;
            // Only 1 yields italic; 0 and every other integer, such as 2, deserialize as normal.
            case 0:
            default:
                fontStyle = FontStyle.normal;
                break;
        }
        return fontStyle;
    }
}
