/*
 * Wraps one query expression, which may be a plain specification, a parenthesized query or a
 * binary set operation. Custom Jackson classes handle its JSON, and its generator comes from the
 * factory's SelectStatement method.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectStatementDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.SelectStatementSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Custom Jackson classes read and write this node's JSON.
 */
@JsonSerialize(using = SelectStatementSerializer.class)
@JsonDeserialize(using = SelectStatementDeserializer.class)
public class SelectStatement extends AbstractNode {

    /**
     * QueryExpression
     */
    @JsonProperty("QueryExpression")
    private QueryExpression queryExpression = null;

    /**
     * Null until set.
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
    private String nodeType = "SelectStatement";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Passes this node to the factory's statement-specific method to get its SQL generator.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getSelectStatementGenerator(this);
    }
}
