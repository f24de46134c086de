/*
 * Maps tree modes to integer codes for JSON, written through getValue and read back through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.other;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TreeInfoType {
    path(0),
    associated(1),
    none(2);


    private int value;
    TreeInfoType(int code){
        this.value=code;
    }

    @JsonValue
    public int getValue(){
        return value;
    }

    @JsonCreator
    public static TreeInfoType get(int code){
        switch (code){
            case 0:
                return path;
            case 1:
                return associated;
            case 2:
                return none;

            // Any code other than 0, 1 or 2 falls back to none, whereas LoadDataType falls back to
            // All.
            default:
                return none;
        }
    }
}
