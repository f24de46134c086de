/*
 * Runs a paged query against a table by building SQL text and executing it twice through
 * IGspDatabase: first a COUNT query, then a query for one page of rows. Each overload checks its
 * inputs and rejects a comma-separated key. It turns the filter into a WHERE clause, counts the
 * matching rows, writes that total into rowCount and the clamped page number into
 * revisedPageNumber, then works out the row window for that page. The first two overloads number
 * rows with a window function and differ only in the converter handed to executeReader, while the
 * third numbers rows with rownum and returns DynamicResultRow objects. The same sqlsDataParams go
 * to both statements, so the parameters must fit the count query and the page query alike.
 */
package com.caldanor.edp.caf.db.dbaccess.dm;

import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.IConverObjectToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IConverToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.IGspDatabase;
import com.caldanor.edp.caf.db.dbaccess.IPagination;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.CommonUtils;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

import java.util.List;

public class DMPagination implements IPagination {
    /**
     * Fills the caller's rowCount and revisedPageNumber holders and returns the page rows mapped
     * by convertFunc; both holders are dereferenced, so they must not be null.
     */
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverToListFunc<T> convertFunc) {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(convertFunc, "converter");

        // A comma means a composite key, but the unpaged query joins on a single pkField column
        // against tblPK.PK, so the call fails with a localized message instead.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();
        // An empty or null filter becomes "WHERE 1=1" so later concatenation can always follow
        // with a clause; "A=1" becomes " WHERE A=1 ".
        if (filterSql == null || filterSql.trim().equals("")) {
            filterSql = "WHERE 1=1";
        } else {
            filterSql = " WHERE " + filterSql + " ";
        }
        //计算页数
        String sqlStatement = null;
        // Only the text before the first " AS " of the upper-cased field list is checked, with a
        // leading space added so a DISTINCT at the very start still matches; "distinct a as x, b"
        // gives " DISTINCT A", which takes the subquery count of distinct rows.
        if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {
            //带DISTINCT时计去重后的行数
            sqlStatement = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tableName + " " + policyTables + " " + filterSql + (null == groupBySql || groupBySql.equals("") ? "" : " GROUP BY " + groupBySql) + ") groupTable";
        } else if (null == groupBySql || groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        } else {
            // With GROUP BY, each group becomes one inner row, so the outer COUNT gives the number
            // of groups rather than the number of base rows.
            sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
        }
        // If the scalar is null, rowCount.number keeps whatever value the caller put in it, and
        // the page arithmetic below uses that value.
        Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        // Example: 45 rows with pageSize 20 gives ceil(2.25) = 3 pages; zero rows, a row count no
        // larger than pageSize, or pageSize <= 0 leave a single page.
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / pageSize);
        }
        // The requested page is clamped to 1..pageCount, so 0 becomes 1 and 5 becomes 3 when there
        // are 3 pages; the caller reads the result from revisedPageNumber.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // Page 3 of size 20 gives first 40 and last 60, clamped to 45 rows; the query then keeps
        // rowno 41 to 45 because it tests rowno > first and rowno <= last.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        // These clauses are formatted only after the count query, which used the raw groupBySql
        // text.
        if (orderBySql == null || orderBySql.trim().equals("")) {
            orderBySql = "";
        } else {
            orderBySql = " ORDER BY " + orderBySql + " ";
        }
        if (groupBySql == null || groupBySql.trim().equals("")) {
            groupBySql = "";
        } else {
            groupBySql = " GROUP BY " + groupBySql + " ";
        }
        // A pageSize of zero or less turns paging off: every row whose key appears in the filtered
        // key subquery is returned, with the filter applied again on the outer table, and
        // policyTables joined only inside the subquery.
        if (pageSize <= 0) {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
        } else {
            //处理字段里面有函数
            String[] afterAsfields = fields.toUpperCase().split(" AS ");
            String[] outSelectFields = new String[afterAsfields.length - 1];
            for (int i = 0; i < afterAsfields.length - 1; i++) {
                if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
            }
            // When no alias exists, the outer select list comes from CommonUtils.getSelectItems on
            // a synthetic SELECT built from the fields.
            String afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : String.join(", ", outSelectFields);
            // The default window order is TO_CHAR of the first select item, with DISTINCT removed;
            // it applies only when the caller gives no ORDER BY.
            String rowInOrder = "ORDER BY TO_CHAR(" + ((" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "")) + ")";
            String distinct = "";
            // DISTINCT moves from the inner select to the outer one, and the inner field list is
            // upper-cased with the keyword removed.
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            if (null != orderBySql && !orderBySql.equals("")) {
                rowInOrder = orderBySql;
            }
            //带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
            String rowNumber = "row_number";
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                // The regex drops each alias up to the next comma, so "A AS X, B AS Y" becomes "A,
                // B" inside the OVER clause.
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            // The inner query numbers the rows, and the outer query keeps the page window. With
            // DISTINCT, rows that share a dense_rank number collapse to one in the outer select.
            // orderBySql is used both in OVER and at the end of the inner query.
            sqlStatement = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", distinct, afterFields, fields, rowNumber, rowInOrder, tableName, policyTables, filterSql, groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber);
        }
        // The same parameters as the count query are bound again, and each row is mapped through
        // convertFunc.
        return database.executeReader(sqlStatement, convertFunc, sqlsDataParams);
    }

    /**
     * Follows the same steps as the overload above; only the converter type handed to
     * executeReader differs.
     */
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(convertFunc, "converter");

        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();
        if (filterSql == null || filterSql.trim().equals("")) {
            filterSql = "WHERE 1=1";
        } else {
            filterSql = " WHERE " + filterSql + " ";
        }
        //计算页数
        String sqlStatement = null;
        if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {
            //带DISTINCT时计去重后的行数
            sqlStatement = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tableName + " " + policyTables + " " + filterSql + (null == groupBySql || groupBySql.equals("") ? "" : " GROUP BY " + groupBySql) + ") groupTable";
        } else if (null == groupBySql || groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        } else {
            sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
        }
        Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / pageSize);
        }
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        if (orderBySql == null || orderBySql.trim().equals("")) {
            orderBySql = "";
        } else {
            orderBySql = " ORDER BY " + orderBySql + " ";
        }
        if (groupBySql == null || groupBySql.trim().equals("")) {
            groupBySql = "";
        } else {
            groupBySql = " GROUP BY " + groupBySql + " ";
        }
        if (pageSize <= 0) {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
        } else {
            //处理字段里面有函数
            String[] afterAsfields = fields.toUpperCase().split(" AS ");
            String[] outSelectFields = new String[afterAsfields.length - 1];
            for (int i = 0; i < afterAsfields.length - 1; i++) {
                if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
            }
            String afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : String.join(", ", outSelectFields);
            String rowInOrder = "ORDER BY TO_CHAR(" + ((" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "")) + ")";
            String distinct = "";
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            if (null != orderBySql && !orderBySql.equals("")) {
                rowInOrder = orderBySql;
            }
            //带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
            String rowNumber = "row_number";
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            sqlStatement = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", distinct, afterFields, fields, rowNumber, rowInOrder, tableName, policyTables, filterSql, groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber);
        }
        return database.executeReader(sqlStatement, convertFunc, sqlsDataParams);
    }

    /**
     * Returns untyped DynamicResultRow objects and pages with rownum. Here the ORDER BY, GROUP BY
     * and WHERE clauses, along with the aliases, are all formatted before the count query is
     * built.
     */
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams) {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");

        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();
        int firstRecordRowNumber;
        int lastRecordRowNumber;
        if (orderBySql == null || orderBySql.trim().equals("")) {
            orderBySql = "";
        } else {
            orderBySql = " ORDER BY " + orderBySql + " ";
        }
        if (groupBySql == null || groupBySql.trim().equals("")) {
            groupBySql = "";
        } else {
            groupBySql = " GROUP BY " + groupBySql + " ";
        }
        if (filterSql == null || filterSql.trim().equals("")) {
            filterSql = "WHERE 1=1";
        } else {
            filterSql = " WHERE " + filterSql + " ";
        }
        String[] afterAsfields = fields.toUpperCase().split(" AS ");
        String[] outSelectFields = new String[afterAsfields.length - 1];
        for (int i = 0; i < afterAsfields.length - 1; i++) {
            if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {
                afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
            } else {
                afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
            }
            outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
        }
        // With no aliases this joins nothing and gives an empty string; the page query then builds
        // its outer select list from CommonUtils.getSelectItems.
        String afterFields = String.join(", ", outSelectFields);
        //计算页数
        String sqlStatement = null;
        if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
            // Here groupBySql and orderBySql are already formatted clauses or empty strings, so
            // the distinct count subquery carries them as they are.
            sqlStatement = String.format("SELECT COUNT(1) FROM (SELECT %s FROM %s %s %s %s %s) groupTable", fields, tableName, policyTables, filterSql, groupBySql, orderBySql);
        } else if ((null == groupBySql) || groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        } else {
            // groupBySql already holds the " GROUP BY ... " text, so it is appended directly.
            sqlStatement = "SELECT COUNT(1) FROM (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + groupBySql + ") groupTable";
        }
        Object obj = database.executeScalar(sqlStatement, sqlsDataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        if ((rowCount.number > pageSize) && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / pageSize);
        }
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // Uses the same window arithmetic as the other overloads, for example rows 41 to 45 on
        // page 3 of 45 rows with pageSize 20.
        firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (pageSize <= 0) {
            //使用非rownum分页方式
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
        } else {
            // Unlike the other overloads, DISTINCT stays inside the innermost select, so
            // duplicates are removed before rownum numbers the rows.
            String distinct = "";
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            // rownum is assigned over the already ordered and grouped inner query tabl, so the
            // numbering follows orderBySql. The fallback select list reads fields after DISTINCT
            // was stripped.
            sqlStatement = String.format("SELECT %s FROM (SELECT tabl.*, rownum rowno from (SELECT %s %s FROM %s %s %s %s %s) tabl) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)) : afterFields, distinct, fields, tableName, policyTables, filterSql, groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber);
        }
        // Binds the same parameters as the count query and returns each row as a DynamicResultRow
        // without a converter.
        return database.executeReader(sqlStatement, sqlsDataParams);
    }


}
