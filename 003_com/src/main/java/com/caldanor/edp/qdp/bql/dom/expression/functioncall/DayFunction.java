/*
 * Models a DAY call in the query tree, tagged FunctionType.DAY with no fixed return type. SQL
 * generation goes through the factory's day generator, which receives this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DayFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DayFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson reads and writes this node through the named custom serializer and deserializer classes
 * instead of its default bean mapping.
 */
@JsonSerialize(using = DayFunctionSerializer.class)
@JsonDeserialize(using = DayFunctionDeserializer.class)
public class DayFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.DAY;
    }

    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Stores the node type string under the JSON key NodeType, and getNodeType returns it.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "DayFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getDayFunctionGenerator(this);
    }

}
