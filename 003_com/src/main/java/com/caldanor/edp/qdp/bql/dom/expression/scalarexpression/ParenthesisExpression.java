/*
 * Wraps a single inner scalar expression in a node of its own, which gives the expression tree an
 * explicit grouping point. JSON goes through the annotated custom serializer and deserializer. SQL
 * generation is handed to the factory's parenthesis generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = ParenthesisExpressionSerializer.class)
@JsonDeserialize(using = ParenthesisExpressionDeserializer.class)
public class ParenthesisExpression extends ScalarExpression {
    /**
     * Inner expression; it is null until set and may be any ScalarExpression, including another
     * ParenthesisExpression.
     */
    @JsonProperty("Expression")
    private ScalarExpression expression = null;

    public ScalarExpression getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpression expression) {
        this.expression = expression;
    }

    @JsonProperty("NodeType")
    private String nodeType = "ParenthesisExpression";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes this node to the factory, which returns the generator for parenthesised expressions.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getParenthesisExpressionGenerator(this);
    }
}
