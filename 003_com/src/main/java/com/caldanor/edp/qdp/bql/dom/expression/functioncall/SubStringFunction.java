/*
 * Tree node for a substring function call that declares a string result. Its JSON form goes
 * through the SubString serializer and deserializer classes, and the generator factory, given this
 * node, returns the generator that produces its SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SubStringFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.SubStringFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SubStringFunctionSerializer.class)
@JsonDeserialize(using = SubStringFunctionDeserializer.class)
public class SubStringFunction extends FunctionCall{

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.SUBSTRING;
    }

    /**
     * String is the declared type whatever the arguments are.
     */
    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.String;
    }
    /**
     * Initialized to the class name, published as the JSON property NodeType, and read by
     * getNodeType.
     */
    @JsonProperty(value = "NodeType")
    private String nodeType = "SubStringFunction";
    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getSubStringFunctionGenerator(this);
    }
}
