/*
 * Marks a function-call node as COALESCE with an unspecified return type. The result therefore
 * follows whichever argument supplies the value and is not declared here. Dedicated Jackson
 * classes read and write its JSON form, and the factory's COALESCE generator produces its SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CoalesceFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CoalesceFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = CoalesceFunctionSerializer.class)
@JsonDeserialize(using = CoalesceFunctionDeserializer.class)
public class CoalesceFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.COALESCE;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    /**
     * Literal tag identifying this node kind. There is no setter, and getNodeType returns it
     * unchanged.
     */
    @JsonProperty("NodeType")
    private String nodeType="CoalesceFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch: passes this node to the factory's COALESCE method, so callers get the right
     * generator without a type switch.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getCoalesceFunctionGenerator(this);
    }
}
