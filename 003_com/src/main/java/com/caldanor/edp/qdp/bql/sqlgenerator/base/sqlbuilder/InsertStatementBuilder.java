/*
 * Assembles an INSERT statement from three buffers: the option-and-target text, the column list
 * and the insert source. setCurrentBuilder chooses which buffer later appends go to, and
 * getCurrentBuilder reports the present choice. toSql joins the three parts after the keyword.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class InsertStatementBuilder extends SqlBuilder {
    public SqlBuilder getOptionAndTargetBuilder() {
        return optionAndTargetBuilder;
    }

    private SqlBuilder optionAndTargetBuilder = new SqlBuilder();

    public SqlBuilder getColumnsBuilder() {
        return columnsBuilder;
    }

    private SqlBuilder columnsBuilder = new SqlBuilder();

    public SqlBuilder getInsertSourceBuilder() {
        return insertSourceBuilder;
    }

    private SqlBuilder insertSourceBuilder = new SqlBuilder();

    public InsertStatementBuilder() {
    }

    /**
     * Null until it is set. Every append override checks it and throws BqlException instead of
     * writing into the inherited buffer, which these overrides never touch.
     */
    private SqlBuilder current;

    public SqlBuilder getCurrentBuilder() {
        return this.current;
    }

    public void setCurrentBuilder(SqlBuilder sqlBuilder) {
        this.current = sqlBuilder;
    }

    public void appendSql(String sqlFragment) {
        if (this.current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        } else {
            this.current.appendSql(sqlFragment);
        }
    }

    public void appendCommaAndSpace() {
        if (this.current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        } else {
            this.current.appendCommaAndSpace();
        }
    }

    public void appendSpace() {
        if (this.current == null) {
            throw new BqlException(ErrorCode.CURRENT_SQLBUILDER_IS_NULL.getCode(), null);
        } else {
            this.current.appendSpace();
        }
    }

    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();
        // The parts are joined with single spaces whatever they contain, so an empty column buffer
        // still leaves two spaces: "INTO t", "" and "VALUES (1)" give "INSERT INTO t  VALUES (1)".
        resultBuilder.append("INSERT " + this.optionAndTargetBuilder.toSql(context) + " " + this.columnsBuilder.toSql(context) + " " + this.insertSourceBuilder.toSql(context));
        return resultBuilder.toString();
    }
}
