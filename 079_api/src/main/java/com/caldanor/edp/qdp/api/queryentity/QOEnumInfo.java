/*
 * JSON-annotated descriptor of one enum entry on a query object: its code, its label id, whether
 * it is an enum field or an enum UDT, and that field's or UDT's id, all settable after
 * construction.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QOEnumInfo {
    /**
     * The parameter named EnumType hides the type name inside this body, so the assignment stores
     * the argument; paramName becomes code.
     */
    public QOEnumInfo(String paramName, String labelID, EnumType EnumType, String udtID) {
        this.code = paramName;
        this.labelID = labelID;
        this.enumType = EnumType;
        this.udtID = udtID;
    }

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // 'udt'或'枚举字段'的Id
    @JsonProperty("udtID")
    private String udtID;

    public String getUdtID() {
        return udtID;
    }

    public void setUdtID(String udtID) {
        this.udtID = udtID;
    }

    // 类型
    @JsonProperty("enumType")
    private com.caldanor.edp.qdp.api.queryentity.EnumType enumType;

    public EnumType getEnumType() {
        return enumType;
    }

    public void setEnumType(EnumType enumType) {
        this.enumType = enumType;
    }

    @JsonProperty("labelID")
    private String labelID;

    public String getLabelID() {
        return labelID;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }
}
