/*
 * Converts a Druid INSERT statement into the query model's InsertStatement. The constructor marks
 * the shared ParseContext as an insert statement, so table and expression parsers that read the
 * context see that type. parse() then fills in the target table, the INTO option, the column list
 * and the insert source. A VALUES list becomes a ValuesInsertSource. A SELECT becomes a
 * SelectInsertSource and is parsed inside a temporary derived-table context. The SELECT check runs
 * last, so if both sources were present, its source is the one left on the statement.
 */
package com.caldanor.edp.qdp.bql.parse.insert;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLExprTableSource;
import com.alibaba.druid.sql.ast.statement.SQLInsertStatement;
import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.insert.InsertOption;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.insert.RowValue;
import com.caldanor.edp.qdp.bql.dom.insert.SelectInsertSource;
import com.caldanor.edp.qdp.bql.dom.insert.ValuesInsertSource;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.ContextCondition;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectParser;

import java.util.List;

/**
 * Insert语句
 *
 */
public class SQLInsertStatementParser {

    private SQLInsertStatement sqlInsertStatement;
    private ParseContext context;

    public SQLInsertStatementParser(SQLInsertStatement sqlInsertStatement, ParseContext context) {
        this.sqlInsertStatement = sqlInsertStatement;
        this.context = context;
        // The statement type is set when the parser is constructed, not when parse() runs, so
        // creating the parser already changes the shared context.
        this.context.setStatementType(StatementType.InsertStatement);
    }

    public InsertStatement parse() {
        InsertStatement qoInsertStatement = new InsertStatement();
        SQLExprTableSource sqlExprTableSource = sqlInsertStatement.getTableSource();
        // A statement without a table source leaves the target unset.
        if (sqlExprTableSource != null) {
            SQLTableSourceParser tableSourceParser = new SQLTableSourceParser(sqlExprTableSource, context);
            TableReference qoTableRef = tableSourceParser.parse();
            qoInsertStatement.setTarget(qoTableRef);
        }

        //INTO
        qoInsertStatement.setInsertOption(InsertOption.Into);

        //Columns
        List<SQLExpr> columns = sqlInsertStatement.getColumns();
        // Each column is chosen by exact class comparison. A dotted name (SQLPropertyExpr) is
        // expected to parse to a ColumnReferenceExpression, and a bare name (SQLIdentifierExpr) to
        // an IdentifierExpression. Subclasses of either Druid type match neither branch.
        if (columns != null && columns.size() > 0) {
            for (SQLExpr expr : columns) {
                SQLExprParser columnParser = new SQLExprParser(expr, context);
                ScalarExpression qoColumnRefExp=null;
                if(expr.getClass() == SQLPropertyExpr.class){
                    qoColumnRefExp = (ColumnReferenceExpression) columnParser.parse();
                }else if(expr.getClass() == SQLIdentifierExpr.class){
                    qoColumnRefExp = (IdentifierExpression) columnParser.parse();
                }
                // For any other expression type, qoColumnRefExp stays null, and that null is still
                // added to the column list.
                qoInsertStatement.getColumns().add(qoColumnRefExp);
            }
        }

        //Values
        List<SQLInsertStatement.ValuesClause> valuesClauseList = sqlInsertStatement.getValuesList();
        if (valuesClauseList != null && valuesClauseList.size() > 0) {
            // A single ValuesInsertSource collects every row. Each ValuesClause becomes one
            // RowValue whose values keep source order, so VALUES (1,2),(3,4) yields two RowValues
            // of two expressions each.
            ValuesInsertSource qoValueInsertSource = new ValuesInsertSource();
            for (SQLInsertStatement.ValuesClause valuesClause : valuesClauseList
            ) {
                RowValue qoRowValue = new RowValue();
                List<SQLExpr> values = valuesClause.getValues();
                for (SQLExpr valueExpr : values) {
                    SQLExprParser valueExprParser = new SQLExprParser(valueExpr, context);
                    ScalarExpression qoColumnValue = (ScalarExpression) valueExprParser.parse();
                    qoRowValue.getColumnValues().add(qoColumnValue);
                }
                qoValueInsertSource.getRowValues().add(qoRowValue);
            }
            qoInsertStatement.setInsertSource(qoValueInsertSource);
        }

        //SQLSelect
        SQLSelect sqlSelect = sqlInsertStatement.getQuery();
        if (sqlSelect != null) {
            // The current context is saved before the SELECT is parsed. The SELECT runs in a new
            // QueryDerivedTable context, which is linked to the parse context's GUID as its parent
            // and registered in the sub-query dictionary under its own GUID.
            BaseContext preContext = context.getCurrentContext();
            BaseContext subQueryContext = new BaseContext(ContextCondition.QueryDerivedTable);
            context.setCurrentContext(subQueryContext);
            subQueryContext.setParentContextID(context.getGUID());
            context.getSubQueryContextDic().put(subQueryContext.getGUID(),subQueryContext);

            SelectInsertSource qoSelectInsertSource = new SelectInsertSource();
            SQLSelectParser selectParser = new SQLSelectParser(sqlSelect, context);
            QueryExpression qoQueryExpression = selectParser.parse();
            qoSelectInsertSource.setSelect(qoQueryExpression);
            qoInsertStatement.setInsertSource(qoSelectInsertSource);

            // Restoring the saved context returns later parsing to the outer scope, so the
            // sub-query context does not leak into it.
            context.setCurrentContext(preContext);
        }

        return qoInsertStatement;
    }

}
