/*
 * Describes one query parameter of kind InternalParameter, with no fields beyond those of
 * QueryParameter. It reports no default value, no constraint and not required. On first use it
 * builds a seven-key extension map, which has no length, precision or defaultValue. Jackson sends
 * it to InternalParameterSerializer and InternalParameterDeserializer.
 */
package com.caldanor.edp.qdp.api.parameter;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultPrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.element.Constraint;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.InternalParameterDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.InternalParameterSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@JsonSerialize(using = InternalParameterSerializer.class)
@JsonDeserialize(using = InternalParameterDeserializer.class)
public class InternalParameter extends QueryParameter {
    /**
     * getNodeType and getKind both return this constant, not the inherited nodeType field.
     */
    private String paramNodeType = "InternalParameter";

    @Override
    public String getNodeType() {
        return paramNodeType;
    }

    private HashMap<String, Object> extensionMap;

    /**
     * Filled once, on the first call; later setter calls on the parameter do not show up in it.
     * Null field values are kept as null entries, so all seven keys are present.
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
        }
        return extensionMap;
    }

    @Override
    public DataType getPropertyType() {
        return new DefaultPrimitiveType(); // 统一String处理
    }

    @Override
    public Boolean isRequired() {
        return false;
    }

    @Override
    public String getDefaultValue() {
        return null;
    }

    @Override
    public Constraint getConstraint() {
        return null;
    }

    @Override
    public String getKind() {
        return paramNodeType;
    }

    @Override
    public List<String> getExtensionKeys() {
        return new ArrayList<>(getExtensionMap().keySet());
    }

    /**
     * Null for an unknown key or a null entry, otherwise the value's toString; for example,
     * parameterMode INOUT gives "INOUT".
     */
    public String getExtensionValue(String s) {
        if (getExtensionMap().containsKey(s)) {
            Object obj = getExtensionMap().get(s);
            return obj == null ? null : obj.toString();
        } else
            return null;
    }
}
