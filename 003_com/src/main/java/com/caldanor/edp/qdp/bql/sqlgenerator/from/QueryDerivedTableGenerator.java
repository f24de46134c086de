/*
 * Renders a derived table as a parenthesized subquery followed by its alias, and in the Travese
 * pass records that table in the outer scope's table list. Before the inner query is generated,
 * the current context is swapped for a fresh one, so anything the subquery registers lands there
 * and not in the outer scope. The outer context is restored afterwards. When the restored context
 * is the root, the first table's alias or name prefixes the primary key to set the first-table
 * key, and the superclass appends the alias last.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.from;

import com.caldanor.edp.qdp.bql.dom.from.QueryDerivedTable;
import com.caldanor.edp.qdp.bql.dom.query.QueryExpression;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.Purpose;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.TableInfo;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.TableType;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QueryExpressionBuilderUtil;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class QueryDerivedTableGenerator extends TableReferenceWithAliasGenerator {

    private QueryDerivedTable _queryDerivedTable;
    private AbstractNodeGeneratorFactory _generatorFactory;

    public QueryDerivedTableGenerator(QueryDerivedTable queryDerivedTable, AbstractNodeGeneratorFactory generatorFactory) {
        super(queryDerivedTable, generatorFactory);
        _queryDerivedTable = queryDerivedTable;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        QueryExpression subqueryExp = _queryDerivedTable.getQueryExpression();
        // Saved so it can be restored after the subquery runs, and so the derived table's
        // TableInfo goes into the outer scope rather than the inner one.
        BaseGeneratorContext preContext = context.getCurrentContext();
        BaseGeneratorContext subQueryContext = null;
        switch (context.getPurpose()) {
            case Travese:
                // Only the Travese pass gets a new context. In GenerateSql the subquery shares the
                // current context and subQueryContext stays null, which is why the TableInfo block
                // below is guarded by the same purpose check.
                subQueryContext = new BaseGeneratorContext();
                context.setCurrentContext(subQueryContext);
                break;
            case GenerateSql:
                break;
            default:
                throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[]{context.getPurpose().toString()});
        }

        QueryExpressionBuilder subqueryExpBuilder = QueryExpressionBuilderUtil.createBuilder(subqueryExp);
        AbstractNodeGenerator subqueryExpGenerator = subqueryExp.getNodeGenerator(_generatorFactory);
        subqueryExpGenerator.generateSql(context, subqueryExpBuilder);

        // The subquery is built in its own builder and then wrapped, so an inner "SELECT a FROM t"
        // is appended as "(SELECT a FROM t)".
        sqlBuilder.appendSql("(" + subqueryExpBuilder.toSql(context) + ")");
        if (context.getPurpose() == Purpose.Travese) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setObjectID("");
            tableInfo.setTableName("");
            tableInfo.setAlias(_queryDerivedTable.getAlias().getValue());
            tableInfo.setTableType(TableType.QueryDerivedTable);
            tableInfo.setQueryDerivedTable_QueryExpression_GUID(subQueryContext.getQueryExpressionGUID());

            preContext.getTableInfos().add(tableInfo);
        }
        context.setCurrentContext(preContext);
        // Reached only when the restored context is the root context itself; a derived table
        // nested inside another subquery does not set the first-table key.
        if (context.getCurrentContext() == context) {
            String prefix;
            // A null or empty alias on the first table falls back to its first table name; for
            // example, alias "d" with primary key "ID" gives "d.ID".
            if (context.getTableInfos().get_tableInfos().get(0).getAlias() != null && !context.getTableInfos().get_tableInfos().get(0).getAlias().equals(""))
                prefix = context.getTableInfos().get_tableInfos().get(0).getAlias();
            else
                prefix = context.getTableInfos().getTableNames()[0];
            context.setFirstTablePK(prefix + "." + context.getPrimaryKey());
        }

        // Called after the parenthesized subquery so that the alias is written after it.
        super.generateSql(context, sqlBuilder);
    }
}
