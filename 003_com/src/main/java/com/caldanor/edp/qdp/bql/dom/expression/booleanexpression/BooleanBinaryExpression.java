/*
 * Represents two boolean subexpressions joined by And or Or as one tree node. Each operand is
 * itself a BooleanExpression, so longer chains are built by nesting. For example, p AND q OR r can
 * be held as an Or node whose first operand is an And node over p and q and whose second operand
 * is r. Both operands start null and the operator is unset until the setters run.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanBinaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanBinaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 二元表达式
 * 格式：<bool_primary> <binary_bool_operator> <bool_primary>
 */
@JsonSerialize(using = BooleanBinaryExpressionSerializer.class)
@JsonDeserialize(using = BooleanBinaryExpressionDeserializer.class)
public class BooleanBinaryExpression extends BooleanExpression {
    /**
     * 二元逻辑运算符号
     */
    @JsonProperty("BinaryExpressionType")
    private BooleanBinaryExpressionType binaryExpressionType;

    /**
     * Null until set; the enum offers only And and Or.
     */
    public BooleanBinaryExpressionType getBinaryExpressionType() {
        return binaryExpressionType;
    }

    public void setBinaryExpressionType(BooleanBinaryExpressionType binaryExpressionType) {
        this.binaryExpressionType = binaryExpressionType;
    }

    /**
     * 第一个bool表达式
     */
    @JsonProperty("FirstExpression")
    private BooleanExpression firstExpression = null;

    public BooleanExpression getFirstExpression() {
        return firstExpression;
    }

    /**
     * Accepts any BooleanExpression, including another binary node, which is how nested chains are
     * formed.
     */
    public void setFirstExpression(BooleanExpression firstExpression) {
        this.firstExpression = firstExpression;
    }

    /**
     * 第二个bool表达式
     */
    @JsonProperty("SecondExpression")
    private BooleanExpression secondExpression = null;

    public BooleanExpression getSecondExpression() {
        return secondExpression;
    }

    public void setSecondExpression(BooleanExpression secondExpression) {
        this.secondExpression = secondExpression;
    }

    /**
     * Passes this node to the factory's binary-expression method, so the generator is picked by
     * the call made rather than by a type check.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanBinaryExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanBinaryExpression";

    /**
     * Always returns "BooleanBinaryExpression", the value the field is initialized with; no setter
     * exists in this class.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
