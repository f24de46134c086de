/*
 * Models a GETDATE call in the query tree, tagged FunctionType.GETDATE with no fixed return type.
 * SQL generation asks the factory for the get-date generator and passes this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.GetDateFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.GetDateFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson converts this node to and from JSON with the named custom serializer and deserializer
 * instead of its default bean handling.
 */
@JsonSerialize(using = GetDateFunctionSerializer.class)
@JsonDeserialize(using = GetDateFunctionDeserializer.class)
public class GetDateFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.GETDATE;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Keeps the node type string, exposed to Jackson under the key NodeType and handed back by
     * getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "GetDateFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getGetDateFunctionGenerator(this);
    }
}
