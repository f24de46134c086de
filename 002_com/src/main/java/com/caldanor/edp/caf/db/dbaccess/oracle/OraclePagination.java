/*
 * Builds and runs Oracle paged queries for the IPagination contract. Each overload validates its
 * inputs and rejects a composite key. It turns the filter, order and group texts into SQL clauses,
 * then runs a COUNT query whose result goes into rowCount. It clamps the requested page into
 * revisedPageNumber and computes the row window for that page. Finally it runs either an unpaged
 * primary-key join (pageSize <= 0) or a row-numbered subquery cut to that window. rowCount and
 * revisedPageNumber are out-parameters filled in place; the first two overloads map rows through a
 * caller converter, the third returns DynamicResultRow.
 */
package com.caldanor.edp.caf.db.dbaccess.oracle;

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

/**
 分页
 <see cref="IPagination"/>
 */
public class OraclePagination implements IPagination {

    /**
     * Fills rowCount and revisedPageNumber as side effects before returning the page, so callers
     * read both holders after the call. The same dataParams array is passed to the count query and
     * to the data query, so any placeholders in filter or policyTables must fit both statements.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filter,
                                                 String orderBy, String groupFields, int pageSize, int pageNumber, String policyTables, RowCount rowCount,
                                                 RevisedPageNumber revisedPageNumber, IDbParameter[] dataParams, IConverToListFunc<T> converter) {

        // 校验如果主键包含多个，则抛出异常
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(converter, "converter");

        // A comma anywhere in pkField is taken as a multi-column key. The localized message is
        // looked up from the application context only on this path, and a RuntimeException is
        // thrown before any SQL runs.
        if (pkField.indexOf(',') >= 0) // 不支持
        {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        // Trimming happens after the empty checks, so tabels, fields and pkField are known
        // non-empty here, while orderBy and filter may still be null and keep that null.
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBy = orderBy == null ? null : orderBy.trim();
        filter = filter == null ? null : filter.trim();

        // A blank filter becomes "WHERE 1=1" so every later concatenation can rely on a WHERE
        // clause being present; a given filter is wrapped as " WHERE <filter> ". The same text is
        // reused in the count query and in the data query.
        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        String sql = null;
        // This test uses the raw groupFields, before it is rewritten into a GROUP BY clause
        // further down. With grouping, the inner query yields one row per group and the outer
        // COUNT counts those rows: 10 rows in 3 groups give 3.
        if (groupFields != null && !groupFields.equals("")) {
            //含有分组情况下Count(1)为查询分组数
            sql =
                    "SELECT COUNT(1) from "
                            + "(SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + " GROUP BY " + groupFields + ") groupTable";
        } else {
            sql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        }
        // If the scalar is null, rowCount keeps whatever number the caller put in, and that value
        // drives the page arithmetic below.
        Object obj = database.executeScalar(sql, dataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }

        // 【计算页号，从1开始】
        int pageCount = 1;
        // Example: 23 rows with pageSize 10 give ceil(2.3) = 3 pages. When the rows fit on one
        // page, or pageSize is zero or negative, pageCount stays 1.
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil(rowCount.number / (double) pageSize);
        }
        // Out-of-range requests are clamped rather than rejected: page 0 becomes 1, and page 5 of
        // 3 becomes 3. With zero rows, pageCount is 1, so the revised page is 1.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // 【计算在指定页中的第一条记录和最后一条记录的行号】
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        // firstRecordRowNumber is an exclusive lower bound and lastRecordRowNumber an inclusive
        // upper bound on rowno. For page 3 of 23 rows with size 10 they are 20 and 30, and 30 is
        // clamped to 23, giving rows 21 to 23.
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        // Without grouping, pkField is appended as the last sort key, so rows with equal order
        // values still get a fixed row number from one page request to the next. Example: "a.name"
        // with key "a.id" becomes " ORDER BY a.name, a.id". With grouping, only the given columns
        // are used.
        if (orderBy == null || orderBy.trim().equals("")) {
            orderBy = "";
        } else if (groupFields == null || groupFields.equals("")) {
            orderBy = " ORDER BY " + orderBy + ", " + pkField;
        } else {
            orderBy = " ORDER BY " + orderBy + " ";
        }

        // From here on groupFields holds either "" or a full GROUP BY clause, so the format
        // strings below can insert it unconditionally.
        if (groupFields == null || groupFields.trim().equals("")) {
            groupFields = "";
        } else {
            groupFields = " GROUP BY " + groupFields + " ";
        }

        // A non-positive pageSize returns every matching row. The table is joined to a subquery of
        // filtered keys, and the filter (%5$s) is applied again in the outer query. policyTables
        // appears only inside the subquery.
        if (pageSize <= 0) {
            sql = String.format(
                    " SELECT %1$s from %2$s "
                            + "JOIN (SELECT %3$s AS PK FROM %2$s %6$s %5$s) tblPK "
                            + "ON %3$s = tblPK.PK %5$s %7$s %4$s ",
                    fields, tabels, pkField, orderBy, filter, policyTables,
                    groupFields);
        } else {
            // The field list is upper-cased and split on " AS ". Each piece after the first starts
            // with an alias, which is cut at the next comma, and the outer query selects only
            // these aliases. Example: "a.id AS ID, a.name AS NM" gives ["A.ID", "ID, A.NAME",
            // "NM"], so outSelectFieldList is "ID AS ID, NM AS NM". Columns without an alias are not returned
            // by the outer query.
            String[] afterAsFields = fields.toUpperCase().split(" AS ");

            String fielde = fields;
            // There is one slot for each " AS " separator found in the upper-cased field list.
            String[] outSelectFields = new String[afterAsFields.length - 1];
            for (int i = 0; i < afterAsFields.length - 1; i++) {
                // Every piece after the first begins with an alias. It is cut at its first comma,
                // and the last piece, which has no comma, is kept whole.
                if (afterAsFields[i + 1].toUpperCase().indexOf(",") != -1) {
                    afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase().substring(0, afterAsFields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsFields[i + 1] + " AS " + afterAsFields[i + 1];
            }
            String outSelectFieldList = String.join(", ", outSelectFields);//拼接取出的字段信息
            String rowOrderBy = "";
            // With no order given, row_number runs over TO_CHAR of the first select item before its
            // AS, with a leading DISTINCT dropped. For "DISTINCT A.ID AS ID, ..." that is
            // TO_CHAR(A.ID).
            if (orderBy == null || orderBy.equals("")) {
                // 未指定排序时，行号按第一个字段排序
                rowOrderBy = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsFields[0])).replace(" DISTINCT ", "") + ")";
            }
            String distinct = "";
            // A space is prepended so that a DISTINCT at the very start of the list also matches.
            // The keyword is removed from the inner field list and put on the outer select
            // instead, so duplicates are dropped after the rowno window is applied.
            if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            // A given ORDER BY replaces the default TO_CHAR ordering inside row_number(), and the
            // same clause also ends the inner query.
            if ((orderBy != null) && (!orderBy.equals(""))) {
                rowOrderBy = orderBy;
            }
            // Example with pageSize 10 on page 2: the inner query numbers every filtered row, and
            // the outer query keeps rowno 11 to 20, selecting only the alias columns.
            sql = String.format("SELECT %s %s FROM (SELECT %s, "
                            + "row_number () over (%s) rowno from %s %s %s %s %s) table_alias where "
                            + "table_alias.rowno>%s and table_alias.rowno <= %s", distinct, outSelectFieldList, fields,
                    rowOrderBy, tabels, policyTables, filter, groupFields, orderBy, firstRecordRowNumber,
                    lastRecordRowNumber);
        }
        // The converter passed in maps each row of the paged result to T.
        return database.executeReader(sql, converter, dataParams);
    }

    /**
     * Follows the same steps as the overload above but takes an IConverObjectToListFunc, which is
     * passed through to executeReader.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filter,
                                                 String orderBy, String groupFields, int pageSize, int pageNumber, String policyTables,
                                                 RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] dataParams,
                                                 IConverObjectToListFunc<T> converter) {
        // 校验如果主键包含多个，则抛出异常
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(converter, "converter");

        if (pkField.indexOf(',') >= 0) // 不支持
        {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBy = orderBy == null ? null : orderBy.trim();
        filter = filter == null ? null : filter.trim();

        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        String sql = null;
        String sqltest = null;
        if (groupFields != null && !groupFields.equals("")) {
            //含有分组情况下Count(1)为查询分组数
            sql =
                    "SELECT COUNT(1) from "
                            + "(SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + " GROUP BY " + groupFields + ") groupTable";
        } else {
            sql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        }
        // As above, a null scalar leaves the caller's rowCount.number in place.
        Object obj = database.executeScalar(sql, dataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }

        // 【计算页号，从1开始】
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil(rowCount.number / (double) pageSize);
        }
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // 【计算在指定页中的第一条记录和最后一条记录的行号】
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        // Again pkField is appended as a tie-breaker only when there is no grouping.
        if (orderBy == null || orderBy.trim().equals("")) {
            orderBy = "";
        } else if (groupFields == null || groupFields.equals("")) {
            orderBy = " ORDER BY " + orderBy + ", " + pkField;
        } else {
            orderBy = " ORDER BY " + orderBy + " ";
        }

        if (groupFields == null || groupFields.trim().equals("")) {
            groupFields = "";
        } else {
            groupFields = " GROUP BY " + groupFields + " ";
        }

        // The unpaged branch uses the same primary-key join shape as the first overload.
        if (pageSize <= 0) {
            sql = String.format(
                    " SELECT %1$s from %2$s "
                            + "JOIN (SELECT %3$s AS PK FROM %2$s %6$s %5$s) tblPK "
                            + "ON %3$s = tblPK.PK %5$s %7$s %4$s ",
                    fields, tabels, pkField, orderBy, filter, policyTables,
                    groupFields);
        } else {
            String[] afterAsFields = fields.toUpperCase().split(" AS ");

            String[] outSelectFields = new String[afterAsFields.length - 1];
            for (int i = 0; i < afterAsFields.length - 1; i++) {
                // The comma search runs on the piece that is already upper-cased by the split
                // input, so the cut position matches the text being cut.
                if (afterAsFields[i + 1].indexOf(",") != -1) {
                    afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase().substring(0, afterAsFields[i + 1].indexOf(","));
                } else {
                    afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase();
                }
                outSelectFields[i] = afterAsFields[i + 1] + " AS " + afterAsFields[i + 1];
            }
            String outSelectFieldList = String.join(", ", outSelectFields);//拼接取出的字段信息
            String rowOrderBy = "";
            if (orderBy == null || orderBy.equals("")) {
                // 未指定排序时，行号按第一个字段排序
                rowOrderBy = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsFields[0])).replace(" DISTINCT ", "") + ")";
            }
            String distinct = "";
            // DISTINCT is detected and moved to the outer select the same way as in the first
            // overload.
            if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            if ((orderBy != null) && (!orderBy.equals(""))) {
                rowOrderBy = orderBy;
            }
            String selectSql = String.format("SELECT %s %s FROM (SELECT %s, "
                            + "row_number () over (%s) rowno from %s %s %s %s %s) table_alias where "
                            + "table_alias.rowno>%s and table_alias.rowno <= %s", distinct, outSelectFieldList, fields,
                    rowOrderBy, tabels, policyTables, filter, groupFields, orderBy, firstRecordRowNumber,
                    lastRecordRowNumber);

            sqltest = String.format("SELECT %s %s FROM "
                            + "(SELECT %s, "
                            + "row_number () over (%s) rowno from %s %s AND rowno <= %s %s %s) "
                            + "table_alias where "
                            + "table_alias.rowno>%s and table_alias.rowno <= %s", distinct, outSelectFieldList, fields,
                    rowOrderBy, tabels, filter, lastRecordRowNumber, groupFields, orderBy,
                    firstRecordRowNumber, lastRecordRowNumber);
            // selectSql is the statement passed to executeReader.
            sql = selectSql;
        }
        return database.executeReader(sql, converter, dataParams);
    }

    /**
     * Returns untyped DynamicResultRow rows. It differs from the other overloads in three ways:
     * the ORDER BY never gets pkField appended, the clauses are built before counting so the count
     * can reuse them, and paging uses Oracle rownum over an ordered subquery instead of
     * row_number().
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filter,
                                                            String orderBy, String groupFields, int pageSize, int pageNumber, String policyTables, RowCount rowCount,
                                                            RevisedPageNumber revisedPageNumber, IDbParameter[] dataParams) {
        // 校验如果主键包含多个，则抛出异常
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");

        if (pkField.indexOf(',') >= 0) // 不支持
        {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(
                    iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBy = orderBy == null ? null : orderBy.trim();
        filter = filter == null ? null : filter.trim();

        if (orderBy == null || orderBy.trim().equals("")) {
            orderBy = "";
        } else {
            // Only the given order columns are used here; no key is added for ties.
            orderBy = " ORDER BY " + orderBy + " ";
        }

        if (groupFields == null || groupFields.trim().equals("")) {
            groupFields = "";
        } else {
            groupFields = " GROUP BY " + groupFields + " ";
        }

        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        // Aliases are taken as in the other overloads. afterAsFields[0] is also checked for DISTINCT
        // here, before counting.
        String[] afterAsFields = fields.toUpperCase().split(" AS ");

        String[] outSelectFields = new String[afterAsFields.length - 1];
        for (int i = 0; i < afterAsFields.length - 1; i++) {
            if (afterAsFields[i + 1].toUpperCase().indexOf(",") != -1) {
                afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase().substring(0, afterAsFields[i + 1].toUpperCase().indexOf(","));
            } else {
                afterAsFields[i + 1] = afterAsFields[i + 1].toUpperCase().substring(0);
            }
            outSelectFields[i] = afterAsFields[i + 1] + " AS " + afterAsFields[i + 1];
        }
        String outSelectFieldList = String.join(", ", outSelectFields);//拼接取出的字段信息


        String sql = null;
        // With DISTINCT, the whole deduplicated select is wrapped and its rows are counted.
        // Example: "DISTINCT A.DEPT AS D" over 10 rows in 3 departments counts 3. That matches the
        // number of rows the paged query can return.
        if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
            sql = String.format("SELECT COUNT(1) FROM (SELECT %s FROM %s %s %s %s %s) groupTable", fields, tabels, policyTables, filter, groupFields, orderBy);
        } else if (groupFields != null && !groupFields.equals("")) {
            //含有分组情况下Count(1)为查询分组数
            sql =
                    "SELECT COUNT(1) FROM "
                            + "(SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + groupFields + ") groupTable";
        } else {
            sql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        }
        Object obj = database.executeScalar(sql, dataParams);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }

        // 【计算页号，从1开始】
        int pageCount = 1;
        // The page count and clamping are the same as in the other overloads.
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil(rowCount.number / (double) pageSize);
        }
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // 【计算在指定页中的第一条记录和最后一条记录的行号】
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (pageSize <= 0) {
            // Plain concatenation is used here; the filter appears both in the key subquery and in
            // the outer query, and policyTables only in the subquery.
            sql = " SELECT " + fields + " from " + tabels + " JOIN (SELECT " + pkField + " AS PK FROM " + tabels + " " + policyTables + " " + filter + ") tblPK ON " + pkField + " = tblPK.PK " + " " + filter + " " + groupFields + orderBy;
        } else {
            String distinct = "";
            // DISTINCT is stripped and then re-added through %s inside the innermost select. Rows
            // are therefore deduplicated before rownum numbers them, which keeps the count from
            // the DISTINCT branch above consistent with the pages.
            if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            // rownum is taken in the middle select over the already ordered innermost query
            // (tabl), so the numbering follows orderBy. Example with pageSize 10 on page 3: rowno
            // 21 to 30 are kept, and only the alias columns are returned.
            sql = String.format("SELECT %s " + "FROM (SELECT tabl.*, " + "rownum rowno from "
                            + "(SELECT %s %s FROM %s %s %s %s %s) tabl) table_alias where "
                            + "table_alias.rowno>%s and table_alias.rowno <= %s", outSelectFieldList, distinct, fields, tabels,
                    policyTables, filter, groupFields, orderBy, firstRecordRowNumber, lastRecordRowNumber);
        }
        // With no converter, executeReader returns the rows as DynamicResultRow objects.
        return database.executeReader(sql, dataParams);
    }

}
