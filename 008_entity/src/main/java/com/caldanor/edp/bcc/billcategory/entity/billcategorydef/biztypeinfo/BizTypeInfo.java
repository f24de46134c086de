/*
 * Carries the business-type switch, the import mode and the target element;
 * BillCatContentConverter stores it as a nested JSON string.
 */
package com.caldanor.edp.bcc.billcategory.entity.billcategorydef.biztypeinfo;

public class BizTypeInfo {

    private Boolean enableBizType = false;
    private ImportMode importMode;
    private BeElementInfo targetBeElement;

    public Boolean getEnableBizType(){
        return enableBizType;
    }

    public void setEnableBizType(Boolean enableBizType){
        this.enableBizType = enableBizType;
    }
    public ImportMode getImportMode(){
        return importMode;
    }

    public void setImportMode(ImportMode importMode){
        this.importMode = importMode;
    }
    /**
     * Creates an empty BeElementInfo on first read, so callers never get null, even after
     * setTargetBeElement(null).
     */
    public BeElementInfo getTargetBeElement(){
        if(targetBeElement == null){
            targetBeElement = new BeElementInfo();
        }
        return targetBeElement;
    }

    public void setTargetBeElement(BeElementInfo targetBeElement){
        this.targetBeElement = targetBeElement;
    }


}
