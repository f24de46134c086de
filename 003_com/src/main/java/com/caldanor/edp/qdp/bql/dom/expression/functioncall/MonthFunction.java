/*
 * Models a MONTH call in the query tree, tagged FunctionType.MONTH with no fixed return type. SQL
 * generation asks the factory for the month generator and passes this node to it.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MonthFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MonthFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * JSON reading and writing for this node use the named custom serializer and deserializer rather
 * than Jackson's default handling.
 */
@JsonSerialize(using = MonthFunctionSerializer.class)
@JsonDeserialize(using = MonthFunctionDeserializer.class)
public class MonthFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.MONTH;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Keeps the node type string, mapped to the JSON key NodeType and handed back by getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "MonthFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMonthFunctionGenerator(this);
    }
}
