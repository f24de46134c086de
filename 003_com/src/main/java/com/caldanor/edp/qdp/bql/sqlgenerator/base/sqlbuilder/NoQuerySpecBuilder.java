/*
 * Renders a query expression that is not a plain query specification. The body comes from one
 * buffer, and ORDER BY is added from the inherited order-by buffer only when that buffer has text.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class NoQuerySpecBuilder extends QueryExpressionBuilder {
    public SqlBuilder getSqlBuilder() {
        return sqlBuilder;
    }

    private SqlBuilder sqlBuilder = new SqlBuilder();

    public NoQuerySpecBuilder() {
    }

    public String toSql(SqlGeneratorContext context) {
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(this.sqlBuilder.toSql(context));
        if (this.orderByBuilder.toSql(context).length() > 0) {
            resultBuilder.append(" ORDER BY " + this.orderByBuilder.toSql(context));
        }
        return resultBuilder.toString();
    }
}
