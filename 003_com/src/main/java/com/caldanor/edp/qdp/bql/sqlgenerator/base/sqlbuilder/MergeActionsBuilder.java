/*
 * Collects the action clauses of a MERGE statement, one buffer per clause, in the order they are
 * opened. addSqlBuilders opens a new buffer, makes it current and records the matching
 * MergeAction, and the append overrides write into that buffer until the next clause is opened.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.dom.merge.MergeAction;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

import java.util.ArrayList;
import java.util.List;

public class MergeActionsBuilder extends SqlBuilder {
    /**
     * toSql reads only these buffers, so text appended into a buffer passed to setCurrent that is
     * not in this list is never emitted.
     */
    private List<SqlBuilder> _actionBuilders = new ArrayList<>();
    private SqlBuilder current;

    private MergeAction _curMrgeAction = null;

    public SqlBuilder getCurrent() {
        return current;
    }

    public void setCurrent(SqlBuilder current) {
        this.current = current;
    }

    /**
     * Must be called before the first append, because current starts null and any append before
     * this throws BqlException.
     */
    public void addSqlBuilders(MergeAction actionClause) {
        current = new SqlBuilder();
        _actionBuilders.add(current);
        _curMrgeAction = actionClause;
    }

    public MergeAction get_CurMrgeAction() {
        return _curMrgeAction;
    }

    public void set_CurMrgeAction(MergeAction _curMrgeAction) {
        this._curMrgeAction = _curMrgeAction;
    }

    public MergeActionsBuilder() {
    }

    @Override
    public void appendSql(String sqlFragment) {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendSql(sqlFragment);
    }

    @Override
    public void appendCommaAndSpace() {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendCommaAndSpace();
    }

    @Override
    public void appendSpace() {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendSpace();
    }

    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();

        for (SqlBuilder actionBuilder : _actionBuilders) {
            // Each clause gets a leading space, so clauses "A" and "B" give " A B", and a builder
            // with no clauses gives an empty string.
            resultBuilder.append(" " + actionBuilder.toSql(context));
        }

        return resultBuilder.toString();
    }
}
