/*
 * Models a single SELECT query block: the select list, the DISTINCT or ALL choice, FROM, WHERE,
 * GROUP BY, HAVING and a TOP row limit. Each clause is its own node and is null when absent. The
 * SQL generator reached through getNodeGenerator is handed this node, and the ORDER BY sits in the
 * field inherited from QueryExpression rather than here.
 */
package com.caldanor.edp.qdp.bql.dom.query;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QuerySpecificationDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.query.QuerySpecificationSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom Jackson classes read and write this node's JSON.
 */
@JsonSerialize(using = QuerySpecificationSerializer.class)
@JsonDeserialize(using = QuerySpecificationDeserializer.class)
public class QuerySpecification extends QueryExpression {
    /**
     * Live list with no setter; callers append SelectElement nodes such as SelectScalarExpression
     * through the getter, and it starts empty rather than null.
     */
    @JsonProperty("SelectElements")
    private List<SelectElement> selectElements = new ArrayList<SelectElement>();

    public List<SelectElement> getSelectElements() {
        return this.selectElements;
    }

    /**
     * No initializer, so it is null until set, which is a separate state from the NotSpecified
     * constant.
     */
    @JsonProperty("UniqueRowFilter")
    private UniqueRowFilter uniqueRowFilter;

    public UniqueRowFilter getUniqueRowFilter() {
        return this.uniqueRowFilter;
    }

    public void setUniqueRowFilter(UniqueRowFilter value) {
        this.uniqueRowFilter = value;
    }

    /**
     * FromClause
     */
    @JsonProperty("FromClause")
    private FromClause fromClause = null;

    /**
     * Null when the query has no FROM clause.
     */
    public FromClause getFromClause() {
        return this.fromClause;
    }

    public void setFromClause(FromClause value) {
        this.fromClause = value;
    }

    /**
     * FilterCondition
     */
    @JsonProperty("FilterCondition")
    private WhereClause filterCondition = null;

    /**
     * WHERE condition; null when absent.
     */
    public WhereClause getFilterCondition() {
        return this.filterCondition;
    }

    public void setFilterCondition(WhereClause value) {
        this.filterCondition = value;
    }

    /**
     * GroupByCondition
     */
    @JsonProperty("GroupByCondition")
    private GroupByClause groupByCondition = null;

    /**
     * Null when the query has no GROUP BY.
     */
    public GroupByClause getGroupByCondition() {
        return this.groupByCondition;
    }

    public void setGroupByCondition(GroupByClause value) {
        this.groupByCondition = value;
    }

    /**
     * HavingClause
     */
    @JsonProperty("HavingClause")
    private HavingClause havingClause = null;

    /**
     * Null when the query has no HAVING.
     */
    public HavingClause getHavingClause() {
        return this.havingClause;
    }

    public void setHavingClause(HavingClause value) {
        this.havingClause = value;
    }

    /**
     * TopRowFilter
     */
    @JsonProperty("TopRowFilter")
    private TopRowFilter topRowFilter = null;

    /**
     * Null means no row limit applies.
     */
    public TopRowFilter getTopRowFilter() {
        return this.topRowFilter;
    }


    public void setTopRowFilter(TopRowFilter value) {
        this.topRowFilter = value;
    }

    /**
     * Fixed literal written under the JSON key NodeType, with no setter.
     */
    @JsonProperty("NodeType")
    private String nodeType = "QuerySpecification";

    public String getNodeType() {
        return this.nodeType;
    }


    /**
     * Passes this node to the factory's specification-specific method to get its SQL generator.
     */
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory abstractNodeGeneratorFactory) {
        return abstractNodeGeneratorFactory.getQuerySpecificationGenerator(this);
    }

}
