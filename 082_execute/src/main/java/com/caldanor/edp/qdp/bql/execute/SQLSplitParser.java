/*
 * Splits a single SELECT statement into pieces for pagination. Druid parses the SQL, and the texts
 * of the select list, FROM, WHERE, GROUP BY with HAVING, and ORDER BY are appended to a
 * QuerySpecificationBuilder, while a key column is derived for paging. Both the builder and the
 * key are instance state, so every call appends to the same builder and a fresh SQLSplitParser is
 * needed per statement.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.dialect.oracle.ast.stmt.OracleSelectQueryBlock;
import com.alibaba.druid.sql.dialect.postgresql.ast.stmt.PGSelectQueryBlock;
import com.alibaba.druid.sql.dialect.sqlserver.ast.SQLServerSelectQueryBlock;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QuerySpecificationBuilder;
import com.caldanor.edp.qdp.bql.utils.JTwoTuple;

public class SQLSplitParser  {
    private String tablePK = null;
    private QuerySpecificationBuilder querySpecBuilder = new QuerySpecificationBuilder();

    public JTwoTuple<QuerySpecificationBuilder,String> getPaginationSql(String pageSql,String PK) {

        SQLSelectQueryBlock sqlBlock = null;
        SQLSelectStatement sqlStatement = (SQLSelectStatement) DruidParser.parse(pageSql);
        // Every branch ends with an SQLSelectQueryBlock. A query that is not a plain query block,
        // such as a UNION, fails the final cast with ClassCastException.
        if(sqlStatement.getSelect().getQuery().getClass() == SQLServerSelectQueryBlock.class){
            sqlBlock = (SQLServerSelectQueryBlock) sqlStatement.getSelect().getQuery();
        }
        else if(sqlStatement.getSelect().getQuery().getClass() == OracleSelectQueryBlock.class){
            sqlBlock = (OracleSelectQueryBlock) sqlStatement.getSelect().getQuery();
        }
        else if (sqlStatement.getSelect().getQuery().getClass() == PGSelectQueryBlock.class) {
            sqlBlock = (PGSelectQueryBlock) sqlStatement.getSelect().getQuery();
        }
        else
            sqlBlock = (SQLSelectQueryBlock) sqlStatement.getSelect().getQuery();
        // The select list's toString is a bracketed list such as [a, b]; substring drops the first
        // and last characters, leaving a, b.
        querySpecBuilder.selectElementsBuilder.appendSql(sqlBlock.getSelectList().toString().substring(1, sqlBlock.getSelectList().toString().length() - 1));

        String fromClause = sqlBlock.getFrom().toString();
        fromClause = fromClause.replaceAll("\\n", " ");
        // The table source's text already ends with its alias.
        if (sqlBlock.getFrom().getAlias() != null && !sqlBlock.getFrom().getAlias().equals("")) {
            tablePK = sqlBlock.getFrom().getAlias() + ".ID";
        } else {
            // Without an alias, the text after the first "." up to the first space (or the end) is
            // taken, and ".ID" is appended.
            tablePK = fromClause.substring(fromClause.indexOf(".") + 1, fromClause.indexOf(" ") < 0 ? fromClause.length() : fromClause.indexOf(" ")) + ".ID";
        }
        // A non-empty PK argument overrides the key derived above.
        if(PK!=null && !PK.equals("")){
            tablePK = PK;
        }

        querySpecBuilder.getFromBuilder().appendSql(fromClause);
        // WHERE, GROUP BY with HAVING, and ORDER BY are copied when the SQL has them.
        if (sqlBlock.getWhere() != null) {
            // Newlines become spaces and tabs are removed so the condition sits on one line.
            querySpecBuilder.getWhereBuilder().appendSql(sqlBlock.getWhere().toString().replaceAll("\\n", " ").replaceAll("\\t", ""));
        }
        if (sqlBlock.getGroupBy() != null) {
            // The GROUP BY items get the same bracket stripping as the select list; the HAVING
            // text is added as is, without newline cleanup.
            String groupByClause = sqlBlock.getGroupBy().getItems().toString().substring(1, sqlBlock.getGroupBy().getItems().toString().length() - 1);
            if (sqlBlock.getGroupBy().getHaving() != null) {
                groupByClause += " HAVING " + sqlBlock.getGroupBy().getHaving().toString();
            }
            querySpecBuilder.getGroupByBuilder().appendSql(groupByClause);
        }
        // Each item is copied with its direction, and items are separated by comma and space.
        for (int i = 0; sqlBlock.getOrderBy() != null && i < sqlBlock.getOrderBy().getItems().size(); i++) {
            querySpecBuilder.getOrderByBuilder().appendSql(sqlBlock.getOrderBy().getItems().get(i).toString());
            if (i < sqlBlock.getOrderBy().getItems().size() - 1)
                querySpecBuilder.getOrderByBuilder().appendCommaAndSpace();
        }
        // The returned builder is the parser's own field, not a copy, so later calls keep changing
        // it.
        return new JTwoTuple<QuerySpecificationBuilder, String>(querySpecBuilder,tablePK);
    }

}
