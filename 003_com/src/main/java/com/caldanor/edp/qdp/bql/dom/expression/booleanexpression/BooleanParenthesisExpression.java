/*
 * Keeps an explicit pair of parentheses around one boolean expression as its own tree node. This
 * way the grouping written in (p OR q) AND r survives as a node rather than being implied only by
 * the shape of the tree. The wrapped expression starts null. getNodeGenerator dispatches to the
 * factory's parenthesis method, and NodeType is fixed to "BooleanParenthesisExpression".
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 布尔括号表达式
 * 格式：（<bool_primary>）
 */
@JsonSerialize(using = BooleanParenthesisExpressionSerializer.class)
@JsonDeserialize(using = BooleanParenthesisExpressionDeserializer.class)
public class BooleanParenthesisExpression extends BooleanExpression {
    /**
     * 被括号的表达式
     */
    @JsonProperty("Expression")
    private BooleanExpression expression = null;

    /**
     * Null until set.
     */
    public BooleanExpression getExpression() {
        return expression;
    }

    public void setExpression(BooleanExpression expression) {
        this.expression = expression;
    }

    /**
     * Hands this node to the factory's parenthesis-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanParenthesisExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanParenthesisExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
