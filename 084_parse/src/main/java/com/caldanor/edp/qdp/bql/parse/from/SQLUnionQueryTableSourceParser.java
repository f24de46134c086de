/*
 * Parses a UNION query in a FROM clause into a QueryDerivedTable, following the same steps as the
 * plain subquery case. It requires an alias and registers a derived-table entry in the current
 * context. It then creates a new QueryDerivedTable context, stores it under its GUID and parses
 * the union with that context current. Finally it restores the previous context and sets the
 * alias. The union is handed to SQLSelectQueryParser as a whole, with the one new context current.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.statement.SQLUnionQuery;
import com.alibaba.druid.sql.ast.statement.SQLUnionQueryTableSource;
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
import com.caldanor.edp.qdp.bql.parse.query.SQLSelectQueryParser;

public class SQLUnionQueryTableSourceParser {
    private SQLUnionQueryTableSource sqlUnionQueryTableSource;
    private QueryDerivedTable queryDerivedTable;
    private ParseContext context;

    public SQLUnionQueryTableSourceParser(SQLUnionQueryTableSource sqlUnionQueryTableSource, QueryDerivedTable queryDerivedTable,
                                          ParseContext context) {
        this.sqlUnionQueryTableSource = sqlUnionQueryTableSource;
        this.queryDerivedTable = queryDerivedTable;
        this.context = context;
    }

    public void parse() {
        SQLUnionQuery sqlUnionQuery = sqlUnionQueryTableSource.getUnion();
        // A null union leaves the derived table empty, with neither query nor alias.
        if (sqlUnionQuery != null) {
            String alias = sqlUnionQueryTableSource.getAlias();
            // Checked before any context change, so a missing alias throws with nothing
            // registered.
            if (alias == null || alias.length() == 0) {
                throw new BqlException(ErrorCode.UNION_QUERY_NEED_ALIAS.getCode(), null);
            }

            //将当前管理上下文准备入缓存
            BaseContext preContext = context.getCurrentContext();

            //新建管理上下文
            BaseContext subQueryContext = new BaseContext(ContextCondition.QueryDerivedTable);

            // Empty object ID and code mark the entry as not tied to an entity; the GUID below
            // links it to the new context.
            NamedTableInfo namedTableInfo = new NamedTableInfo();
            namedTableInfo.setObjectID("");
            namedTableInfo.setObjectCode("");
            namedTableInfo.setAlias(alias);
            namedTableInfo.setTableType(TableType.QueryDerivedTable);
            namedTableInfo.setSubQueryGUID(subQueryContext.getGUID());

            // The entry goes into the outer context and is validated there, before the switch to
            // the new context.
            context.getCurrentContext().getNamedTableInfos().add(namedTableInfo);
            context.getCurrentContext().ValidateNamedTableInfos();

            // Stored by GUID, so the context can be found later from the entry's GUID.
            context.getSubQueryContextDic().put(subQueryContext.getGUID(), subQueryContext);

            //将当前管理上下文设置为新建的管理上下文
            context.setCurrentContext(subQueryContext);

            // The whole union, not a single SELECT, goes to SQLSelectQueryParser while the new
            // context is current.
            SQLSelectQueryParser sqlSelectQueryParser = new SQLSelectQueryParser(sqlUnionQuery, context);
            QueryExpression queryExpression = sqlSelectQueryParser.parse();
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
