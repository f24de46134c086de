/*
 * Carries one filter condition as five properties, each bound by a Jackson annotation to the JSON
 * key of the same name, so it maps to a flat JSON object. The empty constructor lets Jackson
 * create an instance and fill it afterwards, while the full constructor builds one in a single
 * step.
 */
package com.caldanor.edp.qdp.api.datasrc;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DynamicFilterCondition {
    @JsonProperty(value = "fieldName")
    private String fieldName;
    @JsonProperty(value = "value")
    private String value;
    @JsonProperty(value = "isQdpComplexUdt")
    private boolean isQdpComplexUdt;
    @JsonProperty(value = "compareType")
    private String compareType;
    @JsonProperty(value = "valueType")
    private String valueType;

    public DynamicFilterCondition() {
    }

    /**
     * Stores all five values as given, with no null or format checks.
     */
    public DynamicFilterCondition(String fieldName, String value, boolean isQdpComplexUdt, String compareType, String valueType) {
        this.fieldName = fieldName;
        this.value = value;
        this.isQdpComplexUdt = isQdpComplexUdt;
        this.compareType = compareType;
        this.valueType = valueType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getIsQdpComplexUdt() {
        return isQdpComplexUdt;
    }

    public void setIsQdpComplexUdt(boolean qdpComplexUdt) {
        isQdpComplexUdt = qdpComplexUdt;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
