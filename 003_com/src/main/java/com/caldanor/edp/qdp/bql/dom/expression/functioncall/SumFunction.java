/*
 * Tree node for a sum function call with no declared return type. Jackson uses the named
 * serializer and deserializer for it, and rendering to SQL goes through whatever generator the
 * factory hands back for this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SumFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SumFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SumFunctionSerializer.class)
@JsonDeserialize(using = SumFunctionDeserializer.class)
public class SumFunction extends FunctionCall{

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.SUM;
    }

    /**
     * NotSpecified here: the node itself does not fix the type of a summed value.
     */
    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    @JsonProperty(value = "NodeType")
    private String nodeType = "SumFunction";
    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * Factory lookup happens on each call; nothing is stored on the node.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getSumFunctionGenerator(this);
    }
}
