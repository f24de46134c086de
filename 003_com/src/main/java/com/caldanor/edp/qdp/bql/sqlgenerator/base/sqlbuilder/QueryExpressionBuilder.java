/*
 * Base for query expression builders. It owns the order-by buffer and routes appends to a buffer
 * chosen with setCurrentBuilder, throwing BqlException while none is chosen. It does not override
 * toSql, and because these overrides never write the inherited buffer, a plain instance renders as
 * an empty string, so subclasses supply toSql.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;

public class QueryExpressionBuilder extends SqlBuilder {
    public SqlBuilder getOrderByBuilder() {
        return orderByBuilder;
    }

    public SqlBuilder orderByBuilder = new SqlBuilder();

    private SqlBuilder current;

    public void setCurrentBuilder(SqlBuilder sqlBuilder) {
        current = sqlBuilder;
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
}
