/*
 * Matches one scalar expression against a pattern expression, with a flag that turns LIKE into NOT
 * LIKE. For name NOT LIKE 'a%' the node holds firstExpression name, secondExpression the 'a%'
 * literal and notDefined true. Both operands start null, and the flag starts false.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.LikePredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.LikePredicateSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Like表达式格式:<表达式> [NOT] like <表达式>
 */
@JsonSerialize(using = LikePredicateSerializer.class)
@JsonDeserialize(using = LikePredicateDeserializer.class)
public class LikePredicate extends BooleanExpression {
    /**
     * 第一个表达式
     */
    @JsonProperty("FirstExpression")
    private ScalarExpression firstExpression = null;

    /**
     * The value being matched, the left side of LIKE.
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
     * The pattern, the right side of LIKE.
     */
    public ScalarExpression getSecondExpression() {
        return secondExpression;
    }

    public void setSecondExpression(ScalarExpression secondExpression) {
        this.secondExpression = secondExpression;
    }

    /**
     * 是否是否定like
     */
    @JsonProperty("NotDefined")
    private boolean notDefined = false;

    /**
     * Reads the same field as getNotDefined. Both accessors return the one flag, so either may be
     * used.
     */
    public boolean isNotDefined() {
        return notDefined;
    }

    public boolean getNotDefined() {
        return notDefined;
    }

    public void setNotDefined(boolean notDefined) {
        this.notDefined = notDefined;
    }

    /**
     * Passes this node to the factory's like-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getLikePredicateGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "LikePredicate";

    /**
     * Returns the constant "LikePredicate".
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
