/*
 * Describes one query parameter of kind ExternalParameter. It adds length, precision, default
 * value, enum values, parent id, a complex-UDT flag, a filter and a source type to the shared
 * QueryParameter fields, and answers Property queries with fixed values. Jackson sends it to
 * ExternalParameterSerializer and ExternalParameterDeserializer instead of building a bean
 * serializer from the @JsonProperty fields. getExtensionMap takes a lazy snapshot of ten fields,
 * and getExtensionKeys and getExtensionValue read from it.
 */
package com.caldanor.edp.qdp.api.parameter;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultPrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExternalParameterDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExternalParameterSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonSerialize(using = ExternalParameterSerializer.class)
@JsonDeserialize(using = ExternalParameterDeserializer.class)
public class ExternalParameter extends QueryParameter {
    /**
     * Both getNodeType and getKind return this constant, so the inherited nodeType field is not
     * used here.
     */
    private String paramNodeType = "ExternalParameter";

    @Override
    public String getNodeType() {
        return paramNodeType;
    }

    @JsonProperty("Length")
    private int length;
    @JsonProperty("Precision")
    private int precision;
    @JsonProperty("DefaultValue")
    private String defaultValue;
    @JsonProperty("ContainEnumValues")
    private List<ParamEnumValue> containEnumValues = new ArrayList<>();
    @JsonProperty("ParentId")
    private String parentId;  //当字段为Udt或TableVariable中的字段时存在父Id
    @JsonProperty("IsComplexUdt")
    private boolean isComplexUdt;
    @JsonProperty("FilterInfo")
    private FilterInfo filterInfo;
    @JsonProperty("SrcType")
    private SrcType srcType = SrcType.Custom;    // 参数来源类型

    private HashMap<String, Object> extensionMap;

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }


    /**
     * Built once, on the first call. Values are copied at that moment, so a later setLength or
     * setParameterType leaves the map stale. length and precision are boxed, so length 50 is
     * stored as Integer 50. Null fields become null entries, so all ten keys are always present.
     */
    public HashMap<String, Object> getExtensionMap() {
        if (extensionMap == null) {
            extensionMap = new HashMap<String, Object>();
            extensionMap.put("parameterType", this.getParameterType());
            extensionMap.put("assembly", this.getAssembly());
            extensionMap.put("className", this.getClassName());
            extensionMap.put("cdtId", this.getCdtId());
            extensionMap.put("cdtName", this.getCdtName());
            extensionMap.put("parameterMode", this.getParameterMode());
            extensionMap.put("paramDescription", this.getParamDescription());
            extensionMap.put("length", this.getLength());
            extensionMap.put("precision", this.getPrecision());
            extensionMap.put("defaultValue", this.getDefaultValue());
        }
        return extensionMap;
    }

    public List<ParamEnumValue> getContainEnumValues() {
        return containEnumValues;
    }

    public void setContainEnumValues(List<ParamEnumValue> containEnumValues) {
        this.containEnumValues = containEnumValues;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int v) {
        length = v;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int v) {
        precision = v;
    }

    public void setDefaultValue(String v) {
        defaultValue = v;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean getIsComplexUdt() {
        return isComplexUdt;
    }

    public void setIsComplexUdt(boolean complexUdt) {
        isComplexUdt = complexUdt;
    }

    public SrcType getSrcType() {
        return srcType;
    }

    public void setSrcType(SrcType srcType) {
        this.srcType = srcType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public DataType getPropertyType() {
        // Returns a new DefaultPrimitiveType on each call, whatever parameterType holds.
        return new DefaultPrimitiveType();
    }

    @Override
    public Boolean isRequired() {
        return false;
    }

    @Override
    public Constraint getConstraint() {
        return null;
    }

    @Override
    public String getKind() {
        return paramNodeType;
    }

    /**
     * Always the ten keys of the map, in HashMap order, as a new list; changing the list does not
     * touch the map.
     */
    @Override
    public List<String> getExtensionKeys() {
        return new ArrayList<>(getExtensionMap().keySet());
    }

    /**
     * Returns null both for an unknown key and for a key whose value is null; otherwise it returns
     * the value's toString. For example, parameterType Decimal gives "Decimal" and length 50 gives
     * "50".
     */
    public String getExtensionValue(String s) {
        if (getExtensionMap().containsKey(s)) {
            Object obj = getExtensionMap().get(s);
            return obj == null ? null : obj.toString();
        } else
            return null;
    }
}
