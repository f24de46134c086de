/*
 * Holds a BETWEEN test over three scalar expressions. For a BETWEEN b AND c the node has
 * firstExpression a, secondExpression b, thirdExpression c and ternaryExpressionType Between; NOT
 * BETWEEN uses the same operands with type NotBetween. Negation is therefore carried by the enum,
 * not by a separate boolean flag as in LikePredicate and InPredicate. All three operands start
 * null, and the type is unset until set.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanTernaryExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanTernaryExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Between三元运算表达式：<查询表达式> 【NOT】Between <查询表达式> and <查询表达式>
 * 表达式:a between b and c
 */
@JsonSerialize(using = BooleanTernaryExpressionSerializer.class)
@JsonDeserialize(using = BooleanTernaryExpressionDeserializer.class)
public class BooleanTernaryExpression extends BooleanExpression {
    /**
     * 第一个表达式
     */
    @JsonProperty("FirstExpression")
    private ScalarExpression firstExpression = null;

    /**
     * The value being tested, a in a BETWEEN b AND c.
     */
    public ScalarExpression getFirstExpression() {
        return firstExpression;
    }

    public void setFirstExpression(ScalarExpression firstExpression) {
        this.firstExpression = firstExpression;
    }

    /**
     * 第二个表达式
     */
    @JsonProperty("SecondExpression")
    private ScalarExpression secondExpression = null;

    /**
     * The bound written right after BETWEEN, b in a BETWEEN b AND c.
     */
    public ScalarExpression getSecondExpression() {
        return secondExpression;
    }

    public void setSecondExpression(ScalarExpression secondExpression) {
        this.secondExpression = secondExpression;
    }

    /**
     * 第三个表达式
     */
    @JsonProperty("ThirdExpression")
    private ScalarExpression thirdExpression = null;

    /**
     * 三元表达式（三元运算符号）
     */
    @JsonProperty("TernaryExpressionType")
    private BooleanTernaryExpressionType ternaryExpressionType;

    /**
     * The bound written after AND, c in a BETWEEN b AND c; null until setThirdExpression is
     * called.
     */
    public ScalarExpression getThirdExpression() {
        return thirdExpression;
    }

    public void setThirdExpression(ScalarExpression thirdExpression) {
        this.thirdExpression = thirdExpression;
    }

    /**
     * Null until set; the only choices are Between and NotBetween.
     */
    public BooleanTernaryExpressionType getTernaryExpressionType() {
        return ternaryExpressionType;
    }

    public void setTernaryExpressionType(BooleanTernaryExpressionType ternaryExpressionType) {
        this.ternaryExpressionType = ternaryExpressionType;
    }

    /**
     * Passes this node to the factory's ternary-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanTernaryExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanTernaryExpression";

    /**
     * Returns the constant "BooleanTernaryExpression".
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
