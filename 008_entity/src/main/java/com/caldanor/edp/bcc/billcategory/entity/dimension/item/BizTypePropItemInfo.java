/*
 * Business-type dimension item that reuses the entity-property fields and fixes its tag to
 * BusinessType.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.item;

public class BizTypePropItemInfo extends EntityPropertyItemInfo {

    @Override
    public DimensionItemType getItemType() {
        return DimensionItemType.BusinessType;
    }

    @Override
    public void setItemType(DimensionItemType value) {
        // A null value throws a NullPointerException. Matching values are accepted but not stored,
        // because the getter is fixed.
        if (!value.equals(DimensionItemType.BusinessType)) {
            throw new RuntimeException("不允许赋值EntityPropertyItemInfo.InputType");
        }
    }
}
