/*
 * Unwraps a Druid SELECT statement to its query body and passes that body, with the same
 * ParseContext, to SQLSelectQueryParser. Its QueryExpression is returned unchanged.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.alibaba.druid.sql.ast.statement.SQLSelectQuery;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;

public class SQLSelectParser {
    private SQLSelect sqlSelect;
    private ParseContext context;

    public SQLSelectParser(SQLSelect sqlSelect, ParseContext context) {
        this.sqlSelect = sqlSelect;
        this.context = context;
    }

    public QueryExpression parse() {

        // Only the query body is passed on; no other part of the SQLSelect is read here.
        SQLSelectQuery sqlSelectQuery = sqlSelect.getQuery();

        SQLSelectQueryParser sqlSelectQueryParser = new SQLSelectQueryParser(sqlSelectQuery, context);

        QueryExpression queryExpression = sqlSelectQueryParser.parse();

        return queryExpression;
    }

}
