/*
 * Parses a FROM-clause subquery into a QueryDerivedTable. The subquery must have an alias; it is
 * registered as a table in the current context, linked by GUID to a new context that is stored in
 * the parse context's subquery map, and its SELECT is parsed with that new context made current.
 * The previous context is restored afterwards, so tables added while parsing the SELECT go to the
 * new context rather than the outer one.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.alibaba.druid.sql.ast.statement.SQLSubqueryTableSource;
import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.context.BaseContext;
import com.caldanor.edp.qdp.bql.parse.context.ContextCondition;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.TableType;
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectParser;

public class SQLSubqueryTableSourceParser {
    private SQLSubqueryTableSource sqlSubqueryTableSource;
    private QueryDerivedTable queryDerivedTable;
    private ParseContext context;

    public SQLSubqueryTableSourceParser(SQLSubqueryTableSource subqueryTableSource, QueryDerivedTable queryDerivedTable,
                                        ParseContext context) {
        this.sqlSubqueryTableSource = subqueryTableSource;
        this.queryDerivedTable = queryDerivedTable;
        this.context = context;
    }

    public void parse() {
        SQLSelect sqlSelect = sqlSubqueryTableSource.getSelect();
        // A null SELECT skips everything, leaving the derived table with no query and no alias.
        if (sqlSelect != null) {
            String alias = sqlSubqueryTableSource.getAlias();
            // Checked first, so a missing alias throws before any context is touched.
            if (alias == null || alias.length() == 0) {
                throw new BqlException(ErrorCode.DERIVED_TABLE_NEED_ALIAS.getCode(), null);
            }

            //将当前管理上下文缓存,
            BaseContext preContext = context.getCurrentContext();

            //新建管理上下文
            BaseContext subQueryContext = new BaseContext(ContextCondition.QueryDerivedTable);

            // The subquery is entered as a table with empty object ID and code, carrying the new
            // context's GUID as its link.
            NamedTableInfo namedTableInfo = new NamedTableInfo();
            //子查询不对应实体,objectId、objectCode为空
            namedTableInfo.setObjectID("");
            namedTableInfo.setObjectCode("");
            namedTableInfo.setAlias(alias);
            namedTableInfo.setTableType(TableType.QueryDerivedTable);
            namedTableInfo.setSubQueryGUID(subQueryContext.getGUID());

            // The entry goes into the outer context and is validated there, before the switch to
            // the new context.
            context.getCurrentContext().getNamedTableInfos().add(namedTableInfo);
            context.getCurrentContext().ValidateNamedTableInfos();

            // Stored by GUID, so the new context can be reached later from the table info's GUID.
            context.getSubQueryContextDic().put(subQueryContext.getGUID(), subQueryContext);

            //将当前管理上下文设置为新建的管理上下文
            context.setCurrentContext(subQueryContext);

            // Parsed while the new context is current, so table entries made inside the subquery
            // land there.
            SQLSelectParser sqlSelectParser = new SQLSelectParser(sqlSelect, context);
            QueryExpression queryExpression = sqlSelectParser.parse();
            queryDerivedTable.setQueryExpression(queryExpression);

            //将管理上下文设置为之前缓存的管理上下文
            context.setCurrentContext(preContext);

            // The alias is set on the derived table only after its query has been parsed.
            Identifier aliasIdentifier = new Identifier();
            aliasIdentifier.setValue(alias);
            queryDerivedTable.setAlias(aliasIdentifier);
        }
    }

}
