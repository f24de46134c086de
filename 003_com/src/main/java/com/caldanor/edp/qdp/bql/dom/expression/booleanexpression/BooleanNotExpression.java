/*
 * Wraps a single boolean expression to negate it, as in NOT p. The operand may be any
 * BooleanExpression, so negations can nest or cover a whole binary expression; it starts null
 * until set. getNodeGenerator dispatches to the factory's not-expression method, and NodeType is
 * fixed to "BooleanNotExpression".
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanNotExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.BooleanNotExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 以Not为标识的逻辑非表达式
 * 格式：Not <表达式>
 */
@JsonSerialize(using = BooleanNotExpressionSerializer.class)
@JsonDeserialize(using = BooleanNotExpressionDeserializer.class)
public class BooleanNotExpression extends BooleanExpression {


    /**
     * 被否定的表达式
     */
    @JsonProperty("Expression")
    private BooleanExpression expression = null;

    public BooleanExpression getExpression() {
        return expression;
    }

    /**
     * Accepts any boolean node, for example a BooleanBinaryExpression for NOT (p AND q).
     */
    public void setExpression(BooleanExpression expression) {
        this.expression = expression;
    }

    /**
     * Passes this node to the factory's not-specific method, so the generator is chosen without a
     * type check.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getBooleanNotExpressionGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "BooleanNotExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
