/*
 * Reads column names from SQL text. getSelectItems parses the query with DruidParser, insists on a
 * SELECT statement, takes its query block (or a union's first block) and turns each select item
 * into a name. Each failure raises a RuntimeException whose text comes from the IResourceLocalizer
 * bean obtained through DbBqlBeanUtil, so a Spring application context must be up by the time an
 * error is reported. firstSelectItem works on raw select-list text without parsing and cuts it at
 * the first top-level comma.
 */
package io.iec.edp.caf.runtime.config;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.alibaba.druid.sql.ast.statement.SQLSelectItem;
import com.alibaba.druid.sql.ast.statement.SQLSelectQuery;
import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.ast.statement.SQLUnionQuery;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonUtils {


    /**
     * Names come back in select-list order with duplicates kept; for example "select a.id, name,
     * count(*) cnt from t" gives [id, name, cnt].
     */
    public static List<String> getSelectItems(String sql) {
        List<String> selectItemAliases = new ArrayList<>();

        SQLStatement sqlStatement = (DruidParser.parse(sql));

        if (!(sqlStatement instanceof SQLSelectStatement)) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            String messageKey = "Gsp_Qdp_Bql_IS_NOT_QUERY_STATEMENT_8003";
            String defaultMessage = "";
            // String.format runs with no arguments, so any % sequence in the localized text is
            // still read as a format specifier.
            throw new RuntimeException(String.format(iResLocalizer.getString(messageKey, "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", defaultMessage)));
        }

        SQLSelectStatement sqlSelectStatement = (SQLSelectStatement)sqlStatement;
        SQLSelect sqlSelect = sqlSelectStatement.getSelect();
        SQLSelectQuery sqlSelectQuery = sqlSelect.getQuery();
        SQLSelectQueryBlock queryBlock;
        if (sqlSelectQuery instanceof SQLSelectQueryBlock) {
            queryBlock = (SQLSelectQueryBlock)sqlSelectQuery;
        } else {
            if (!(sqlSelectQuery instanceof SQLUnionQuery)) {
                IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                String messageKey = "Gsp_Qdp_Bql_UNRECOGNIZED_SQLSELECTQUERY_5004";
                String defaultMessage = "";
                // The class name of the unexpected query shape is passed as the single format
                // argument for the message.
                throw new RuntimeException(String.format(iResLocalizer.getString(messageKey, "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", defaultMessage), new Object[]{sqlSelectQuery.getClass().getName()}));
            }

            // For a union, the column names come from its first query block
            SQLUnionQuery unionQuery = (SQLUnionQuery)sqlSelectQuery;
            queryBlock = unionQuery.getFirstQueryBlock();
        }

        List<SQLSelectItem> items = queryBlock.getSelectList();
        Iterator<SQLSelectItem> itemIterator = items.iterator();

        while(itemIterator.hasNext()) {
            SQLSelectItem item = itemIterator.next();
            String alias = item.getAlias();
            // An explicit alias wins over the expression, and an empty alias is treated as no
            // alias.
            if (alias != null && alias.length() > 0) {
                selectItemAliases.add(alias);
            } else {
                SQLExpr sqlExpr = item.getExpr();
                // For a dotted reference such as a.id, only the last part, id, is used.
                if (sqlExpr instanceof SQLPropertyExpr) {
                    SQLPropertyExpr propertyExpr = (SQLPropertyExpr)sqlExpr;
                    selectItemAliases.add(propertyExpr.getName());
                } else {
                    // An unaliased function call, literal or other expression has no usable name,
                    // so the whole call fails rather than skipping that column.
                    if (!(sqlExpr instanceof SQLIdentifierExpr)) {
                        IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                        String messageKey = "Gsp_Qdp_Bql_COLUMN_NEED_ALIAS_5005";
                        String defaultMessage = "";
                        throw new RuntimeException(String.format(iResLocalizer.getString(messageKey, "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", defaultMessage)));
                    }

                    SQLIdentifierExpr identifierExpr = (SQLIdentifierExpr)sqlExpr;
                    selectItemAliases.add(identifierExpr.getName());
                }
            }
        }

        return selectItemAliases;
    }

    public static List<String> getSelectSourceItems(String sql) {
        return null;
    }

    /** The first item of a select list: the text before the first comma outside brackets. */
    public static String firstSelectItem(String fields) {
        // depth counts open round brackets so commas inside calls are passed over; "sum(a,b) s, c"
        // stops at index 10 and returns "sum(a,b) s".
        int depth = 0;
        for (int i = 0; i < fields.length(); i++) {
            char c = fields.charAt(i);
            if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) return fields.substring(0, i);
        }
        // With no top-level comma the whole text comes back, so "" returns "" and a null argument
        // throws NullPointerException at length().
        return fields;
    }
}
