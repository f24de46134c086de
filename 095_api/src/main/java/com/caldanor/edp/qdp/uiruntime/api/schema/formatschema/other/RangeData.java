/*
 * Holds a selection type code and its range value as a plain bean; fields start at 0 and null
 * until set, and neither is validated.
 */
package com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.other;

import lombok.Data;

@Data
public class RangeData {

    private int selectType;
    private String rangeValue;

    public int getSelectType() {
        return selectType;
    }

    public String getRangeValue(){

        return rangeValue;
    }


    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setRangeValue(String rangeValue) {
        this.rangeValue = rangeValue;
    }
}
