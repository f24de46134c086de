/*
 * Compares two scalar operands with one operator from BooleanComparisonType, giving a boolean tree
 * node. For a = b the node holds comparisonType Equals, firstExpression a and secondExpression b;
 * for a >= b the type is GreaterThanOrEqualTo. Operands default to null and the operator is unset
 * until set. Unlike BooleanBinaryExpression, the operands here are scalar expressions, not boolean
 * ones.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanComparisonExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanComparisonExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 二元比较表达式
 * 比较表达式：<bool_primary> <comparison_bool_operator> <bool_primary>
 */
@JsonSerialize(using = BooleanComparisonExpressionSerializer.class)
@JsonDeserialize(using = BooleanComparisonExpressionDeserializer.class)
public class BooleanComparisonExpression extends BooleanExpression {
    /**
     * 比较运算符类型
     */
    @JsonProperty("ComparisonType")
    private BooleanComparisonType comparisonType;

    /**
     * Null until set. Besides the relational operators, the enum has two not-equal spellings,
     * brackets and exclamation, plus LeftOuterJoin and RightOuterJoin.
     */
    public BooleanComparisonType getComparisonType() {
        return comparisonType;
    }

    public void setComparisonType(BooleanComparisonType comparisonType) {
        this.comparisonType = comparisonType;
    }

    /**
     * 第一个表达式
     */
    @JsonProperty("FirstExpression")
    private ScalarExpression firstExpression = null;

    public ScalarExpression getFirstExpression() {
        return firstExpression;
    }

    /**
     * Left-hand operand. Order matters for asymmetric operators: GreaterThan with first a and
     * second b means a > b.
     */
    public void setFirstExpression(ScalarExpression firstExpression) {
        this.firstExpression = firstExpression;
    }

    /**
     * 第二个表达式
     */
    @JsonProperty("SecondExpression")
    private ScalarExpression secondExpression = null;

    public ScalarExpression getSecondExpression() {
        return secondExpression;
    }

    public void setSecondExpression(ScalarExpression secondExpression) {
        this.secondExpression = secondExpression;
    }

    /**
     * Passes this node to the factory's comparison-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanComparisonExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanComparisonExpression";

    /**
     * Returns the constant "BooleanComparisonExpression" set at initialization.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
