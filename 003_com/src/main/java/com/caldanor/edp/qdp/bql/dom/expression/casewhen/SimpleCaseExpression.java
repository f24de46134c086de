/*
 * Represents a CASE expression that compares one input value against the value of each WHEN clause
 * in turn. It keeps the input, an ordered clause list and the inherited ELSE branch. Dedicated
 * Jackson classes handle its JSON form, and rendering goes through the generator the factory
 * returns for this node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleCaseExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SimpleCaseExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = SimpleCaseExpressionSerializer.class)
@JsonDeserialize(using = SimpleCaseExpressionDeserializer.class)
public class SimpleCaseExpression extends CaseExpression {
    /**
     * The single value that each WHEN value is compared against. It is null until set, and nothing
     * here rejects a null input.
     */
    @JsonProperty("InputExpression")
    private ScalarExpression inputExpression = null;

    public ScalarExpression getInputExpression() {
        return inputExpression;
    }

    public void setInputExpression(ScalarExpression inputExpression) {
        this.inputExpression = inputExpression;
    }

    @JsonProperty("WhenClauses")
    private List<SimpleWhenClause> whenClauses = new ArrayList<>();

    /**
     * Exposes the mutable list directly and has no setter, so clauses are appended to it in place.
     * Their order is kept as inserted.
     */
    public List<SimpleWhenClause> getWhenClauses() {
        return whenClauses;
    }
    @JsonProperty("NodeType")
    private String nodeType ="SimpleCaseExpression";
    @Override
    public String getNodeType() {
        return  nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        // Passes itself to the factory's simple-CASE method, so the caller receives the matching
        // generator without casting.
        return generatorFactory.getSimpleCaseExpressionGenerator(this);
    }
}
