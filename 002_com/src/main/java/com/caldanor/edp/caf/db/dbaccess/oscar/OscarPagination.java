/*
 * Builds and runs one page of a SELECT assembled from caller-supplied SQL fragments: tables,
 * fields, filter, order, grouping and extra policy tables. Each of the three overloads follows the
 * same path. It rejects composite keys, normalises the fragments, runs a COUNT query into
 * rowCount, clamps the requested page into revisedPageNumber, derives row bounds, then builds the
 * data query. With a positive pageSize the data query numbers rows with a window function and
 * keeps only those inside the bounds; otherwise it returns every matching row. The overloads
 * differ only in how result rows become the returned list.
 */
package com.caldanor.edp.caf.db.dbaccess.oscar;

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
 * OSCAR分页功能
 */
public class OscarPagination implements IPagination {
    /**
     * Typed-converter variant. rowCount and revisedPageNumber are out-parameters, both written
     * before the data query runs, so callers read them after the call returns.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filter, String orderby, String groupBy, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverToListFunc<T> converter) {
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(converter, "converter");
        // Only a single key column is supported; any comma in pkField is taken as a composite key
        // and rejected with a localised message before any SQL is sent.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        // orderby and filter may be null, so they are trimmed only when present; groupBy and
        // policyTables are used exactly as passed.
        orderby = orderby == null ? null : orderby.trim();
        filter = filter == null ? null : filter.trim();

        // An empty filter becomes an always-true WHERE, so every later concatenation can append
        // the filter and still form a valid WHERE clause.
        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        String countSql = null;
        // DISTINCT is searched for only in the text before the first " AS ", uppercased and
        // prefixed with a space so a leading keyword still matches. For example, "distinct a.id as
        // id, a.name as nm" gives " DISTINCT A.ID", which matches. With no AS at all, the whole
        // field list is tested.
        if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {//带DISTINCT时计去重后的行数
            // Counting over the full distinct select, with any grouping inside it, yields the
            // number of distinct rows rather than raw table rows.
            countSql = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + policyTables + " " + filter + (groupBy == null || groupBy.equals("") ? "" : " GROUP BY " + groupBy) + ") groupTable";
        } else if (groupBy == null || groupBy.equals("")) {
            countSql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        } else {
            // With grouping, the inner query yields one row per group, so the outer COUNT gives
            // the number of groups, which is what the page bounds later index.
            countSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + " GROUP BY "
                + groupBy + ") groupTable";
        }

        // The count takes the same parameters as the data query because both embed the same
        // filter. If the scalar comes back null, rowCount keeps whatever value the caller put in
        // it.
        Object obj = database.executeScalar(countSql, parameters);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }

        // Example: 45 rows with pageSize 20 give ceil(2.25) = 3 pages. When the rows fit in one
        // page, or pageSize is zero or negative, pageCount stays 1.
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / (double) pageSize);
        }

        // Out-of-range requests are clamped: page 0 becomes 1, and page 7 with 3 pages becomes 3.
        // With zero rows pageCount is 1, so any positive request resolves to page 1.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // The bounds form the half-open range (first, last] of row numbers. Page 3 of size 20 over
        // 45 rows gives first 40 and last 60, clamped to 45, so rows 41 to 45 are returned.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        // From here on, orderby and groupBy carry their own keywords or are empty, so they can be
        // placed straight into the format strings.
        if (orderby == null || orderby.trim().equals("")) {
            orderby = "";
        } else {
            orderby = " ORDER BY " + orderby + " ";
        }
        if (groupBy == null || groupBy.trim().equals("")) {
            groupBy = "";
        } else {
            groupBy = " GROUP BY " + groupBy + " ";
        }

        String sql;
        // A non-positive pageSize means no paging. All matching rows come back by joining the
        // tables to a subquery that selects the key as PK under the same filter, and the row count
        // is still computed.
        if (pageSize <= 0) {
            sql = String.format(" SELECT %s from %s JOIN (SELECT %s AS PK FROM %s %s %s) tblPK ON %s = tblPK.PK %s %s %s ", fields, tabels, pkField,
                tabels, policyTables, filter, pkField, filter, groupBy, orderby);
        } else {
            pkField.split("\\.");
            // Uppercasing and splitting on " AS " recovers the aliases: "a.id as id, a.name as nm"
            // gives ["A.ID", "ID, A.NAME", "NM"]. The loop cuts each piece after the first at its
            // comma, giving "ID" and "NM", then builds "ID AS ID, NM AS NM". The outer select must
            // name these inner-query aliases, and they come out uppercase.
            String[] afterAsfields = fields.toUpperCase().split(" AS ");
            String[] outSelectFields = new String[afterAsfields.length - 1];
            for (int i = 0; i < afterAsfields.length - 1; i++) {
                if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {//别名截止到下一个逗号
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
            }
            // Without any alias, the outer select list is the comma-joined items that
            // CommonUtils.getSelectItems yields for a synthetic SELECT over the same fields and
            // tables.
            String afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels)) : String.join(", ", outSelectFields);
            // The default window order is the character form of what CommonUtils.firstSelectItem
            // returns for the text before the first AS, with a DISTINCT keyword stripped.
            String rowInOrder = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + ")";
            String distinct = "";
            // For DISTINCT queries the keyword moves to the outer select and is removed from the
            // inner one. As a side effect, the inner field list becomes uppercase with a leading
            // space.
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            // A caller's order replaces the default. Since orderby already starts with ORDER BY,
            // it fits inside over(...), and it is also appended to the inner query.
            if (orderby != null && !orderby.equals("")) {
                rowInOrder = orderby;
            }
            String rowNumber = "row_number";
            // Each field expression is added to the window order with its alias removed, so " A.ID
            // AS ID, A.NAME AS NM" contributes " A.ID, A.NAME". Duplicate rows then share a rowno,
            // and the outer DISTINCT folds them to one row each.
            if (!distinct.equals("")) {//按全部查询字段编号：重复行同号，行号即去重后的行号
                rowNumber = "dense_rank";
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            // The page is cut after numbering: the inner query adds rowno to every matching row,
            // and the outer WHERE keeps rowno greater than first and at most last.
            sql = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", distinct, afterFields, fields, rowNumber, rowInOrder,
                tabels, policyTables, filter, groupBy, orderby, (firstRecordRowNumber), (lastRecordRowNumber));
        }
        String fakeSql = "SELECT " + fields + " FROM fakeTable";
        // Each row of the page query is mapped by the typed converter; the count result is
        // reported only through rowCount.
        return database.executeReader(sql, converter, parameters);
    }

    /**
     * Same flow as the typed overload; only the converter type differs, and it is handed to
     * executeReader unchanged.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filter, String orderby, String groupBy, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverObjectToListFunc<T> converter) {
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(converter, "converter");
        // A composite key is rejected here too, before any count or data SQL is sent.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderby = orderby == null ? null : orderby.trim();
        filter = filter == null ? null : filter.trim();

        // The filter always ends up as a WHERE clause, so the count and data queries can share it.
        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        String countSql = null;
        // The same three counting shapes apply: distinct rows, groups, or plain matching rows.
        if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {//带DISTINCT时计去重后的行数
            countSql = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + policyTables + " " + filter + (groupBy == null || groupBy.equals("") ? "" : " GROUP BY " + groupBy) + ") groupTable";
        } else if (groupBy == null || groupBy.equals("")) {
            countSql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        } else {
            countSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + " GROUP BY "
                + groupBy + ") groupTable";
        }

        Object obj = database.executeScalar(countSql, parameters);
        if (obj != null) {
            // A null count leaves the caller's rowCount value untouched, and the page bounds are
            // derived from that value.
            rowCount.number = ((Number) obj).intValue();
        }

        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / (double) pageSize);
        }

        // The page is clamped to 1..pageCount before bounds are computed, so the bounds never
        // start past the last page.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // Example: page 2 of size 10 over 15 rows gives first 10 and last 20, clamped to 15, so
        // the range (10, 15] holds rows 11 to 15.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (orderby == null || orderby.trim().equals("")) {
            orderby = "";
        } else {
            orderby = " ORDER BY " + orderby + " ";
        }
        if (groupBy == null || groupBy.trim().equals("")) {
            groupBy = "";
        } else {
            groupBy = " GROUP BY " + groupBy + " ";
        }

        String sql;
        // An unpaged request still joins through the key subquery, so pkField must name a column
        // reachable from the tables.
        if (pageSize <= 0) {
            sql = String.format(" SELECT %s from %s JOIN (SELECT %s AS PK FROM %s %s %s) tblPK ON %s = tblPK.PK %s %s %s ", fields, tabels, pkField,
                tabels, policyTables, filter, pkField, filter, groupBy, orderby);
        } else {
            pkField.split("\\.");
            // Alias extraction matches the typed overload; a comma-free tail such as "NM" is kept
            // whole.
            String[] afterAsfields = fields.toUpperCase().split(" AS ");
            String[] outSelectFields = new String[afterAsfields.length - 1];
            for (int i = 0; i < afterAsfields.length - 1; i++) {
                if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {//别名截止到下一个逗号
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
            }
            String afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels)) : String.join(", ", outSelectFields);
            String rowInOrder = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + ")";
            String distinct = "";
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            if (orderby != null && !orderby.equals("")) {
                rowInOrder = orderby;
            }
            String rowNumber = "row_number";
            // dense_rank with the full field list numbers distinct value combinations, so the
            // bounds count distinct rows, matching the distinct count query.
            if (!distinct.equals("")) {//按全部查询字段编号：重复行同号，行号即去重后的行号
                rowNumber = "dense_rank";
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            sql = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", distinct, afterFields, fields, rowNumber, rowInOrder,
                tabels, policyTables, filter, groupBy, orderby, (firstRecordRowNumber), (lastRecordRowNumber));
        }
        // Rows are mapped through the object converter supplied by the caller.
        return database.executeReader(sql, converter, parameters);

    }

    /**
     * Converter-free variant: it has no converter to check and returns the List<DynamicResultRow>
     * produced by executeReader.
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tabels, String fields,
                                                  String pkField, String filter, String orderby, String groupBy,
                                                  int pageSize, int pageNumber, String policyTables,
                                                  RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters) {
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        // A composite key is rejected before anything runs, as in the other overloads.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderby = orderby == null ? null : orderby.trim();
        filter = filter == null ? null : filter.trim();

        // An always-true WHERE keeps the concatenated SQL valid when no filter is given.
        if (filter == null || filter.trim().equals("")) {
            filter = "WHERE 1=1";
        } else {
            filter = " WHERE " + filter + " ";
        }

        String countSql = null;
        if ((" " + fields.toUpperCase().split(" AS ")[0]).contains(" DISTINCT ")) {//带DISTINCT时计去重后的行数
            countSql = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + policyTables + " " + filter + (groupBy == null || groupBy.equals("") ? "" : " GROUP BY " + groupBy) + ") groupTable";
        } else if (groupBy == null || groupBy.equals("")) {
            countSql = "SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter;
        } else {
            countSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tabels + " " + policyTables + " " + filter + " GROUP BY "
                + groupBy + ") groupTable";
        }

        // The count query feeds rowCount, which bounds both the page count and the last row
        // number.
        Object obj = database.executeScalar(countSql, parameters);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }

        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / (double) pageSize);
        }

        // A requested page beyond the data falls back to the last page rather than returning an
        // empty list.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // With pageSize 25 on page 1 over 3 rows, last is clamped from 25 to 3.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (orderby == null || orderby.trim().equals("")) {
            orderby = "";
        } else {
            orderby = " ORDER BY " + orderby + " ";
        }
        if (groupBy == null || groupBy.trim().equals("")) {
            groupBy = "";
        } else {
            groupBy = " GROUP BY " + groupBy + " ";
        }

        String sql;
        // Every matching row is returned; revisedPageNumber is still set by the clamp above.
        if (pageSize <= 0) {
            sql = String.format(" SELECT %s from %s JOIN (SELECT %s AS PK FROM %s %s %s) tblPK ON %s = tblPK.PK %s %s %s ", fields, tabels, pkField,
                tabels, policyTables, filter, pkField, filter, groupBy, orderby);
        } else {
            pkField.split("\\.");
            // Aliases are recovered from the uppercased field list, as in the typed overload.
            String[] afterAsfields = fields.toUpperCase().split(" AS ");
            String[] outSelectFields = new String[afterAsfields.length - 1];
            for (int i = 0; i < afterAsfields.length - 1; i++) {
                if (afterAsfields[i + 1].toUpperCase().indexOf(",") != -1) {//别名截止到下一个逗号
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0, afterAsfields[i + 1].toUpperCase().indexOf(","));
                } else {
                    afterAsfields[i + 1] = afterAsfields[i + 1].toUpperCase().substring(0);
                }
                outSelectFields[i] = afterAsfields[i + 1] + " AS " + afterAsfields[i + 1];
            }
            String afterFields = outSelectFields.length == 0 ? String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels)) : String.join(", ", outSelectFields);
            String rowInOrder = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsfields[0])).replace(" DISTINCT ", "") + ")";
            String distinct = "";
            // Moving DISTINCT outward keeps it from applying to rowno, which differs on every row.
            if ((" " + afterAsfields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }
            if (orderby != null && !orderby.equals("")) {
                rowInOrder = orderby;
            }
            String rowNumber = "row_number";
            // For DISTINCT fields, duplicate rows receive the same dense_rank, so each page is
            // taken from distinct rows.
            if (!distinct.equals("")) {//按全部查询字段编号：重复行同号，行号即去重后的行号
                rowNumber = "dense_rank";
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            sql = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s", distinct, afterFields, fields, rowNumber, rowInOrder,
                tabels, policyTables, filter, groupBy, orderby, (firstRecordRowNumber), (lastRecordRowNumber));
        }
        // The database layer builds the DynamicResultRow values from the page query's columns,
        // using no caller converter.
        return database.executeReader(sql, parameters);
    }
}
