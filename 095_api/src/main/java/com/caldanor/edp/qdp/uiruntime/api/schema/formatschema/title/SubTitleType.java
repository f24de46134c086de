/*
 * Tells whether an extra title line is a subtitle or a footer, exchanged in JSON as the code 0 or
 * 1.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.title;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SubTitleType {
    SubTitle(0),
    Footer(1);
    private int value;
    private SubTitleType(int value){
        this.value = value;
    }
    @JsonValue
    public int getValue(){
        return this.value;
    }
    @JsonCreator
    public static SubTitleType get(int index){
        SubTitleType subTitleType;
        switch (index){
            case 1:
                subTitleType = SubTitleType.Footer;
                break;
            // With no explicit case 0, only 1 maps to Footer; 0 and every other code, such as 7,
            // become SubTitle.
            default:
                subTitleType = SubTitleType.SubTitle;
                break;
        }
        return subTitleType;
    }
}
