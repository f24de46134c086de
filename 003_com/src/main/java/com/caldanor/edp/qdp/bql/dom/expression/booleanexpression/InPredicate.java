/*
 * Tests one scalar expression against either a list of value expressions or a scalar subquery,
 * with a flag for NOT IN. For a IN (1, 2) the node holds expression a and two entries in values.
 * For a NOT IN (subquery) it holds the subquery and notDefined true. The values list starts empty
 * and is filled through getValues; expression and subquery start null.
 */
package com.caldanor.edp.qdp.bql.dom.expression.booleanexpression;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.InPredicateDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.expression.booleanexpression.InPredicateSerializer;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * IN谓词
 * IN谓词格式无not时： <表达式> in <逗号分隔的单列表达式列表>|<标量子查询>
 * ＜IN 谓词＞ ::= ＜NULL 值表达式＞ [NOT] IN ((＜NULL 值表达式＞[＜逗号＞＜NULL 值表达式＞]...) | ＜标量子查询＞)
 */
@JsonSerialize(using = InPredicateSerializer.class)
@JsonDeserialize(using = InPredicateDeserializer.class)
public class InPredicate extends BooleanExpression {
    /**
     * 表达式
     */
    @JsonProperty("Expression")
    private ScalarExpression expression = null;

    public ScalarExpression getExpression() {
        return expression;
    }

    public void setExpression(ScalarExpression expression) {
        this.expression = expression;
    }

    /**
     * 子查询
     */
    @JsonProperty("Subquery")
    private ScalarSubquery subquery = null;

    public ScalarSubquery getSubquery() {
        return subquery;
    }

    public void setSubquery(ScalarSubquery sunquery) {
        this.subquery = sunquery;
    }

    /**
     * 是否是not的情况
     */
    @JsonProperty("NotDefined")
    private boolean notDefined = false;

    /**
     * False by default, meaning a plain IN.
     */
    public boolean isNotDefined() {
        return notDefined;
    }

    public void setNotDefined(boolean notDefined) {
        this.notDefined = notDefined;
    }

    /**
     * 值表达式列表
     */
    @JsonProperty("Values")
    private List<ScalarExpression> values = new ArrayList<ScalarExpression>();

    /**
     * Returns the field's own list, not a copy, so callers add values by calling add on the
     * result; the class has no setter for it. The list is empty on a new node.
     */
    public List<ScalarExpression> getValues() {
        return values;
    }

    /**
     * Passes this node to the factory's IN-specific method.
     */
    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getInPredicateGenerator(this);
    }

    /**
     * 记录当前节点的类别
     */
    @JsonProperty("NodeType")
    private String nodeType = "InPredicate";

    /**
     * Returns the constant "InPredicate".
     */
    @Override
    public String getNodeType() {
        return nodeType;
    }
}
