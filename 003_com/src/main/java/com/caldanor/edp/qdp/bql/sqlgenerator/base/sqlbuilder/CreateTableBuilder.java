/*
 * Assembles a CREATE TABLE statement from two separate buffers, one for the table name and one for
 * the column list. Callers choose the target buffer with setCurrentBuilder and then append text to
 * it, and toSql wraps the two parts in fixed keywords.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class CreateTableBuilder extends SqlBuilder {
    public SqlBuilder getTableNameBuilder() {
        return tableNameBuilder;
    }

    public SqlBuilder tableNameBuilder = new SqlBuilder();

    public SqlBuilder getColumnsBuilder() {
        return columnsBuilder;
    }

    public SqlBuilder columnsBuilder = new SqlBuilder();

    /**
     * Buffer that the append overrides forward to. It stays null until setCurrentBuilder is
     * called, and any append before then throws BqlException.
     */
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
        // A name "t" and columns "a INT, b INT" give "CREATE TABLE t (a INT, b INT)", with each
        // part language-formatted by its own toSql.
        resultBuilder.append("CREATE TABLE " + this.tableNameBuilder.toSql(context) + " (" + this.columnsBuilder.toSql(context) + ")");
        return resultBuilder.toString();
    }
}
