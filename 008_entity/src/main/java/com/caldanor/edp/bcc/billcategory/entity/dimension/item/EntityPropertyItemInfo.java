/*
 * Entity-property dimension item with a fixed EntityProperty tag. It holds an id, code and name at
 * each of three levels: be, beObject and beElement. The type tag comes from the overridden getter,
 * and the setter only checks its argument, so JSON carrying the matching itemType reads back into
 * this class. BizTypePropItemInfo extends it, keeping these fields and replacing the tag.
 */
package com.caldanor.edp.bcc.billcategory.entity.dimension.item;

public class EntityPropertyItemInfo extends DimensionItemInfo {

    /**
     * Each group of three fields stores the id, code and name for the same level.
     */
    private String beId;
    private String beCode;
    private String beName;
    private String beObjectId;
    private String beObjectCode;
    private String beObjectName;
    private String beElementId;
    private String beElementCode;
    private String beElementName;

    @Override
    public DimensionItemType getItemType() {
        // The inherited field is ignored, so the result is always EntityProperty whatever was
        // passed to the setter.
        return DimensionItemType.EntityProperty;
    }

    public void setItemType(DimensionItemType value) {
        // Any other value throws, and a null value throws a NullPointerException. A matching value
        // is accepted and discarded.
        if (!value.equals(DimensionItemType.EntityProperty)) {
            throw new RuntimeException("不允许赋值EntityPropertyItemInfo.InputType");
        }
    }

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public String getBeCode() {
        return beCode;
    }

    public void setBeCode(String beCode) {
        this.beCode = beCode;
    }

    public String getBeName() {
        return beName;
    }

    public void setBeName(String beName) {
        this.beName = beName;
    }

    public String getBeObjectId() {
        return beObjectId;
    }

    public void setBeObjectId(String beObjectId) {
        this.beObjectId = beObjectId;
    }

    public String getBeObjectCode() {
        return beObjectCode;
    }

    public void setBeObjectCode(String beObjectCode) {
        this.beObjectCode = beObjectCode;
    }

    public String getBeObjectName() {
        return beObjectName;
    }

    public void setBeObjectName(String beObjectName) {
        this.beObjectName = beObjectName;
    }

    public String getBeElementId() {
        return beElementId;
    }

    public void setBeElementId(String beElementId) {
        this.beElementId = beElementId;
    }

    public String getBeElementCode() {
        return beElementCode;
    }

    public void setBeElementCode(String beElementCode) {
        this.beElementCode = beElementCode;
    }

    public String getBeElementName() {
        return beElementName;
    }

    public void setBeElementName(String beElementName) {
        this.beElementName = beElementName;
    }
}
