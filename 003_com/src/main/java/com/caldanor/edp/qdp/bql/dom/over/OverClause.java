/*
 * Holds the parts of an OVER clause: a list of partition expressions and an optional ORDER BY
 * clause. Custom Jackson classes convert it to and from JSON, and getNodeGenerator hands the node
 * to a generator factory that produces its SQL.
 */
package com.caldanor.edp.qdp.bql.dom.over;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.jsonserializer.over.OverClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.over.OverClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Jackson uses these named classes instead of its default bean handling to write and read this
 * node as JSON.
 */
@JsonSerialize(using = OverClauseSerializer.class)
@JsonDeserialize(using = OverClauseDeserializer.class)
public class OverClause extends AbstractNode {

    /**
     * Partitions
     */
    @JsonProperty("Partitions")
    private List<ScalarExpression> partitions = new ArrayList<ScalarExpression>();

    /**
     * Returns the live list rather than a copy, so callers add partitions through it; the list
     * starts empty, never null, and there is no setter.
     */
    public List<ScalarExpression> getPartitions() {
        return this.partitions;
    }

    /**
     * OrderByClause
     */
    @JsonProperty("OrderByClause")
    private OrderByClause orderByClause = null;

    /**
     * Null means no ordering was given for the clause.
     */
    public OrderByClause getOrderByClause() {
        return this.orderByClause;
    }

    public void setOrderByClause(OrderByClause value) {
        this.orderByClause = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType; it has a getter but no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "OverClause";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * The node passes itself to the factory's OverClause-specific method, so the factory returns
     * the generator that matches this node type.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getOverClauseGenerator(this);
    }
}
