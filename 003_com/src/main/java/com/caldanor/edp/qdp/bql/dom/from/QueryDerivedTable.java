/*
 * A table reference whose rows come from a nested QueryExpression, with an alias inherited through
 * TableReferenceWithAliasAndColumns. Because the nested query is a full query expression, a query
 * can appear inside a FROM clause. JSON conversion uses the custom serializer pair, and SQL
 * generation the factory's derived-table generator.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QueryDerivedTableDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.from.QueryDerivedTableSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = QueryDerivedTableSerializer.class)
@JsonDeserialize(using = QueryDerivedTableDeserializer.class)
public class QueryDerivedTable extends TableReferenceWithAliasAndColumns {
    /**
     * Null until set; a derived table without a query expression has nothing to select from.
     */
    @JsonProperty("QueryExpression")
    private QueryExpression queryExpression = null;

    public QueryExpression getQueryExpression() {
        return queryExpression;
    }

    public void setQueryExpression(QueryExpression queryExpression) {
        this.queryExpression = queryExpression;
    }

    @JsonProperty("NodeType")
    private String nodeType = "QueryDerivedTable";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getQueryDerivedTableGenerator(this);
    }
}
