/*
 * Represents a cast of one scalar expression to a target data type. It extends ScalarExpression
 * directly instead of FunctionCall, so it reports no function type or return type. It carries the
 * operand and the target type, both null until set. Dedicated Jackson classes handle its JSON
 * form, and the factory's cast generator renders it.
 */
package com.caldanor.edp.qdp.bql.dom.expression.functioncall;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CastCallDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall.CastCallSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = CastCallSerializer.class)
@JsonDeserialize(using = CastCallDeserializer.class)
public class CastCall extends ScalarExpression {
    /**
     * Target type of the conversion, reusing the DataTypeReference type from the createtable
     * package.
     */
    @JsonProperty("DataType")
    private DataTypeReference dataType=null;

    public DataTypeReference getDataType() {
        return dataType;
    }

    public  void setDataType(DataTypeReference dataType){
        this.dataType=dataType;
    }
    /**
     * The one expression being converted. It is null until the setter supplies it.
     */
    @JsonProperty("Parameter")
    private ScalarExpression parameter=null;

    public  ScalarExpression getParameter(){
        return this.parameter;
    }

    public void setParameter(ScalarExpression parameter){
        this.parameter=parameter;
    }

    @JsonProperty("NodeType")
    private String nodeType="CastCall";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Hands itself to the factory's cast-specific method to obtain the renderer for this node.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getCastCallGenerator(this);
    }
}
