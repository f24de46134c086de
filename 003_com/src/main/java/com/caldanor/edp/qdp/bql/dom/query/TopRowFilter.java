/*
 * Describes a TOP row limit: an expression giving the amount and a flag saying whether that amount
 * is a percentage. QuerySpecification holds one in a field that stays null when no limit is given.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.query.TopRowFilterDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.TopRowFilterSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Custom Jackson classes read and write this node's JSON.
 */
@JsonSerialize(using = TopRowFilterSerializer.class)
@JsonDeserialize(using = TopRowFilterDeserializer.class)
public class TopRowFilter extends AbstractNode {

    /**
     * Expression
     */
    @JsonProperty("Expression")
    private ScalarExpression expression = null;

    /**
     * Any scalar expression, not only a literal, since the type is ScalarExpression; null until
     * set.
     */
    public ScalarExpression getExpression() {
        return this.expression;
    }

    public void setExpression(ScalarExpression value) {
        this.expression = value;
    }

    /**
     * Percent
     */
    @JsonProperty("Percent")
    private boolean percent;

    /**
     * False by default, as a primitive boolean with no initializer.
     */
    public boolean getPercent() {
        return this.percent;
    }

    public void setPercent(boolean value) {
        this.percent = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType, with no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "TopRowFilter";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Passes this node to the factory's TopRowFilter method to get its SQL generator.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getTopRowFilterGenerator(this);
    }
}
