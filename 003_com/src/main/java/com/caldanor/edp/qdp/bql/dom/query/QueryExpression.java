/*
 * Base type for the query forms shown here, holding fields they all share: an ORDER BY clause and
 * two string identifiers.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;

public abstract class QueryExpression extends AbstractNode {

    /**
     * OrderByCondition，查询最外层orderby条件
     */
    @JsonProperty("OrderByCondition")
    private OrderByClause orderByCondition = null;

    /**
     * Null when the query has no ORDER BY.
     */
    public OrderByClause getOrderByCondition() {
        return this.orderByCondition;
    }

    public void setOrderByCondition(OrderByClause value) {
        this.orderByCondition = value;
    }

    /**
     * GUID
     */
    private String guid = "";

    /**
     * Starts as an empty string, not null; among these three fields only orderByCondition carries
     * a JSON property name.
     */
    public String getGUID() {
        return this.guid;
    }

    public void setGUID(String value) {
        this.guid = value;
    }

    /**
     * BinaryQueryIdentifier
     */
    private String binaryQueryIdentifier = "";

    /**
     * Also starts as an empty string rather than null.
     */
    public String getBinaryQueryIdentifier() {
        return this.binaryQueryIdentifier;
    }

    public void setBinaryQueryIdentifier(String value) {
        this.binaryQueryIdentifier = value;
    }
}
