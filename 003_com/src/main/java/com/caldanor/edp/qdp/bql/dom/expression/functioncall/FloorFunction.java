/*
 * Models a FLOOR call in the query tree, tagged FunctionType.FLOOR and leaving its return type
 * unspecified. SQL generation is delegated to the factory's floor generator, which receives this
 * node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.FloorFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.FloorFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * JSON conversion of this node is routed through the named custom serializer and deserializer
 * rather than Jackson's default field mapping.
 */
@JsonSerialize(using = FloorFunctionSerializer.class)
@JsonDeserialize(using = FloorFunctionDeserializer.class)
public class FloorFunction extends FunctionCall {
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FLOOR;
    }
    @Override
    public FunctionReturnType getReturnType(){
        return FunctionReturnType.NotSpecified;
    }

    /**
     * Holds the node type string, tied to the JSON key NodeType and returned by getNodeType.
     */
    @JsonProperty(value ="NodeType" )
    private String nodeType = "FloorFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getFloorFunctionGenerator(this);
    }
}
