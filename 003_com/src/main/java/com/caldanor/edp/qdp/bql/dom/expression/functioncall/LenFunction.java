/*
 * Models a LEN call in the query tree, tagged FunctionType.LEN. It is the only function here so
 * far that declares an integer result. SQL generation goes to the factory's length generator,
 * which receives this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.LenFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.LenFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson uses the named custom serializer and deserializer for this node rather than its default
 * field mapping.
 */
@JsonSerialize(using = LenFunctionSerializer.class)
@JsonDeserialize(using = LenFunctionDeserializer.class)
public class LenFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.LEN;
    }
    /**
     * Declares an Int result instead of NotSpecified.
     */
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.Int;
    }

    /**
     * Node type string, mapped to the JSON key NodeType and returned by getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "LenFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getLenFunctionGenerator(this);
    }
}
