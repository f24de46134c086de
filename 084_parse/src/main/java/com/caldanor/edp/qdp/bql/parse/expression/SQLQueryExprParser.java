/*
 * Parses a scalar subquery expression by parsing its select under a new Subquery context. The new
 * context is registered in the subquery dictionary by GUID and linked to the current context as
 * its parent, so column references inside it can climb outward. After parsing, the previous
 * context becomes current again. If the expression has no select, an empty ScalarSubquery is
 * returned.
 */
package com.caldanor.edp.qdp.bql.parse.expression;

import com.alibaba.druid.sql.ast.expr.SQLQueryExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.ScalarSubquery;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.ContextCondition;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectParser;

/**
 * 解析标量子查询表达式
 *
 * @see com.alibaba.druid.sql.ast.expr.SQLQueryExpr
 */
public class SQLQueryExprParser {

    private SQLQueryExpr sqlQueryExpr;
    private ParseContext context;

    public SQLQueryExprParser(SQLQueryExpr sqlQueryExpr, ParseContext context) {
        this.sqlQueryExpr = sqlQueryExpr;
        this.context = context;
    }

    public ScalarSubquery parse() {
        ScalarSubquery qoScalarSubquery = new ScalarSubquery();
        SQLSelect sqlSelect = sqlQueryExpr.getSubQuery();
        if (sqlSelect != null) {
            // 1. 增加上下文为子查询
            BaseContext preContext = context.getCurrentContext();
            BaseContext subQueryContext = new BaseContext(ContextCondition.Subquery);
            // Registering by GUID lets column resolution find this context later, both as a parent
            // and as a derived-table source.
            context.getSubQueryContextDic().put(subQueryContext.getGUID(), subQueryContext);

            // The subquery context must be current before SQLSelectParser runs, so that the tables
            // it declares go into this context.
            context.setCurrentContext(subQueryContext);
            subQueryContext.setParentContextID(preContext.getGUID());

            // 2. 解析SQLSelect
            SQLSelectParser sqlSelectParser = new SQLSelectParser(sqlSelect, context);
            qoScalarSubquery.setQueryExpression(sqlSelectParser.parse());

            // 3. 还原为上一个上下文
            context.setCurrentContext(preContext);
        }
        return qoScalarSubquery;
    }
}
