/*
 * Tests one scalar expression for null, with a flag that turns IS NULL into IS NOT NULL. For a IS
 * NOT NULL the node holds expression a and isNot true. For a IS NULL, isNot stays false, which is
 * the default for a boolean field. getNodeGenerator dispatches to the factory's null-test method.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanIsNullExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanIsNullExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * a is [Not] null 表达式（空比较表达式）
 * Null比较表达式：<bool_primary> IS [NOT]NULL
 */
@JsonSerialize(using = BooleanIsNullExpressionSerializer.class)
@JsonDeserialize(using = BooleanIsNullExpressionDeserializer.class)
public class BooleanIsNullExpression extends BooleanExpression {
    /**
     * 是否是非空表达式
     */
    @JsonProperty("IsNot")
    private boolean isNot;

    /**
     * Accessor for the negation flag. It is named isNot rather than getIsNot, and setNot is its
     * setter.
     */
    public boolean isNot() {
        return isNot;
    }

    public void setNot(boolean not) {
        isNot = not;
    }

    /**
     * 表达式
     */
    @JsonProperty("Expression")
    private ScalarExpression expression = null;

    /**
     * Null until setExpression is called.
     */
    public ScalarExpression getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpression expression) {
        this.expression = expression;
    }

    /**
     * Hands this node to the factory's is-null method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanIsNullExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanIsNullExpression";

    /**
     * Returns the fixed "BooleanIsNullExpression" label.
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
