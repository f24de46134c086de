/*
 * Embeds a complete QueryExpression as a scalar expression, so a nested query can stand where a
 * single value is expected. JSON goes through the annotated custom serializer pair. SQL generation
 * is handed to the factory's scalar-subquery generator.
 */
package com.caldanor.edp.qdp.bql.dom.expression.scalarexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ScalarSubqueryDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.scalarexpression.ScalarSubquerySerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

@JsonSerialize(using = ScalarSubquerySerializer.class)
@JsonDeserialize(using = ScalarSubqueryDeserializer.class)
public class ScalarSubquery extends ScalarExpression {
    /**
     * The nested query; it starts as null until the setter or the deserializer assigns it.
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
    private String nodeType = "ScalarSubquery";

    @Override
    public String getNodeType() {
        return nodeType;
    }

    /**
     * Double dispatch: the factory picks the scalar-subquery generator and receives this node as
     * its argument.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getScalarSubqueryGenerator(this);
    }
}
