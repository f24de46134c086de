/*
 * Converts a Druid DELETE statement into a DeleteStatement. The target table goes through
 * SQLTableSourceParser, and the WHERE condition goes through SQLExprParser as a BooleanExpression
 * wrapped in a WhereClause. Both parsers share the ParseContext, which is marked as a delete
 * statement at construction.
 */
package com.caldanor.edp.qdp.bql.parse.delete;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.statement.SQLDeleteStatement;
import com.alibaba.druid.sql.ast.statement.SQLTableSource;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;

public class SQLDeleteStatementParser {
    private SQLDeleteStatement sqlDeleteStatement;
    private ParseContext context;

    public SQLDeleteStatementParser(SQLDeleteStatement sqlDeleteStatement, ParseContext context) {
        this.sqlDeleteStatement = sqlDeleteStatement;
        this.context = context;
        // The shared context is changed when the parser is constructed, before parse runs, so
        // nested parsers using this context see DeleteStatement as the current statement type.
        this.context.setStatementType(StatementType.DeleteStatement);
    }

    public DeleteStatement parse() {
        DeleteStatement qoDeleteStatement = new DeleteStatement();

        // With no table source, the target is left unset.
        if (sqlDeleteStatement.getTableSource() != null) {
            SQLTableSource tableSource = this.sqlDeleteStatement.getTableSource();
            SQLTableSourceParser tableSourceParser = new SQLTableSourceParser(tableSource, this.context);
            TableReference tableReference = tableSourceParser.parse();
            qoDeleteStatement.setTarget(tableReference);
        }

        // Without a WHERE clause, no WhereClause is created. When one is present, its expression
        // must parse to a BooleanExpression, or the cast throws ClassCastException.
        if (sqlDeleteStatement.getWhere() != null) {
            SQLExpr whereExpr = sqlDeleteStatement.getWhere();
            SQLExprParser exprParser = new SQLExprParser(whereExpr, this.context);
            BooleanExpression booleanExp = (BooleanExpression) exprParser.parse();
            WhereClause qoWhereClause = new WhereClause();
            qoWhereClause.setSearchCondition(booleanExp);
            qoDeleteStatement.setWhereClause(qoWhereClause);

        }

        return qoDeleteStatement;
    }
}
