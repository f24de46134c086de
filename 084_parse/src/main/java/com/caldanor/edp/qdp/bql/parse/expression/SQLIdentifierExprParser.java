/*
 * Turns a bare Druid identifier into an IdentifierExpression that holds the name and a fixed
 * marker as both source ids.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.IdentifierExpression;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class SQLIdentifierExprParser {
    private SQLIdentifierExpr sqlIdentifierExpr;
    private ParseContext context;
    private String identifierExprName;

    public SQLIdentifierExprParser(SQLIdentifierExpr sqlIdentifierExpr, ParseContext context) {
        this.sqlIdentifierExpr = sqlIdentifierExpr;
        this.context = context;
    }

    public IdentifierExpression parse() {
        IdentifierExpression qoIdentifierExp=new IdentifierExpression();
        // The name keeps Druid's spelling. The create-table parser reads it back through
        // getPropertyName to name a column.
        qoIdentifierExp.setPropertyName(sqlIdentifierExpr.getName());
        // Both the property and entity source ids get the same fixed marker string, whatever the
        // identifier is.
        qoIdentifierExp.setPropertySourceID("B#");
        qoIdentifierExp.setEntitySourceID("B#");
        return qoIdentifierExp;
    }
}
