/*
 * Models a NEWID call in the query tree, tagged FunctionType.NEWID and declaring a String result.
 * SQL generation passes this node to the factory's new-id generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.NewIDFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.NewIDFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson converts this node with the named custom serializer and deserializer instead of its
 * default field mapping.
 */
@JsonSerialize(using = NewIDFunctionSerializer.class)
@JsonDeserialize(using = NewIDFunctionDeserializer.class)
public class NewIDFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.NEWID;
    }
    /**
     * Declares a String result rather than leaving the type NotSpecified.
     */
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.String;
    }

    /**
     * Holds the node type string, named NodeType for Jackson and returned by getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "NewIDFunction";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getNewIDFunctionGenerator(this);
    }
}
