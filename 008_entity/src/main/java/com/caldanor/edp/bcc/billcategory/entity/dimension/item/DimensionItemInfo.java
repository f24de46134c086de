/*
 * Base dimension item: a type tag plus a string value. Subclasses fix the tag, and
 * DimensionItemInfoConverter reads it to choose the class.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.item;

public class DimensionItemInfo {

    private DimensionItemType itemType;
    private String itemValue;

    /**
     * A no-argument constructor lets JSON reading build this type directly for ContextVariable and
     * Custom items.
     */
    public DimensionItemInfo() {
    }

    public DimensionItemType getItemType() {
        return itemType;
    }

    public void setItemType(DimensionItemType itemType) {
        this.itemType = itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
