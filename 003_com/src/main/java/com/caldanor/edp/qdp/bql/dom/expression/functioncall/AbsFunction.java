/*
 * Marks a function-call node as ABS and leaves its return type unspecified. Dedicated Jackson
 * classes handle its JSON form. SQL comes from the ABS generator that the factory returns when
 * handed this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AbsFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.AbsFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = AbsFunctionSerializer.class)
@JsonDeserialize(using = AbsFunctionDeserializer.class)
public class AbsFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.ABS;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    /**
     * Fixed tag naming this node kind. The class has no setter for it, and getNodeType simply
     * reads it back.
     */
    @JsonProperty("NodeType")
    private String nodeType="AbsFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch: the node calls the factory's ABS-specific method, so callers can ask any
     * node for its generator uniformly.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getAbsFunctionGenerator(this);
    }
}
