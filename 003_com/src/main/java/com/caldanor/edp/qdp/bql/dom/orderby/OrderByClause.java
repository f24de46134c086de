/*
 * Order-by clause node holding an ordered list of sort elements. It is serialized through its own
 * Jackson serializer and deserializer and turned into SQL by the order-by generator from the
 * factory.
 */
package com.caldanor.edp.qdp.bql.dom.orderby;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.OrderByClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.OrderByClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderBy Clause
 */
@JsonSerialize(using = OrderByClauseSerializer.class)
@JsonDeserialize(using = OrderByClauseDeserializer.class)
public class OrderByClause extends AbstractNode {
    /**
     * There is no setter, so callers add or remove elements through the reference that
     * getOrderByElements returns. The list starts empty and keeps insertion order.
     */
    @JsonProperty(value = "OrderByElements")
    private List<ExpressionWithSortOrder> orderByElements = new ArrayList<>();

    public List<ExpressionWithSortOrder> getOrderByElements() {
        return orderByElements;
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "OrderByClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Passes itself to the factory, so the generator is chosen by this node's concrete type.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getOrderByClauseGenerator(this);
    }
}
