package com.caldanor.edp.das.commonmodel.entity.object;

/**
 * How an object's ID column is filled: the element that holds the ID and the generating type.
 */
public class GspColumnGenerate {
    private String elementID;
    private String generateType;

    public String getElementID() {
        return elementID;
    }

    public void setElementID(String elementID) {
        this.elementID = elementID;
    }

    public String getGenerateType() {
        return generateType;
    }

    public void setGenerateType(String generateType) {
        this.generateType = generateType;
    }
}
