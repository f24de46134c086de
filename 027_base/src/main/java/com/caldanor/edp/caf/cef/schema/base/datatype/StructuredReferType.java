package com.caldanor.edp.caf.cef.schema.base.datatype;

/**
 * Stands for a structured type referred to by id while a structure is read;
 * CommonStructureRefHandler puts the structured type with that id in its place.
 */
public class StructuredReferType extends BaseDataType {
    public static final String KIND = "RefStructuredType";
    private String refId;

    public StructuredReferType() {
        this.setKind(KIND);
    }

    public String getRefId() {
        return this.refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
