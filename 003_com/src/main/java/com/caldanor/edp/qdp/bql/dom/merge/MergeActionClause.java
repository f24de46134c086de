/*
 * Abstract base for the matched and not-matched clause nodes, pairing a boolean condition with one
 * MergeAction. It defines neither node type nor generator, so each subclass supplies both.
 */
package com.caldanor.edp.qdp.bql.dom.merge;

import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;

/**
 * 合并操作项
 */
public abstract class MergeActionClause extends AbstractNode {
    /**
     * May stay null; nothing in this class checks it or gives it a default.
     */
    private BooleanExpression searchCondition;
    private MergeAction action;

    public BooleanExpression getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(BooleanExpression searchCondation) {
        this.searchCondition = searchCondation;
    }

    public MergeAction getAction() {
        return action;
    }

    public void setAction(MergeAction mergeAction) {
        this.action = mergeAction;
    }
}
