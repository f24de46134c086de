/*
 * Models a MIN call in the query tree, tagged FunctionType.MIN and leaving its return type
 * unspecified. It can carry the OVER clause inherited from its base. SQL generation passes this
 * node to the factory's min generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MinFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.MinFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Jackson reads and writes this node through the named custom serializer and deserializer instead
 * of default bean mapping.
 */
@JsonSerialize(using = MinFunctionSerializer.class)
@JsonDeserialize(using = MinFunctionDeserializer.class)
public class MinFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.MIN;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Node type string, exposed under the JSON key NodeType and returned by getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "MinFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMinFunctionGenerator(this);
    }
}
