/*
 * Models two query expressions joined by a set operator, chosen from Union, Except or Intersect,
 * with a flag for the ALL form. Both operands are QueryExpression, so either can itself be a
 * binary, parenthesized or plain query. The SQL for the node comes from the factory's binary-query
 * generator.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * Unlike the other node classes here, it carries no custom Jackson serializer annotation, and only
 * nodeType has a JSON property name.
 */
public class BinaryQueryExpression extends QueryExpression {
    /**
     * BinaryQueryExpressionType枚举类型
     */
    private BinaryQueryExpressionType binaryQueryExpressionType;


    /**
     * Null until set, since the field has no initializer.
     */
    public BinaryQueryExpressionType getBinaryQueryExpressionType() {
        return this.binaryQueryExpressionType;
    }


    public void setBinaryQueryExpressionType(BinaryQueryExpressionType value) {
        this.binaryQueryExpressionType = value;
    }

    /**
     * 是否是UNION ALL
     */
    private boolean all;


    /**
     * Defaults to false, as a primitive boolean with no initializer.
     */
    public boolean getAll() {
        return this.all;
    }


    public void setAll(boolean value) {
        this.all = value;
    }

    /**
     * FirstQueryExpression
     */
    private QueryExpression firstQueryExpression = null;

    /**
     * Left operand; null until set.
     */
    public QueryExpression getFirstQueryExpression() {
        return this.firstQueryExpression;
    }

    public void setFirstQueryExpression(QueryExpression value) {
        this.firstQueryExpression = value;
    }

    /**
     * SecondQueryExpression
     */
    private QueryExpression secondQueryExpression = null;

    /**
     * Right operand; null until set.
     */
    public QueryExpression getSecondQueryExpression() {
        return this.secondQueryExpression;
    }

    public void setSecondQueryExpression(QueryExpression value) {
        this.secondQueryExpression = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType, with no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "BinaryQueryExpression";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Returns the factory's generator for binary queries, passing this node so the generator
     * receives both operands and the operator.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getBinaryQueryExpressionGenerator(this);
    }
}
