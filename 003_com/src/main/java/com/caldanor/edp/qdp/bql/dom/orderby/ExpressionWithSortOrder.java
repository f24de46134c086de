/*
 * Order-by element that pairs one scalar expression with a sort direction. Jackson reads and
 * writes it through the custom serializer and deserializer named on the class. Its SQL comes from
 * the generator that the factory returns for this node type.
 */
package com.caldanor.edp.qdp.bql.dom.orderby;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.ExpressionWithSortOrderDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.orderby.ExpressionWithSortOrderSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * 标量表达式和排序规则实体
 */
@JsonSerialize(using = ExpressionWithSortOrderSerializer.class)
@JsonDeserialize(using = ExpressionWithSortOrderDeserializer.class)
public class ExpressionWithSortOrder extends AbstractNode {
    /**
     * Null on a new instance, not SortOrder.NotSpecified, so readers see null until a value is
     * set.
     */
    @JsonProperty(value = "SortOrder")
    private SortOrder sortOrder;

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The explicit null is the same as the default for object fields; the node holds no expression
     * until setExpression is called.
     */
    @JsonProperty(value = "Expression")
    private ScalarExpression expression = null;

    public ScalarExpression getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpression expression) {
        this.expression = expression;
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "ExpressionWithSortOrder";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getExpressionWithSortOrderGenerator(this);
    }
}
