/*
 * Marks a function-call node as DATEPART with an unspecified return type. Dedicated Jackson
 * classes read and write its JSON form. The generator factory supplies the DATEPART renderer for
 * it through double dispatch.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DatePartFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DatePartFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = DatePartFunctionSerializer.class)
@JsonDeserialize(using = DatePartFunctionDeserializer.class)
public class DatePartFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.DATEPART;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    /**
     * Literal tag naming this node kind. There is no setter, so getNodeType reads back this value.
     */
    @JsonProperty("NodeType")
    private String nodeType="DatePartFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Hands this node to the factory's DATEPART method, so generation picks the renderer by
     * overload instead of by a type test.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getDatePartFunctionGenerator(this);
    }
}
