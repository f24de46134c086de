/*
 * Converts a Druid ORDER BY node into the query model's OrderByClause, with one
 * ExpressionWithSortOrder per item in source order. Each item's expression goes to SQLExprParser
 * with the shared ParseContext. Its direction is mapped onto SortOrder so that a missing direction
 * stays distinct from an explicit ASC.
 */
package com.caldanor.edp.qdp.bql.parse.orderby;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLOrderBy;
import com.alibaba.druid.sql.ast.SQLOrderingSpecification;
import com.alibaba.druid.sql.ast.statement.SQLSelectOrderByItem;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarExpression;
import com.caldanor.edp.qdp.bql.dom.orderby.ExpressionWithSortOrder;
import com.caldanor.edp.qdp.bql.dom.orderby.OrderByClause;
import com.caldanor.edp.qdp.bql.dom.orderby.SortOrder;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.expression.SQLExprParser;

import java.util.List;

public class SQLOrderByParser {
    private SQLOrderBy sqlOrderBy;
    private ParseContext context;

    public SQLOrderByParser(SQLOrderBy sqlOrderBy, ParseContext context) {
        this.sqlOrderBy = sqlOrderBy;
        this.context = context;
    }

    public OrderByClause parse() {
        OrderByClause qoOrderByClause = new OrderByClause();
        List<SQLSelectOrderByItem> items = sqlOrderBy.getItems();
        // A null or empty item list still returns the newly created clause, just with no elements.
        if (items != null && items.size() > 0) {
            for (SQLSelectOrderByItem item : items) {
                ExpressionWithSortOrder expWithSortOrder = new ExpressionWithSortOrder();
                SQLExpr expr = item.getExpr();
                // An item with no expression still gets an element that carries only its sort
                // order.
                if(expr != null) {
                    SQLExprParser exprParser = new SQLExprParser(expr, context);
                    // The parsed result must be a ScalarExpression, or this cast throws
                    // ClassCastException.
                    ScalarExpression scalarExp = (ScalarExpression)exprParser.parse();
                    expWithSortOrder.setExpression(scalarExp);
                }

                SQLOrderingSpecification type = item.getType();
                // No explicit direction maps to NotSpecified rather than Ascending: ORDER BY a
                // gives NotSpecified, while ORDER BY a ASC gives Ascending.
                if(type == null){
                    expWithSortOrder.setSortOrder(SortOrder.NotSpecified);
                }
                else{
                    switch (type){
                        case ASC:
                            expWithSortOrder.setSortOrder(SortOrder.Ascending);
                            break;
                        case DESC:
                            expWithSortOrder.setSortOrder(SortOrder.Descending);
                            break;
                    }
                }
                qoOrderByClause.getOrderByElements().add(expWithSortOrder);
            }
        }
        return qoOrderByClause;
    }
}
