/*
 * One extension setting entry pairing an extend type string with an enable state; the state starts
 * as None, so an item whose state was never set still returns a non-null value.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef;

public class BillCatExtendSettingItem {
    private ExtendSettingTypeEnableType enableType = ExtendSettingTypeEnableType.None;
    private String extendType;

    public ExtendSettingTypeEnableType getEnableType() {
        return enableType;
    }

    public void setEnableType(ExtendSettingTypeEnableType enableType) {
        this.enableType = enableType;
    }

    public String getExtendType() {
        return extendType;
    }

    public void setExtendType(String extendType) {
        this.extendType = extendType;
    }
}
