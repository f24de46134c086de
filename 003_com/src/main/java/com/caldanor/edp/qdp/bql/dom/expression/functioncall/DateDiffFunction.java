/*
 * Marks a function-call node as DATEDIFF and leaves its return type unspecified. Dedicated Jackson
 * classes handle its JSON form. SQL comes from the DATEDIFF generator the factory returns when
 * handed this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DateDiffFunctionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.DateDiffFunctionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = DateDiffFunctionSerializer.class)
@JsonDeserialize(using = DateDiffFunctionDeserializer.class)
public class DateDiffFunction extends FunctionCall{
    @Override
    public FunctionType getFunctionType() {
        return FunctionType.DATEDIFF;
    }

    @Override
    public FunctionReturnType getReturnType() {
        return FunctionReturnType.NotSpecified;
    }
    /**
     * Passes itself to the factory's DATEDIFF method, so the caller gets the matching renderer
     * without casting or a type switch.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getDateDiffFunctionGenerator(this);
    }
    /**
     * Literal node-kind tag declared after the generator method. It has no setter, and getNodeType
     * returns it unchanged.
     */
    @JsonProperty("NodeType")
    private String nodeType = "DateDiffFunction";
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
