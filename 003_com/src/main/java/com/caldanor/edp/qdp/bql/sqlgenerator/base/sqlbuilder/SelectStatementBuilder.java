/*
 * Wraps a query expression builder as a SELECT statement, and toSql returns that builder's text
 * unchanged. The append overrides route to a separately chosen current buffer and throw
 * BqlException while it is null; they reach the expression builder only if current is set to it.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class SelectStatementBuilder extends SqlBuilder {

    /**
     * Must be set before toSql, which uses it with no null check.
     */
    private QueryExpressionBuilder queryExpressionBuilder;

    public QueryExpressionBuilder getQueryExpressionBuilder() {
        return queryExpressionBuilder;
    }


    public void setQueryExpressionBuilder(QueryExpressionBuilder queryExpressionBuilder) {
        this.queryExpressionBuilder = queryExpressionBuilder;
    }


    private SqlBuilder current;

    public void setCurrentBuilder(SqlBuilder sqlBuilder) {
        current = sqlBuilder;
    }

    public SelectStatementBuilder() {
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
        // Nothing is added around the expression, so ORDER BY and every other clause come from the
        // query expression builder itself.
        resultBuilder.append(this.queryExpressionBuilder.toSql(context));

        return resultBuilder.toString();
    }
}
