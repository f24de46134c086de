/*
 * Tree node for a right function call that returns a string. Jackson reads and writes it through
 * its own serializer and deserializer pair, and its SQL comes from the generator the factory
 * returns for this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RightFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RightFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = RightFunctionSerializer.class)
@JsonDeserialize(using = RightFunctionDeserializer.class)
public class RightFunction extends FunctionCall{

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.RIGHT;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.String;
    }
    /**
     * Starts as the class name and is exposed under the JSON property NodeType; getNodeType
     * returns whatever this field holds.
     */
    @JsonProperty(value = "NodeType")
    private String nodeType = "RightFunction";
    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * The factory, not this node, decides which generator renders it.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getRightFunctionGenerator(this);
    }
}
