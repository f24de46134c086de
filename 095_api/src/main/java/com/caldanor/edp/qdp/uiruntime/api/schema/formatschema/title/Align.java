/*
 * Horizontal alignment held as an integer code, 0 left, 1 center and 2 right, which is the value
 * Jackson writes and reads.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Align {
    Left(0),
    Center(1),
    Right(2);
    private int value;
    private Align(int value){
        this.value = value;
    }
    @JsonValue
    public int getValue(){
        return this.value;
    }
    @JsonCreator
    public static Align get(int value){
        Align align;
        switch (value){
            case 1:
                align = Align.Center;
                break;
            case 2:
                align = Align.Right;
                break;
            // Unknown codes such as 3 resolve to Left, the same default TitleOption uses for the
            // security title.
            case 0:
            default:
                align = Align.Left;
                break;
        }
        return align;
    }
}
