/*
 * Execute condition that carries an expression string. It always reports Expression as its
 * condition type and "ExpExecuteCondition" as its node type through fixed overrides, and Jackson
 * handles it with its own serializer pair.
 */
package com.caldanor.edp.qdp.api.executecondition;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExpExecuteConditionDeserializer;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.ExpExecuteConditionSerializer;

/**
 * The Definition Of The Expression Execute Condition
 *
 */
@JsonSerialize(using = ExpExecuteConditionSerializer.class)
@JsonDeserialize(using = ExpExecuteConditionDeserializer.class)
public class ExpExecuteCondition extends ExecuteCondition {

    /**
     * Stored independently of the inherited "Express" field; setting one leaves the other
     * unchanged.
     */
    @JsonProperty("ExpressionString")
    private String expressionString;

    public String getExpressionString() {
        return expressionString;
    }

    public void setExpressionString(String value) {
        this.expressionString = value;
    }

    @Override
    public ExecuteConditionType getExecuteConditionType() {
        return ExecuteConditionType.Expression;
    }

    @Override
    public String getNodeType() {
        return "ExpExecuteCondition";
    }

}
