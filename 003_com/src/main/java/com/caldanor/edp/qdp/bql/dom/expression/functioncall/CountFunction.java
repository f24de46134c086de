/*
 * Marks a function-call node as the COUNT aggregate, with a fixed integer return type. Dedicated
 * Jackson classes read and write its JSON form. The generator factory supplies the COUNT renderer
 * when given this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CountFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CountFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = CountFunctionSerializer.class)
@JsonDeserialize(using = CountFunctionDeserializer.class)
public class CountFunction extends FunctionCall{

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.COUNT;
    }

    /**
     * Declares an Int result instead of leaving it unspecified, because a count is a whole number
     * regardless of the argument's type.
     */
    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.Int;
    }
    /**
     * Literal node-kind tag with no setter, read back unchanged by getNodeType.
     */
    @JsonProperty("NodeType")
    private String nodeType="CountFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch into the factory's COUNT method, so callers need no knowledge of the
     * concrete class.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getCountFunctionGenerator(this);
    }
}
