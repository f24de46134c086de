/*
 * Assembles a DELETE statement from a target buffer and an optional condition buffer. A caller
 * selects one of them with setCurrentBuilder and appends into it; the append overrides throw
 * BqlException while no buffer is selected. toSql joins the two parts and leaves out WHERE when
 * the condition is empty.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class DeleteStatementBuilder extends SqlBuilder {
    public SqlBuilder getTargetBuilder() {
        return targetBuilder;
    }

    public SqlBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public SqlBuilder targetBuilder = new SqlBuilder();

    public SqlBuilder whereBuilder = new SqlBuilder();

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

    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append("DELETE FROM " + this.targetBuilder.toSql(context));
        // The condition is rendered twice, once to test whether it has text and once to append it.
        // Target "t" with an empty condition yields "DELETE FROM t", and with "id = 1" it yields
        // "DELETE FROM t WHERE id = 1".
        if (this.whereBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" WHERE " + this.whereBuilder.toSql(context));
        }
        return resultBuilder.toString();
    }
}
