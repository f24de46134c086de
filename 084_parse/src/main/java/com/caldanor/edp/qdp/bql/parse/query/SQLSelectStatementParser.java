/*
 * Wraps the query of a Druid SELECT statement in a SelectStatement, delegating the query itself to
 * SQLSelectParser with the shared context.
 */
package com.caldanor.edp.qdp.bql.parse.query;

import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.StatementType;

public class SQLSelectStatementParser {

    private SQLSelectStatement sqlSelectStatement;
    private ParseContext context;
    public SQLSelectStatementParser(SQLSelectStatement sqlSelectStatement, ParseContext context){
        this.sqlSelectStatement = sqlSelectStatement;
        this.context = context;
        // Marks the shared context as a select statement at construction time, so the change
        // happens even if parse is never called.
        this.context.setStatementType(StatementType.SelectStatement);
    }

    public SelectStatement parse(){
        SelectStatement qoSelectStatement = new SelectStatement();
        // A null statement, or a statement without a select, yields an empty SelectStatement with
        // no query expression instead of failing.
        if (sqlSelectStatement != null && sqlSelectStatement.getSelect()!=null)
        {
            SQLSelect sqlSelect = sqlSelectStatement.getSelect();
            SQLSelectParser sqlSelectParser = new SQLSelectParser(sqlSelect, context);
            QueryExpression queryExpression = sqlSelectParser.parse();
            qoSelectStatement.setQueryExpression(queryExpression);
        }

        return qoSelectStatement;
    }
}
