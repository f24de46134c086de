/*
 * Plain bean holding one field's label id, name and path. Each value is set and read unchecked
 * through its getter and setter, and all three stay null until set.
 */
package com.caldanor.edp.bef.auditconfig.entity.info;

/**
 * One audited BE field.
 */
public class BeFieldInfo {
    /**
     * 字段标签
     */
    private String fieldLabelId;

    /**
     * 字段名称
     */
    private String fieldName;

    /**
     * 字段路径
     */
    private String fieldPath;

    public String getFieldLabelId() {
        return fieldLabelId;
    }

    public void setFieldLabelId(String fieldLabelId) {
        this.fieldLabelId = fieldLabelId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    public void setFieldPath(String fieldPath) {
        this.fieldPath = fieldPath;
    }
}
