/*
 * Converts a Druid UPDATE statement into an UpdateStatement by handing each clause to sub-parsers
 * in a fixed order: the target table, an optional FROM table, each SET item, then the WHERE
 * condition. All sub-parsers receive the same context, which the constructor has already marked as
 * an update statement. A missing clause is left unset on the result, so an UPDATE with no SET
 * items or no WHERE still parses.
 */
package com.caldanor.edp.qdp.bql.parse.update;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLTableSource;
import com.alibaba.druid.sql.ast.statement.SQLUpdateSetItem;
import com.alibaba.druid.sql.ast.statement.SQLUpdateStatement;
import com.caldanor.edp.qdp.bql.dom.expression.booleanexpression.BooleanExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentKind;
import com.caldanor.edp.qdp.bql.dom.update.AssignmentSetClause;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;

import java.util.List;

public class SQLUpdateStatementParser {
    private SQLUpdateStatement sqlUpdateStatement;
    private ParseContext context;
    public SQLUpdateStatementParser(SQLUpdateStatement sqlUpdateStatement, ParseContext context){
        this.sqlUpdateStatement = sqlUpdateStatement;
        this.context = context;

        // Set at construction time, so the context reports an update statement even before parse
        // is called.
        this.context.setStatementType(StatementType.UpdateStatement);
    }

    public UpdateStatement parse() {
        UpdateStatement qoUpdateStatement = new UpdateStatement();
        SQLTableSource tableSource = sqlUpdateStatement.getTableSource();
        SQLTableSource fromTableSource = sqlUpdateStatement.getFrom();

        // Only filled in by the FROM branch below.
        TableReference qoTableRef=null;

        if (tableSource != null)
        {
            SQLTableSourceParser tableSourceParser = new SQLTableSourceParser(tableSource, context);
            TableReference qoTargetTableRef =tableSourceParser.parse();
            qoUpdateStatement.setTarget(qoTargetTableRef);
        }

        if (fromTableSource != null)
        {
            // The FROM clause holds exactly one table reference, the one parsed from the Druid
            // FROM source.
            FromClause qoFromClause = new FromClause();
            SQLTableSourceParser tableFromParser = new SQLTableSourceParser(fromTableSource, context);
            qoTableRef = tableFromParser.parse();

            qoFromClause.getTableReferences().add(qoTableRef);

            qoUpdateStatement.setFromClause(qoFromClause);
        }


        List<SQLUpdateSetItem> setItems = sqlUpdateStatement.getItems();
        // A null or empty item list produces an update with no set clauses rather than an error.
        if (setItems != null && setItems.size() > 0)
        {
            for (SQLUpdateSetItem setItem : setItems)
            {
                AssignmentSetClause qoAssignmentSetClause = new AssignmentSetClause();

                SQLExpr columnExpr = setItem.getColumn();
                SQLExpr valueExpr = setItem.getValue();
                // Class equality is exact, so subclasses of these two expression types fall
                // through to the error branch. A qualified column such as t.price must parse to a
                // ColumnReferenceExpression, and a bare column such as price to an
                // IdentifierExpression, or the cast throws ClassCastException.
                if (columnExpr.getClass() == SQLPropertyExpr.class)
                {
                    SQLExprParser columnExprParser = new SQLExprParser(columnExpr, context);
                    ColumnReferenceExpression qoColumnRefExp = (ColumnReferenceExpression)columnExprParser.parse();

                    qoAssignmentSetClause.setColumn(qoColumnRefExp);
                }
                else if (columnExpr.getClass() == SQLIdentifierExpr.class)
                {
                    SQLExprParser columnExprParser = new SQLExprParser(columnExpr, context);
                    IdentifierExpression qoIdentifierExp = (IdentifierExpression)columnExprParser.parse();
                    qoAssignmentSetClause.setColumn(qoIdentifierExp);
                }
                else
                {
                    throw new BqlException(ErrorCode.UNRECOGNIZED_UPDATE_COLUMN_TYPE.getCode(), new String[]{columnExpr.getClass().getName()});
                }


                // Unlike the column and WHERE parsers, the value parser is built with the extra
                // true argument.
                SQLExprParser valueExprParser = new SQLExprParser(valueExpr, context, true);
                ScalarExpression qoNewValue = (ScalarExpression)valueExprParser.parse();
                qoAssignmentSetClause.setNewValue(qoNewValue);

                // For a value that is itself a column, as in SET price = t.cost, the resulting
                // reference is flagged as a column value after parsing.
                if(qoNewValue instanceof ColumnReferenceExpression){
                    ColumnReferenceExpression qoNewValueColumnExp=(ColumnReferenceExpression)qoNewValue;
                    qoNewValueColumnExp.setIsColumnValue(true);
                }

                // Every assignment is recorded as Equals regardless of the set item.
                qoAssignmentSetClause.setAssignmentKind(AssignmentKind.Equals);

                // Set clauses are appended in the order of the Druid item list.
                qoUpdateStatement.getSetClauses().add(qoAssignmentSetClause);
            }
        }

        SQLExpr whereExpr = sqlUpdateStatement.getWhere();
        if (whereExpr != null)
        {
            SQLExprParser wherePaser = new SQLExprParser(whereExpr, context);
            // The WHERE condition must parse to a BooleanExpression; any other result makes the
            // cast throw ClassCastException.
            BooleanExpression qoBooleanExp = (BooleanExpression)wherePaser.parse();
            WhereClause qoWhereClause = new WhereClause();
            qoWhereClause.setSearchCondition(qoBooleanExp);

            qoUpdateStatement.setWhereClause(qoWhereClause);
        }


        return qoUpdateStatement;
    }
}
