/*
 * Merge action node for an update: a list of assignment set clauses plus its own optional search
 * condition. That condition is separate from the one on the enclosing MergeActionClause. SQL
 * generation goes through the factory's update-clause method.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并更新项
 */
public class MergeintoUpdateClause extends MergeAction {
    /**
     * Empty on construction; assignments are added through the list the getter returns and stay in
     * insertion order.
     */
    private List<AssignmentSetClause> setClauses = new ArrayList<>();
    /**
     * Independent of the condition on the enclosing MergeActionClause; setting one leaves the
     * other unchanged.
     */
    private BooleanExpression searchCondition;

    public BooleanExpression getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(BooleanExpression searchCondition) {
        this.searchCondition = searchCondition;
    }

    public List<AssignmentSetClause> getSetClauses() {
        return setClauses;
    }

    public void setSetClauses(List<AssignmentSetClause> setClauses) {
        this.setClauses = setClauses;
    }

    @Override
    public AbstractNodeGenerator getNodeGenerator(AbstractNodeGeneratorFactory generatorFactory) {
        return generatorFactory.getMergeintoUpdateClauseGenerator(this);
    }

    @JsonProperty(value = "NodeType")
    private String nodeType = "MergeintoUpdateClause";

    @Override
    public String getNodeType() {
        return nodeType;
    }
}
