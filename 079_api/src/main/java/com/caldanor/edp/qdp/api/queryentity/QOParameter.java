/*
 * Describes one query object parameter: its code, data type, object kind, parent code, UDT flag
 * and UDT type. Fields can be set through typed setters or by name through setValues, and
 * @JsonProperty fixes each JSON key.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

public class QOParameter {
    /**
     * The five-argument form sets udtType to UdtType.None; use the six-argument form to give a
     * different one.
     */
    public QOParameter(String paramName, ParamType dotType, ObjectType objType, String parentDotName, boolean isUdt) {
        this.code = paramName;
        this.paramType = dotType;
        this.objectType = objType;
        this.parentCode = parentDotName;
        this.isUdt = isUdt;
        this.udtType = UdtType.None;
    }

    public QOParameter(String paramName, ParamType dotType, ObjectType objType, String parentDotName, boolean isUdt, UdtType udtType) {
        this.code = paramName;
        this.paramType = dotType;
        this.objectType = objType;
        this.parentCode = parentDotName;
        this.isUdt = isUdt;
        this.udtType = udtType;
    }

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    // 类型
    @JsonProperty("paramType")
    private ParamType paramType;

    public ParamType getParamType() {
        return paramType;
    }

    // 类型
    @JsonProperty("objectType")
    private ObjectType objectType;

    public ObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    public void setParamType(ParamType paramType) {
        this.paramType = paramType;
    }


    // 关联的DOT
    @JsonProperty("parentCode")
    private String parentCode;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }


    @JsonProperty("isUdt")
    private boolean isUdt;


    @JsonIgnore
    public boolean isUdt() {
        return isUdt;
    }

    public void setUdt(boolean udt) {
        isUdt = udt;
    }


    @JsonProperty("udtType")
    private UdtType udtType;


    public UdtType getUdtType() {
        return udtType;
    }

    public void setUdtType(UdtType udtType) {
        this.udtType = udtType;
    }


    /**
     * Sets the one field named by its exact JSON key and casts val to that field's type, so a
     * mismatched value throws ClassCastException; for example, setValues("code", "qty") sets code
     * to "qty".
     */
    public void setValues(String propName, Object val) {

        // Switching on a null propName throws NullPointerException before any case is tried.
        switch (propName) {
            case "code":
                code = (String) val;
                break;
            case "paramType":
                paramType = (ParamType) val;
                break;
            case "objectType":
                objectType = (ObjectType) val;
                break;
            case "parentCode":
                parentCode = (String) val;
                break;
            case "isUdt":
                // This is an unboxing cast, so a null val for isUdt throws NullPointerException
                // instead of storing false.
                isUdt = (boolean) val;
                break;
            case "udtType":
                udtType = (UdtType) val;
                break;
            default:
                // Any other name, including a differently cased one such as "Code", throws
                // CAFRuntimeException with the name as the message parameter.
                String[] messageParams = new String[]{propName};

                throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.propName, messageParams, null);
        }
    }
}
