/*
 * Execute condition that points at a component by id and name. Its condition type is always
 * Component and its node type always "CmpExecuteCondition", because both getters are overridden
 * with fixed results. Jackson reads and writes it through the serializer and deserializer pair
 * named in its annotations.
 */
package com.caldanor.edp.qdp.api.executecondition;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.CmpExecuteConditionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.CmpExecuteConditionSerializer;

/**
 * The Definition Of The Component Execute Condition
 *
 */
@JsonSerialize(using = CmpExecuteConditionSerializer.class)
@JsonDeserialize(using = CmpExecuteConditionDeserializer.class)
public class CmpExecuteCondition extends ExecuteCondition {
    @JsonProperty("ComponentID")
    private String componentId;
    @JsonProperty("ComponentName")
    private String componentName;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String value) {
        this.componentId = value;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public void setComponentName(String value) {
        this.componentName = value;
    }

    /**
     * Ignores the inherited field, so a value stored through setExecuteConditionType is kept but
     * never returned by this getter.
     */
    @Override
    public ExecuteConditionType getExecuteConditionType() {
        return ExecuteConditionType.Component;
    }

    @Override
    public String getNodeType() {
        return "CmpExecuteCondition";
    }

}
