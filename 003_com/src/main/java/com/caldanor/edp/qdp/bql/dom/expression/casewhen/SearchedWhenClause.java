/*
 * Models one WHEN-THEN branch of a searched CASE. It pairs a boolean condition with the result
 * expression inherited from WhenClause. Jackson reads and writes it through dedicated classes, and
 * the generator factory supplies the code that renders it as SQL.
 */
package com.caldanor.edp.qdp.bql.dom.expression.casewhen;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedWhenClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.casewhen.SearchedWhenClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = SearchedWhenClauseSerializer.class)
@JsonDeserialize(using = SearchedWhenClauseDeserializer.class)
public class  SearchedWhenClause extends WhenClause{
    /**
     * Typed as BooleanExpression, unlike the simple form, so only a condition can be stored here
     * and not a plain value. It stays null until the setter is called.
     */
    @JsonProperty("WhenExpression")
    private BooleanExpression whenExpression;

    public BooleanExpression getWhenExpression() {
        return whenExpression;
    }

    public void setWhenExpression(BooleanExpression whenExpression) {
        this.whenExpression = whenExpression;
    }

    @JsonProperty("NodeType")
    private String nodeType="SearchedWhenClause";
    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Dispatches back to the factory with this clause, so generation picks the searched-clause
     * renderer by overload, not by a type test.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getSearchedWhenClauseGenerator(this);
    }
}
