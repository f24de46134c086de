/*
 * Base for query parameters. It holds the id, code, name, type, assembly, CDT, UDT flag, mode,
 * description and object-type fields that ExternalParameter and InternalParameter share, and maps
 * the Property accessors getId, getCode, getName and getDescription onto them. Subclasses supply
 * getExtensionMap, and the typed getExtensionValue here reads from it, converting through Jackson
 * when the stored value has another type.
 */
package com.caldanor.edp.qdp.api.parameter;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.caf.cef.schema.element.Property;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.HashMap;

public abstract class QueryParameter implements ISerializer, Property {
    /**
     * This class has no setter for the field, and both ExternalParameter and InternalParameter
     * override getNodeType with a constant.
     */
    @JsonProperty("NodeType")
    private String nodeType;
    @JsonProperty("ID")
    private String Id;
    @JsonProperty("ParamCode")
    private String paramCode;
    @JsonProperty("ParamName")
    private String paramName;
    @JsonProperty("ParameterType")
    private QueryParameterType parameterType;
    @JsonProperty("Assembly")
    private String assembly;
    @JsonProperty("ClassName")
    private String className;
    @JsonProperty("CdtID")
    private String cdtId;
    @JsonProperty("CdtName")
    private String cdtName;
    @JsonProperty("IsUdt")
    private boolean isUdt;
    @JsonProperty("ParameterMode")
    private QueryParameterMode parameterMode;
    @JsonProperty("ParamDescription")
    private String paramDescription;
    @JsonProperty("ObjectType")
    private String objectType;

    @Override
    public String getNodeType() {
        return nodeType;
    }

    public void setId(String v) {
        Id = v;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String v) {
        paramCode = v;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String v) {
        paramName = v;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String v) {
        assembly = v;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String v) {
        className = v;
    }

    public QueryParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(QueryParameterType v) {
        parameterType = v;
    }

    public String getCdtId() {
        return cdtId;
    }

    public void setCdtId(String v) {
        cdtId = v;
    }

    public String getCdtName() {
        return cdtName;
    }

    public void setCdtName(String v) {
        cdtName = v;
    }

    public boolean getIsUdt() {
        return isUdt;
    }

    public void setIsUdt(boolean isUdt) {
        this.isUdt = isUdt;
    }

    public QueryParameterMode getParameterMode() {
        return parameterMode;
    }

    public void setParameterMode(QueryParameterMode v) {
        parameterMode = v;
    }

    public String getParamDescription() {
        return paramDescription;
    }

    public void setParamDescription(String v) {
        paramDescription = v;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * 参数id，用于前后端映射
     *
     * @return
     */
    @Override
    public String getId() {
        return Id;
    }

    /**
     * 参数编号
     *
     * @return
     */
    @Override
    public String getCode() {
        // Reads the same field as getParamCode, so the two always agree.
        return paramCode;
    }

    /**
     * 参数名称
     *
     * @return
     */
    @Override
    public String getName() {
        return paramName;
    }

    /**
     * 参数描述
     *
     * @return
     */
    @Override
    public String getDescription() {
        return paramDescription;
    }

    public abstract HashMap<String, Object> getExtensionMap();

    /**
     * A missing key or a null value yields null through type.cast(null), and a value already of
     * the requested type is cast. Anything else goes through convertValue on a new ObjectMapper:
     * for example, an ExternalParameter's Integer 50 under "length", asked for as String, becomes
     * "50". A value Jackson cannot convert raises IllegalArgumentException.
     */
    public <T> T getExtensionValue(String key, Class<T> type) {
        Object value = getExtensionMap().get(key);
        return value == null || type.isInstance(value) ? type.cast(value) : new com.fasterxml.jackson.databind.ObjectMapper().convertValue(value, type);
    }
}
