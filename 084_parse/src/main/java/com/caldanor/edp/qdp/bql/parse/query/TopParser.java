/*
 * Converts a SQL Server TOP clause into a TopRowFilter, parsing the row-count expression through
 * SQLExprParser and copying the percent flag.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.dialect.sqlserver.ast.SQLServerTop;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;

public class TopParser {
    private SQLServerTop sqlServerTop;
    private ParseContext context;

    public TopParser(SQLServerTop sqlServerTop, ParseContext context){
        this.sqlServerTop = sqlServerTop;
        this.context = context;
    }

    public TopRowFilter parse(){
        TopRowFilter topRowFilter = new TopRowFilter();
        SQLExpr sqlExpr = sqlServerTop.getExpr();
        if (sqlExpr != null)
        {
            SQLExprParser sqlExprParser = new SQLExprParser(sqlExpr, context);
            // The cast requires the parsed TOP expression to be a ScalarExpression; any other
            // result type throws ClassCastException.
            ScalarExpression scalarExp = (ScalarExpression)sqlExprParser.parse();
            topRowFilter.setExpression(scalarExp);
        }

        // The percent flag is only ever set to true here; when TOP is not a percentage, the filter
        // keeps its own default.
        if(sqlServerTop.isPercent()){
            topRowFilter.setPercent(true);
        }

        return topRowFilter;
    }
}
