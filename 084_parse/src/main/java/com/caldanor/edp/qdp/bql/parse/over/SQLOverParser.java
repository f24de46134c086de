/*
 * Converts a Druid OVER window specification into an OverClause. Its ORDER BY goes to
 * SQLOrderByParser and each PARTITION BY expression goes to SQLExprParser, and both share the same
 * ParseContext.
 */
package com.caldanor.edp.qdp.bql.parse.over;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLOrderBy;
import com.alibaba.druid.sql.ast.SQLOver;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.over.OverClause;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;
import com.caldanor.edp.qdp.bql.parse.orderby.SQLOrderByParser;

import java.util.List;

public class SQLOverParser {
    private SQLOver sqlOver;
    private ParseContext context;
    public SQLOverParser(SQLOver sqlOver, ParseContext context){
        this.sqlOver = sqlOver;
        this.context = context;
    }

    public OverClause parse(){
        OverClause qoOverClause = new OverClause();
        SQLOrderBy orderBy = sqlOver.getOrderBy();
        // Without an ORDER BY, setOrderByClause is never called, so the OverClause keeps whatever
        // order-by it was created with.
        if(orderBy != null){
            SQLOrderByParser orderByParser = new SQLOrderByParser(orderBy, context);
            OrderByClause qoOrderByClause = orderByParser.parse();
            qoOverClause.setOrderByClause(qoOrderByClause);
        }
        
        List<SQLExpr> partitions = sqlOver.getPartitionBy();
        // Partition expressions are appended in source order, so PARTITION BY a, b yields a then
        // b. Each one must parse to a ScalarExpression or the cast throws.
        if(partitions != null && partitions.size() > 0){
            for(SQLExpr expr : partitions){
                SQLExprParser exprParser = new SQLExprParser(expr, context);
                ScalarExpression qoScalarExp = (ScalarExpression) exprParser.parse();
                qoOverClause.getPartitions().add(qoScalarExp);
            }
        }
        return qoOverClause;
    }
}
