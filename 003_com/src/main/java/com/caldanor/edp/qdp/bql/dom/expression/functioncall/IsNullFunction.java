/*
 * Models an ISNULL call in the query tree, tagged FunctionType.ISNULL and leaving its return type
 * unspecified. For SQL output it hands itself to the factory's is-null generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.IsNullFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.IsNullFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * JSON reading and writing for this node go through the named custom serializer and deserializer,
 * not Jackson's default mapping.
 */
@JsonSerialize(using = IsNullFunctionSerializer.class)
@JsonDeserialize(using = IsNullFunctionDeserializer.class)
public class IsNullFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.ISNULL;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Holds the node type string, which Jackson names NodeType and getNodeType returns.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "IsNullFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getIsNullFunctionGenerator(this);
    }
}
