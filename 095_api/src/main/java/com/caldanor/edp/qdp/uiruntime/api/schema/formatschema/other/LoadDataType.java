/*
 * Maps data loading modes to integer codes for JSON, written through getValue and read back
 * through get.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.other;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum LoadDataType {

    All(0),

    Pagination(1),
    Lazy(2);




    private int value;
    LoadDataType(int code){
        this.value=code;
    }

    @JsonValue
    public int getValue(){
        return value;
    }

    @JsonCreator
    public static LoadDataType get(int code){
        switch (code){
            case 1:
                return Pagination;
                case 2:
                    return Lazy;
            // Code 0 shares the default branch, so 0 and any unknown code such as 9 both give All
            // instead of an error.
            case 0:
            default:
                return All;

        }
    }
}
