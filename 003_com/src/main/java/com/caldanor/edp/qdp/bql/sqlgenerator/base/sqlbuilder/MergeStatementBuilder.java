/*
 * Assembles a MERGE statement from target, source and search-condition buffers plus a
 * MergeActionsBuilder for the action clauses. A caller points current at one of these with
 * setCurrentBuilder and appends through the overrides, which throw BqlException while current is
 * null. toSql writes the fixed MERGE INTO, USING and ON frame and then adds the action clauses.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class MergeStatementBuilder extends SqlBuilder {
    private SqlBuilder targetBuilder = new SqlBuilder();
    private SqlBuilder sourceBuilder = new SqlBuilder();
    private SqlBuilder searchConditionBuiler = new SqlBuilder();
    private MergeActionsBuilder actionBuileder = new MergeActionsBuilder();

    public SqlBuilder getTargetBuilder() {
        return targetBuilder;
    }

    public SqlBuilder getSourceBuilder() {
        return sourceBuilder;
    }

    /**
     * The setters replace the sub-builder that toSql reads but leave current unchanged. After a
     * swap, appends still reach the old object until setCurrentBuilder is called again.
     */
    public void setTargetBuilder(SqlBuilder targetBuilder) {
        this.targetBuilder = targetBuilder;
    }

    public void setSourceBuilder(SqlBuilder sourceBuilder) {
        this.sourceBuilder = sourceBuilder;
    }

    public SqlBuilder getSearchConditionBuiler() {
        return searchConditionBuiler;
    }

    public void setSearchConditionBuiler(SqlBuilder searchConditionBuiler) {
        this.searchConditionBuiler = searchConditionBuiler;
    }

    public MergeActionsBuilder getActionBuileder() {
        return actionBuileder;
    }

    public void setActionBuileder(MergeActionsBuilder actionBuileder) {
        this.actionBuileder = actionBuileder;
    }

    /**
     * When this points at the action builder, appends pass on to that builder's own current
     * clause, so a clause must already have been opened there with addSqlBuilders.
     */
    private SqlBuilder current;

    public void setCurrentBuilder(SqlBuilder sqlBuilder) {
        current = sqlBuilder;
    }

    public SqlBuilder getCurrentBuilder() {
        return current;
    }

    public void appendSql(String sqlFragment) {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendSql(sqlFragment);
    }

    public void appendCommaAndSpace() {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendCommaAndSpace();
    }

    public void appendSpace() {
        if (current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        }
        current.appendSpace();
    }

    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("MERGE INTO " + this.targetBuilder.toSql(context) + " " + "USING " + this.sourceBuilder.toSql(context) + " " + "ON" + " " + "(" + this.searchConditionBuiler.toSql(context) + ")");
        // The action text brings its own leading spaces: target "t", source "s", condition "t.id =
        // s.id" and one clause "A" give "MERGE INTO t USING s ON (t.id = s.id) A".
        resultBuilder.append(actionBuileder.toSql(context));
        return resultBuilder.toString();
    }
}
