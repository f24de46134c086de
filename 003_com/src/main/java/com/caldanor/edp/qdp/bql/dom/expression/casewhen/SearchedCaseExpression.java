/*
 * Represents a CASE expression in which each branch tests its own boolean condition. It holds an
 * ordered list of searched WHEN clauses plus the inherited ELSE branch. Dedicated Jackson classes
 * handle its JSON form. SQL rendering goes through the generator that the factory returns for this
 * node.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedCaseExpressionDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedCaseExpressionSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = SearchedCaseExpressionSerializer.class)
@JsonDeserialize(using = SearchedCaseExpressionDeserializer.class)
public class SearchedCaseExpression extends CaseExpression {
    @JsonProperty("WhenClauses")
    private List<SearchedWhenClause> whenClauses = new ArrayList<>();

    /**
     * Returns the live list itself, so callers add clauses by changing it in place. There is no
     * setter, and the list starts empty, not null, so iterating a fresh node is valid.
     */
    public List<SearchedWhenClause> getWhenClauses() {
        return whenClauses;
    }
    @JsonProperty("NodeType")
    private String nodeType ="SearchedCaseExpression";
    @Override
    public String getNodeType() {
        return  nodeType;
    }

    /**
     * Hands itself to the factory's searched-CASE method, so callers get the right generator
     * without checking the node's type.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getSearchedCaseExpressionGenerator(this);
    }
}
