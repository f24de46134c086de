/*
 * Converts a Druid CREATE TABLE syntax tree into a CreateTableStatement holding a TableDefinition.
 * If a table source is present, SQLTableSourceParser parses it and its schema object becomes the
 * statement's name. Each table element is then read as a column definition and becomes a
 * ColumnDefinition with a data type, an identifier and a default-constraint. Names and default
 * values go through SQLExprParser, and types go through SQLDataTypeParser. All of these parsers
 * share the one ParseContext given to the constructor.
 */
package com.caldanor.edp.qdp.bql.parse.createtable;

import com.alibaba.druid.sql.ast.SQLDataType;
import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLColumnDefinition;
import com.alibaba.druid.sql.ast.statement.SQLCreateTableStatement;
import com.alibaba.druid.sql.ast.statement.SQLExprTableSource;
import com.alibaba.druid.sql.ast.statement.SQLTableElement;
import com.caldanor.edp.qdp.bql.dom.createtable.ColumnDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.createtable.DefaultConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.createtable.TableDefinition;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ColumnReferenceExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.from.SQLTableSourceParser;

import java.util.List;

public class SQLCreateStatementParser {
    /**
     * The Druid statement being converted; parse only reads from it.
     */
    private SQLCreateTableStatement sqlCreateStatement;
    private ParseContext context;

    public SQLCreateStatementParser(SQLCreateTableStatement sqlInsertStatement, ParseContext context) {
        this.sqlCreateStatement = sqlInsertStatement;
        this.context = context;
    }

    /**
     * Builds a new result object on every call, so calling parse twice gives two independent
     * statements.
     */
    public CreateTableStatement parse() {
        CreateTableStatement qoCreateStatement = new CreateTableStatement();
        TableDefinition qoTableDef = new TableDefinition();
        // The definition is attached while still empty; the loop below fills its column list in
        // place through getColumnDefinitions.
        qoCreateStatement.setDefinition(qoTableDef);

        SQLExprTableSource sqlExprTableSource = this.sqlCreateStatement.getTableSource();
        if (sqlExprTableSource != null) {
            SQLTableSourceParser tableSourceParser = new SQLTableSourceParser(sqlExprTableSource, context);
            // The cast expects the table-source parser to return a NamedTableReference for an
            // expression table source; only its schema object is kept.
            NamedTableReference qoTableRef = (NamedTableReference) tableSourceParser.parse();
            qoCreateStatement.setSchemaObjectName(qoTableRef.getSchemaObject());
        }

        List<SQLTableElement> columns = this.sqlCreateStatement.getTableElementList();
        // A null or empty element list skips the loop, and the statement is returned with a
        // definition that has no columns.
        if (columns != null && columns.size() > 0) {
            for (SQLTableElement sqlTableElement : columns) {
                ColumnDefinition qoColumnDef = new ColumnDefinition();
                // Every element is cast to SQLColumnDefinition, so the loop handles only column
                // entries.
                SQLColumnDefinition sqlColumnDefinition = (SQLColumnDefinition) sqlTableElement;
                DefaultConstraintDefinition qoDefaultConstraintDef = new DefaultConstraintDefinition();
                // This single Identifier is shared by the default constraint and the column
                // definition, so both see the same name.
                Identifier qoIdentifier = new Identifier();
                SQLExpr expr = sqlColumnDefinition.getName();
                SQLExprParser sqlExprParser = new SQLExprParser(expr, context);

                // Exact class comparison, not instanceof, means only these two node types set the
                // name; any other name node leaves the identifier value unset. For a dotted name
                // the parsed ColumnReferenceExpression gives its property source id, and for a
                // bare name the IdentifierExpression gives its property name.
                if (expr.getClass() == SQLPropertyExpr.class) {
                    ColumnReferenceExpression qoColumnRefExp = (ColumnReferenceExpression) sqlExprParser.parse();
                    qoIdentifier.setValue(qoColumnRefExp.getPropertySourceID());
                } else if (expr.getClass() == SQLIdentifierExpr.class) {
                    IdentifierExpression qoColumnRefExp = (IdentifierExpression) sqlExprParser.parse();
                    qoIdentifier.setValue(qoColumnRefExp.getPropertyName());
                }

                qoDefaultConstraintDef.setColumn(qoIdentifier);

                // The default expression is parsed with a fresh SQLExprParser, and its result is
                // cast to ScalarExpression.
                expr = sqlColumnDefinition.getDefaultExpr();
                sqlExprParser = new SQLExprParser(expr, context);
                qoDefaultConstraintDef.setExpression((ScalarExpression) sqlExprParser.parse());

                SQLDataType sqlDataType = sqlColumnDefinition.getDataType();
                // An unrecognised type name makes this parser throw BqlException, which stops the
                // whole statement.
                SQLDataTypeParser sqlDataTypeParser = new SQLDataTypeParser(sqlDataType, context);
                qoColumnDef.setDataType(sqlDataTypeParser.parse());
                qoColumnDef.setDefaultConstraint(qoDefaultConstraintDef);
                qoColumnDef.setColumnIdentifier(qoIdentifier);

                // Columns are added in the same order as the source elements.
                qoTableDef.getColumnDefinitions().add(qoColumnDef);
            }
        }

        return qoCreateStatement;
    }
}
