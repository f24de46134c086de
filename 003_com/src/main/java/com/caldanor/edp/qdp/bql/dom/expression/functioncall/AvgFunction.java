/*
 * Marks a function-call node as the AVG aggregate and leaves its return type unspecified.
 * Dedicated Jackson classes read and write its JSON form. The factory's AVG generator renders it
 * as SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AvgFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AvgFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = AvgFunctionSerializer.class)
@JsonDeserialize(using = AvgFunctionDeserializer.class)
public class AvgFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.AVG;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    /**
     * Literal node-kind tag with no setter; getNodeType returns whatever this field holds.
     */
    @JsonProperty("NodeType")
    private String nodeType="AvgFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Returns the factory's AVG generator for this instance, so callers never branch on the
     * concrete function class.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getAvgFunctionGenerator(this);
    }
}
