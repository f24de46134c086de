/*
 * Converts a Druid GROUP BY clause into the query model's GroupByClause. Each item is parsed by
 * SQLExprParser with the shared ParseContext and wrapped in its own
 * ExpressionGroupingSpecification, in source order.
 */
package com.caldanor.edp.qdp.bql.parse.groupby;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelectGroupByClause;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.groupby.ExpressionGroupingSpecification;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;

import java.util.List;

public class SQLSelectGroupByClauseParser {
    private SQLSelectGroupByClause sqlSelectGroupByClause;
    private ParseContext context;

    public SQLSelectGroupByClauseParser(SQLSelectGroupByClause sqlSelectGroupByClause, ParseContext context) {
        this.sqlSelectGroupByClause = sqlSelectGroupByClause;
        this.context = context;
    }
    public GroupByClause parse(){
        GroupByClause qoGroupByClause=new GroupByClause();
        List<SQLExpr> items=sqlSelectGroupByClause.getItems();
        // A null or empty item list returns an empty GroupByClause, not null, so callers can
        // always read its grouping specifications.
        if(items!=null&&items.size()>0){
            for (SQLExpr sqlExpr : items) {
                ExpressionGroupingSpecification expGroupingSpec=new ExpressionGroupingSpecification();
                SQLExprParser sqlExprParser=new SQLExprParser(sqlExpr,context);
                // The cast expects every group-by item to parse to a ScalarExpression. Any other
                // result throws ClassCastException here.
                ScalarExpression scalarExp=(ScalarExpression) sqlExprParser.parse();
                expGroupingSpec.setExpression(scalarExp);
                qoGroupByClause.getGroupingSpecifications().add(expGroupingSpec);
            }

        }
        return qoGroupByClause;
    }

}
