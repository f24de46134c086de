/*
 * Lists the selectable font faces and gives each a fixed integer code. That code is both what
 * Jackson writes to JSON and what it reads back through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.style;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum FontFamily {
    宋体(0),
    新宋体(1),
    仿宋(2),
    楷体(3),
    黑体(4),
    ARIAL(5),
    ROMAN(6),
    TIMES_NEW_ROMAN(7),
    VERDANA(8),
    Microsoft_YaHei(9);
    private int value;
    private FontFamily(int value){
        this.value = value;
    }
    /**
     * Annotating the getter makes the code, not the constant name, the JSON form, so ARIAL
     * serializes as 5.
     */
    @JsonValue
    public int getValue(){ return this.value;}
    @JsonCreator
    public static FontFamily get(int value){
        FontFamily fontFamily;
        // The switch mirrors the constructor codes one to one; a new constant needs a matching
        // case here, or it deserializes as 宋体.
        switch (value){
            case 1:
                fontFamily = FontFamily.新宋体;
                break;
            case 2:
                fontFamily = FontFamily.仿宋;
                break;
            case 3:
                fontFamily = FontFamily.楷体;
                break;
            case 4:
                fontFamily = FontFamily.黑体;
                break;
            case 5:
                fontFamily = FontFamily.ARIAL;
                break;
            case 6:
                fontFamily = FontFamily.ROMAN;
                break;
            case 7:
                fontFamily = FontFamily.TIMES_NEW_ROMAN;
                break;
            case 8:
                fontFamily = FontFamily.VERDANA;
                break;
            case 9:
                fontFamily = FontFamily.Microsoft_YaHei;
                break;
            // Codes outside 0 to 9, such as -1 or 10, fall back to 宋体 instead of raising an error.
            case 0:
            default:
                fontFamily = FontFamily.宋体;
                break;
        }
        return fontFamily;
    }
}
