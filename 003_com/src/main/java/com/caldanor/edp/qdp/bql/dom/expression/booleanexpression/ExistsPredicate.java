/*
 * Tests a scalar subquery with EXISTS, as one boolean tree node. It holds only the subquery, which
 * starts null until set, and it has no negation flag of its own. A negated form can be expressed
 * by wrapping the node in BooleanNotExpression. getNodeGenerator dispatches to the factory's
 * exists method, and NodeType is fixed to "ExistsPredicate".
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.ExistsPredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.ExistsPredicateSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

/**
 * exists子查询
 * Exists <scalar_subquery>
 */
@JsonSerialize(using = ExistsPredicateSerializer.class)
@JsonDeserialize(using = ExistsPredicateDeserializer.class)
public class ExistsPredicate extends BooleanExpression {
    /**
     * 子查询
     */
    @JsonProperty("Subquery")
    private ScalarSubquery subquery = null;

    /**
     * Null until setSubquery is called.
     */
    public ScalarSubquery getSubquery() {
        return subquery;
    }

    public void setSubquery(ScalarSubquery subquery) {
        this.subquery = subquery;
    }

    /**
     * Hands this node to the factory's exists-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getExistsPredicateGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "ExistsPredicate";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
