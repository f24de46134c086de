/*
 * Marks a function-call node as CONCAT, whose result type is fixed instead of left unspecified.
 * Dedicated Jackson classes handle its JSON form, and the factory's CONCAT generator renders it as
 * SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ConcatFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ConcatFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = ConcatFunctionSerializer.class)
@JsonDeserialize(using = ConcatFunctionDeserializer.class)
public class ConcatFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.CONCAT;
    }

    /**
     * Unlike most function nodes alongside it, this declares a String result, since concatenation
     * yields text whatever its inputs.
     */
    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.String;
    }
    /**
     * Literal node-kind tag; the class provides no setter, so getNodeType returns this value.
     */
    @JsonProperty("NodeType")
    private String nodeType="ConcatFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Returns the CONCAT generator by handing this node to the factory's matching method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getConcatFunctionGenerator(this);
    }
}
