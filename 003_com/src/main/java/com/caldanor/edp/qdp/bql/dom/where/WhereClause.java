/*
 * Wraps a boolean search condition as the WHERE node of a statement tree, such as the one
 * UpdateStatement holds. The condition starts null until it is set. JSON goes through the
 * class-level serializer pair, and getNodeGenerator lets the factory pick the generator for WHERE
 * clauses.
 */
package com.caldanor.edp.qdp.bql.dom.where;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.where.WhereClauseDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.where.WhereClauseSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = WhereClauseSerializer.class)
@JsonDeserialize(using = WhereClauseDeserializer.class)
public class WhereClause extends AbstractNode {
    /**
     * 查询条件
     */
    @JsonProperty("SearchCondition")
    private BooleanExpression searchCondition = null;

    public BooleanExpression getSearchCondition() {
        return this.searchCondition;
    }

    public void setSearchCondition(BooleanExpression value) {
        this.searchCondition = value;
    }

    /**
     * Constant tag returned by getNodeType. No setter is declared, so nothing shown here changes
     * it.
     */
    @JsonProperty("NodeType")
    private String nodeType = "WhereClause";

    @Override
    public String getNodeType() {
        return this.nodeType;
    }

    /**
     * Passes this node to the factory's WHERE-specific method, so the generation logic lives in
     * the factory's generators rather than in the node.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory factory) {
        return factory.getWhereClauseGenerator(this);
    }
}
