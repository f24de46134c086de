/*
 * Describes one field of a query node, adding grouping, an aggregate function, assembly and class
 * names and filter info to the common element it extends. It serves as a schema property with
 * fixed answers: a new primitive type, not required, no constraint and no default value. A lazily
 * built extension map snapshots its settings for keyed reads, either as text or converted to a
 * requested type.
 */
package com.caldanor.edp.qdp.api;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultPrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.das.commonmodel.entity.GspCommonElement;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryPropertyDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.QueryPropertySerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonSerialize(using = QueryPropertySerializer.class)
@JsonDeserialize(using = QueryPropertyDeserializer.class)
public class QueryProperty extends GspCommonElement implements ISerializer {
    @JsonProperty("Grouping")
    private boolean grouping;
    @JsonProperty("AggregateFunction")
    private String aggregateFunction;

    @Override
    public String getNodeType() {
        return "QueryProperty";
    }

    public boolean getGrouping() {
        return grouping;
    }

    public void setGrouping(boolean value) {
        grouping = value;
    }

    public String getAggregateFunction() {
        return aggregateFunction;
    }

    public void setAggregateFunction(String value) {
        aggregateFunction = value;
    }

    /**
     * Serialized under "Assembly"; it starts empty rather than null, as className does.
     */
    @JsonProperty("Assembly")
    private String assemly = "";

    public String getAssemly() {
        return assemly;
    }

    public void setAssemly(String value) {
        assemly = value;
    }

    @JsonProperty("ClassName")
    private String className = "";
    @JsonProperty("FilterInfo")
    private FilterInfo filterInfo;
    private HashMap<String, Object> extensionMap;

    public String getClassName() {
        return className;
    }

    public void setClassName(String value) {
        className = value;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    /**
     * Filled once, on the first call, with twelve entries taken from the getters at that moment;
     * setters called afterwards, such as setGrouping or setAggregateFunction, do not update it, so
     * the property should be fully set before the first extension read.
     */
    public HashMap<String, Object> getExtensionMap() {
        if (extensionMap == null) {
            extensionMap = new HashMap<String, Object>();
            extensionMap.put("length", this.getLength());
            extensionMap.put("precision", this.getPrecision());
            // getDefaultValue is overridden below to return null, so this entry is always null and
            // getExtensionValue("defaultValue") returns null.
            extensionMap.put("defaultValue", this.getDefaultValue());
            extensionMap.put("dataType", this.getMDataType());
            extensionMap.put("assembly", this.getAssemly());
            extensionMap.put("className", this.getClassName());
            // The boolean is boxed into the map, so getExtensionValue("grouping", Boolean.class)
            // casts it directly, while the text overload returns "true" or "false".
            extensionMap.put("grouping", this.getGrouping());
            extensionMap.put("aggregateFunction", this.getAggregateFunction());
            extensionMap.put("udtId", this.getUdtID());
            extensionMap.put("udtName", this.getUdtName());
            extensionMap.put("labelId", this.getLabelID());
            extensionMap.put("objectType", this.getObjectType());



        }
        return extensionMap;
    }

    @Override
    public String getId() {
        // The schema ID and the element ID are one value, read from the base class.
        return this.getID();
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public com.caldanor.edp.caf.cef.schema.datatype.DataType getPropertyType() {
        // Each call returns a new primitive type instance, whatever the element's data type.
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
        return "QueryProperty";
    }

    @Override
    public String getDefaultValue() {
        return null;
    }

    public List<String> getExtensionKeys() {
        return new ArrayList<String>(this.getExtensionMap().keySet());
    }

    public <T> T getExtensionValue(String key, Class<T> type) {
        Object value = getExtensionMap().get(key);
        // A null value or one of the requested type is cast; any other is converted by a new
        // Jackson ObjectMapper, which throws if it cannot.
        return value == null || type.isInstance(value) ? type.cast(value) : new com.fasterxml.jackson.databind.ObjectMapper().convertValue(value, type);
    }

    public String getExtensionValue(String key) {
        if (this.getExtensionMap().containsKey(key)) {
            Object obj = this.getExtensionMap().get(key);
            return obj == null ? null : obj.toString();
        }
        return null;
    }
}
