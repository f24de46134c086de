/*
 * Models one branch of a simple CASE. It pairs a scalar value, to be matched against the CASE
 * input, with the inherited result expression. Jackson uses dedicated classes for its JSON form,
 * and the generator factory supplies its SQL renderer.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleWhenClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleWhenClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SimpleWhenClauseSerializer.class)
@JsonDeserialize(using = SimpleWhenClauseDeserializer.class)
public class SimpleWhenClause extends WhenClause {
    /**
     * A ScalarExpression rather than a boolean, because this branch matches a value instead of
     * testing a condition. It is null until set.
     */
    @JsonProperty("WhenExpression")
    private ScalarExpression whenExpression = null;

    public ScalarExpression getWhenExpression() {
        return whenExpression;
    }

    public void setWhenExpression(ScalarExpression whenExpression) {
        this.whenExpression = whenExpression;
    }
    @JsonProperty("NodeType")
    private String nodeType="SimpleWhenClause";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes itself to the factory, so the caller receives the simple-clause generator without a
     * type check.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getSimpleWhenClauseGenerator(this);
    }
}
