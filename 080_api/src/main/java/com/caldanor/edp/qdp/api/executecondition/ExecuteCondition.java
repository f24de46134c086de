/*
 * Base execute condition holding a condition type, an optional custom action and an expression
 * string, each behind a getter and setter and mapped to a JSON name. The node type starts as
 * "ExecuteCondition" and has no setter. Subclasses override getNodeType and
 * getExecuteConditionType to return fixed values instead of setting these fields. Serialization
 * goes through the serializer pair named in the annotations, which each subclass replaces with its
 * own.
 */
package com.caldanor.edp.qdp.api.executecondition;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.action.ExecuteAction;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExecuteConditionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExecuteConditionSerializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

/**
 * The Definition Of The Execute Condition
 *
 */
@JsonSerialize(using = ExecuteConditionSerializer.class)
@JsonDeserialize(using = ExecuteConditionDeserializer.class)
public class ExecuteCondition implements ISerializer {

    /**
     * Stays at this default because nothing here assigns it; getNodeType is the ISerializer member
     * that reports it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "ExecuteCondition";

    @Override
    public String getNodeType(){
        return nodeType;
    }

    /**
     * The Type Of The Execute Condition
     */
    @JsonProperty("ExecuteConditionType")
    private ExecuteConditionType executeConditionType;

    public ExecuteConditionType getExecuteConditionType() {
        return executeConditionType;
    }

    public void setExecuteConditionType(ExecuteConditionType value) {
        this.executeConditionType = value;
    }

    /**
     * The JSON name "CustomAction" differs from the field and accessor names, so renaming one side
     * must keep this annotation in step.
     */
    @JsonProperty("CustomAction")
    private ExecuteAction executeAction;

    public ExecuteAction getExecuteAction() {
        return executeAction;
    }

    public void setExecuteAction(ExecuteAction value) {
        this.executeAction = value;
    }

    @JsonProperty("Express")
    private String express;

    public String getExpress() {
        return express;
    }

    public void setExpress(String value) {
        this.express = value;
    }
}
