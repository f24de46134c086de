/*
 * Models a scalar expression that applies a single-operand operator from UnaryExpressionType to
 * one inner expression. Both fields have no initial value and are mapped to the
 * UnaryExpressionType and Expression keys. Reading and writing go through the annotated custom
 * classes. SQL generation is dispatched to the factory's unary generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UnaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.UnaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = UnaryExpressionSerializer.class)
@JsonDeserialize(using = UnaryExpressionDeserializer.class)
public class UnaryExpression extends ScalarExpression {

    /**
     * Operator kind, one of positive, negative or bitwise not; it is null until assigned.
     */
    @JsonProperty("UnaryExpressionType")
    private UnaryExpressionType unaryExpressionType;//一元运算类型

    /**
     * Operand, which may be any ScalarExpression, such as a column reference or a parenthesised
     * expression.
     */
    @JsonProperty("Expression")
    private ScalarExpression expression;//一元运算参数

    public UnaryExpressionType getUnaryExpressionType() {
        return unaryExpressionType;
    }

    public void setUnaryExpressionType(UnaryExpressionType unaryExpressionType) {
        this.unaryExpressionType = unaryExpressionType;
    }

    public ScalarExpression getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpression expression) {
        this.expression = expression;
    }

    @JsonProperty("NodeType")
    private String nodeType = "UnaryExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes this node to the factory, which returns the generator for unary expressions.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory){
        return generatorFactory.getUnaryExpressionGenerator(this);
    }
}
