/*
 * Models a REPLACE call in the query tree, tagged FunctionType.REPLACE and leaving its return type
 * unspecified. For SQL output it hands itself to the factory's replace generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ReplaceFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.ReplaceFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * JSON conversion of this node goes through the named custom serializer and deserializer, not
 * Jackson's default bean mapping.
 */
@JsonSerialize(using = ReplaceFunctionSerializer.class)
@JsonDeserialize(using = ReplaceFunctionDeserializer.class)
public class ReplaceFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.REPLACE;
    }

    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Holds the node type string, which Jackson maps to the key NodeType and getNodeType returns.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "ReplaceFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getReplaceFunctionGenerator(this);
    }
}
