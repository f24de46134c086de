/*
 * Wraps a single inner query expression so it is grouped as one unit. Because it inherits the
 * ORDER BY and identifier fields from QueryExpression, the wrapper and the inner query can each
 * carry their own ORDER BY.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QueryParenthesisExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QueryParenthesisExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Custom Jackson classes handle this node's JSON form instead of default bean handling.
 */
@JsonSerialize(using = QueryParenthesisExpressionSerializer.class)
@JsonDeserialize(using = QueryParenthesisExpressionDeserializer.class)
public class QueryParenthesisExpression extends QueryExpression {
    /**
     * QueryExpression
     */
    @JsonProperty("QueryExpression")
    private QueryExpression queryExpression = null;


    /**
     * Null until set; the inner query may be any QueryExpression, including another parenthesized
     * one.
     */
    public QueryExpression getQueryExpression() {
        return this.queryExpression;
    }

    public void setQueryExpression(QueryExpression value) {
        this.queryExpression = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType, with no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "QueryParenthesisExpression";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Passes this node to the factory's parenthesis-specific method to get its SQL generator.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getQueryParenthesisExpressionGenerator(this);
    }
}
