/*
 * Tree node for a round function call whose result is declared as a float. Custom Jackson
 * serializer and deserializer classes handle its JSON form, and the generator factory supplies the
 * object that turns it into SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RoundFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.RoundFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = RoundFunctionSerializer.class)
@JsonDeserialize(using = RoundFunctionDeserializer.class)
public class RoundFunction extends FunctionCall{

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.ROUND;
    }

    /**
     * Float is fixed here regardless of the argument types.
     */
    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.Float;
    }
    /**
     * Field tagged with the JSON name NodeType; getNodeType reads it back.
     */
    @JsonProperty(value = "NodeType")
    private String nodeType = "RoundFunction";
    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getRoundFunctionGenerator(this);
    }
}
