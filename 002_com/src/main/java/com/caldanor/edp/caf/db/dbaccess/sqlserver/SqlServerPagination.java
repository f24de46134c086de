/*
 * Fetches one page of rows from SQL Server in two round trips, building the SQL from text
 * fragments the caller supplies: the tables, the select list, a filter, a sort, a group-by and
 * extra logicExp text. A COUNT query runs first. Its result is written into rowCount and used to
 * clamp the requested page into revisedPageNumber. A data query then numbers the rows with a
 * window function and keeps only those inside the page's row range. The three getPaginaryData
 * overloads repeat the same steps and differ only in how the reader turns rows into results.
 * rowCount and revisedPageNumber are output holders that are written to, so they must not be null.
 */
package com.caldanor.edp.caf.db.dbaccess.sqlserver;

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
 * Keeps no fields; every value lives in locals and in the two output holders passed in.
 */
public class SqlServerPagination implements IPagination {
    /**
     * Returns the rows of the requested page converted by onConversion, or every matching row when
     * pageSize is zero or less.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filterString, String sortedColumn, String groupByString, int pageSize, int pageNumber, String logicExp, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverToListFunc<T> onConversion)  {
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        // A key list containing a comma is rejected with a localized message, because the unpaged
        // branch joins on pkField as a single column (pkField AS PK).
        if(pkField.indexOf(',')>=0){
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                "pfcommon", "")));
        }
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        // A null sort or filter stays null instead of being trimmed; the checks below treat null
        // and blank text alike.
        sortedColumn = sortedColumn == null ? null : sortedColumn.trim();
        filterString = filterString == null ? null : filterString.trim();
        // filterString becomes either a single space or " WHERE cond ", so it can be pasted into
        // both the count and the data queries without further checks.
        if ((filterString == null) || filterString.trim().equals(""))
        {
            filterString = " ";
        }
        else
        {
            filterString = " WHERE " + filterString + " ";
        }
        String sb = null;
        // with DISTINCT, the distinct rows are counted
        if ((" " + CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ")[0]).contains(" DISTINCT ")) {
            sb = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + logicExp + " " + filterString + (groupByString == null || groupByString.equals("") ? "" : " GROUP BY " + groupByString) + ") groupTable";
        } else if (groupByString == null || groupByString.equals("")) {
            sb = "SELECT COUNT(1) FROM " + tabels + " " +logicExp + " " + filterString;
        }else {
            // With GROUP BY the inner query yields one row per group, so the outer COUNT counts
            // groups, matching what the data query returns. This count uses the raw groupByString;
            // it is built before the group-by is rewritten into a clause further down, so moving
            // that rewrite earlier would produce "GROUP BY GROUP BY".
            sb = "SELECT COUNT(1) from (SELECT COUNT(1) as cc FROM " + tabels + " " + logicExp + " " + filterString + " GROUP BY " + groupByString + ") groupTable";
        }
        // The scalar is cast to Integer; a null result counts as zero rows.
        Object obj = database.executeScalar(sb, sqlsDataParams);
        if (obj != null)
            rowCount.number = (Integer)obj;
        else
            rowCount.number = 0;
        // pageCount stays 1 when every row fits in one page or paging is off; for example, 25 rows
        // at pageSize 10 give ceil(2.5) = 3 pages.
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0)
            pageCount = (int)Math.ceil((double) rowCount.number / pageSize);
        // The page is clamped into 1..pageCount and reported back; asking for page 7 of 3 reads
        // page 3. With zero rows pageCount is 1, so page 1 is read.
        if (pageNumber < 1)
            revisedPageNumber.number = 1;
        else if (pageNumber > pageCount)
            revisedPageNumber.number = pageCount;
        else
            revisedPageNumber.number = pageNumber;
        // The bounds are exclusive below and inclusive above on the 1-based rowno. Page 3 of size
        // 10 over 25 rows gives 20 and 30, and 30 is capped to 25, so rows 21 to 25 are read.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number)
            lastRecordRowNumber = rowCount.number;
        // From here on, sortedColumn and groupByString hold ready-made clauses or "".
        if ((sortedColumn != null) && (!sortedColumn.trim().equals("")))
            sortedColumn = " ORDER BY " + sortedColumn + " ";
        else
            sortedColumn = "";
        if ((groupByString != null) && (!groupByString.trim().equals("")))
            groupByString = " GROUP BY " + groupByString + " ";
        else
            groupByString = "";
        // no paging: return every matching row
        if(pageSize <= 0){
            // The unpaged query joins the tables to the keys that pass logicExp and the filter,
            // and applies the filter again outside; the row bounds computed above are not used
            // here.
            sb = " SELECT " + fields + " from " + tabels + " JOIN (SELECT " + pkField + " AS PK FROM " + tabels + " " + logicExp + " " + filterString +
                ") as tblPK ON " + pkField + " = tblPK.PK " + filterString + groupByString + sortedColumn;
        } else{
            // The output column names of the select list are read so that the outer query can
            // select them from table_alias by name.
            List<String> tableAlias = CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels);
            String[] outSelectFields = tableAlias.toArray(new String[0]);
            String[] afterAsfields = CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ");
            String afterFields = String.join(", ", outSelectFields);
            // The default window order casts the first select expression, with DISTINCT removed,
            // to VARCHAR, so rows are ordered by its text; a caller-supplied sort replaces this
            // below.
            String rowInOrder = "ORDER BY CAST(" + (" " + afterAsfields[0]).replace(" DISTINCT ", "") + " AS VARCHAR)";
            String distinct = "";
            // With DISTINCT, the keyword moves to both the inner and outer SELECT and is stripped
            // from fields; this step also uppercases fields.
            if ((" " + afterAsfields[0]).contains(" DISTINCT "))  {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ","");
            }
            if ((sortedColumn != null) && !sortedColumn.equals(""))
                rowInOrder = sortedColumn;
            // with DISTINCT, rows are ranked over all the fields: duplicates share a number, so the numbers count distinct rows
            String rowNumber = "row_number";
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                // The regex cuts each " AS alias" up to the next comma, so "A AS X, B AS Y"
                // becomes "A, B" and the rank order lists every column expression.
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            // The inner query ends with the caller's ORDER BY, and SQL Server allows ORDER BY in a
            // derived table only together with TOP. TOP is therefore set to the total count so
            // that no row is dropped. For example, page 2 at size 10 keeps rowno > 10 and <= 20.
            sb = String.format(
                "SELECT %s %s FROM (SELECT %s top %s %s () over (%s) rowno, %s from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s",
                distinct, afterFields, distinct, String.valueOf(obj), rowNumber, rowInOrder, fields, tabels, logicExp, filterString, groupByString, sortedColumn, firstRecordRowNumber, lastRecordRowNumber);
        }
        // The same parameters serve both statements, so any placeholder in the filter or logicExp
        // must be valid in the count query and in the data query.
        return database.executeReader(sb, onConversion, sqlsDataParams);
    }
    /**
     * Works like the overload above but converts rows with an IConverObjectToListFunc. Every step
     * before the reader call is the same, so a change to the SQL has to be made in all three
     * overloads.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filterString, String sortedColumn, String groupByString, int pageSize, int pageNumber, String logicExp, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> onConversion)  {
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        // Only a single key column is accepted, for the same join reason as in the first overload.
        if(pkField.indexOf(',')>=0){
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                "pfcommon", "")));
        }
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        sortedColumn = sortedColumn == null ? null : sortedColumn.trim();
        filterString = filterString == null ? null : filterString.trim();
        // A filter made only of spaces is trimmed to "", so it also yields " " and no WHERE.
        if ((filterString == null) || filterString.trim().equals(""))
        {
            filterString = " ";
        }
        else
        {
            filterString = " WHERE " + filterString + " ";
        }
        String sb = null;
        // with DISTINCT, the distinct rows are counted
        if ((" " + CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ")[0]).contains(" DISTINCT ")) {
            sb = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + logicExp + " " + filterString + (groupByString == null || groupByString.equals("") ? "" : " GROUP BY " + groupByString) + ") groupTable";
        } else if (groupByString == null || groupByString.equals("")) {
            sb = "SELECT COUNT(1) FROM " + tabels + " " +logicExp + " " + filterString;
        }else {
            sb = "SELECT COUNT(1) from (SELECT COUNT(1) as cc FROM " + tabels + " " + logicExp + " " + filterString + " GROUP BY " + groupByString + ") groupTable";
        }
        // The count runs before any paging arithmetic, and its Integer result drives both the page
        // clamp and the TOP value.
        Object obj = database.executeScalar(sb, sqlsDataParams);
        if (obj != null)
            rowCount.number = (Integer)obj;
        else
            rowCount.number = 0;
        int pageCount = 1;
        // 30 rows at size 10 give exactly 3 pages. 10 rows at size 10 fail the > test and stay at
        // 1 page, which is the same result.
        if (rowCount.number > pageSize && pageSize > 0)
            pageCount = (int) Math.ceil(rowCount.number * 1.0 / pageSize);
        // A page of 0 or below is read as page 1.
        if (pageNumber < 1)
            revisedPageNumber.number = 1;
        else if (pageNumber > pageCount)
            revisedPageNumber.number = pageCount;
        else
            revisedPageNumber.number = pageNumber;
        // Page 1 gives the bounds 0 and pageSize; with 4 rows at size 10 the upper bound is capped
        // to 4.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number)
            lastRecordRowNumber = rowCount.number;
        if ((sortedColumn != null) && (!sortedColumn.trim().equals("")))
            sortedColumn = " ORDER BY " + sortedColumn + " ";
        else
            sortedColumn = "";
        if ((groupByString != null) && (!groupByString.trim().equals("")))
            groupByString = " GROUP BY " + groupByString + " ";
        else
            groupByString = "";
        // no paging: return every matching row
        if(pageSize <= 0){
            // No TOP or window function is used here, so the caller's ORDER BY ends the outer
            // statement.
            sb = " SELECT " + fields + " from " + tabels + " JOIN (SELECT " + pkField + " AS PK FROM " + tabels + " " + logicExp + " " + filterString +
                ") as tblPK ON " + pkField + " = tblPK.PK " + filterString + groupByString + sortedColumn;
        } else{
            List<String> tableAlias = CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels);
            String[] outSelectFields = tableAlias.toArray(new String[0]);
            String[] afterAsfields = CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ");
            String afterFields = String.join(", ", outSelectFields);
            String rowInOrder = "ORDER BY CAST(" + (" " + afterAsfields[0]).replace(" DISTINCT ", "") + " AS VARCHAR)";
            String distinct = "";
            if ((" " + afterAsfields[0]).contains(" DISTINCT "))  {
                distinct = "DISTINCT";
                // The leading space lets replace also match a DISTINCT at the very start of
                // fields.
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ","");
            }
            if ((sortedColumn != null) && !sortedColumn.equals(""))
                rowInOrder = sortedColumn;
            // with DISTINCT, rows are ranked over all the fields: duplicates share a number, so the numbers count distinct rows
            String rowNumber = "row_number";
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                // For example, ranks 1, 1, 2, 3, 3 collapse under the outer DISTINCT into three
                // rows, and the bounds (0, 2] keep the first two.
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            // The outer select reads the alias names, so the inner select must expose them, which
            // it does through the unchanged aliases in fields.
            sb = String.format(
                "SELECT %s %s FROM (SELECT %s top %s %s () over (%s) rowno, %s from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s",
                distinct, afterFields, distinct, String.valueOf(obj), rowNumber, rowInOrder, fields, tabels, logicExp, filterString, groupByString, sortedColumn, firstRecordRowNumber, lastRecordRowNumber);
        }
        // Rows are handed to onConversion by the database reader.
        return database.executeReader(sb, onConversion, sqlsDataParams);
    }

    /**
     * Returns the DynamicResultRow values built by the database reader itself, with no conversion
     * callback; the output holders are set as in the other overloads.
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tabels, String fields, String pkField, String filterString, String sortedColumn, String groupByString, int pageSize, int pageNumber, String logicExp, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams){
        DataValidator.checkForEmptyString(tabels, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        // The same single-key rule applies here.
        if(pkField.indexOf(',')>=0){
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001",
                "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties",
                "pfcommon", "")));
        }
        tabels = tabels.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        sortedColumn = sortedColumn == null ? null : sortedColumn.trim();
        filterString = filterString == null ? null : filterString.trim();
        // The filter text is trimmed twice; the second trim only matters for the blank test.
        if ((filterString == null) || filterString.trim().equals(""))
        {
            filterString = " ";
        }
        else
        {
            filterString = " WHERE " + filterString + " ";
        }
        String sb = null;
        // with DISTINCT, the distinct rows are counted
        if ((" " + CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ")[0]).contains(" DISTINCT ")) {
            sb = "SELECT COUNT(1) FROM (SELECT " + fields + " FROM " + tabels + " " + logicExp + " " + filterString + (groupByString == null || groupByString.equals("") ? "" : " GROUP BY " + groupByString) + ") groupTable";
        } else if (groupByString == null || groupByString.equals("")) {
            // Without DISTINCT or grouping, a plain COUNT(1) over the tables plus logicExp gives
            // the row total.
            sb = "SELECT COUNT(1) FROM " + tabels + " " +logicExp + " " + filterString;
        }else {
            sb = "SELECT COUNT(1) from (SELECT COUNT(1) as cc FROM " + tabels + " " + logicExp + " " + filterString + " GROUP BY " + groupByString + ") groupTable";
        }
        // A null scalar leaves rowCount at 0, which gives pageCount 1 and bounds that are capped
        // to 0.
        Object obj = database.executeScalar(sb, sqlsDataParams);
        if (obj != null)
            rowCount.number = (Integer)obj;
        else
            rowCount.number = 0;
        int pageCount = 1;
        // For example, 11 rows at size 5 give ceil(2.2) = 3 pages.
        if (rowCount.number > pageSize && pageSize > 0)
            pageCount = (int) Math.ceil(rowCount.number * 1.0 / pageSize);
        if (pageNumber < 1)
            revisedPageNumber.number = 1;
        else if (pageNumber > pageCount)
            revisedPageNumber.number = pageCount;
        else
            revisedPageNumber.number = pageNumber;
        // A clamped page 3 of size 5 over 11 rows gives 10 and 15, and 15 is capped to 11, so only
        // rowno 11 is read.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number)
            lastRecordRowNumber = rowCount.number;
        if ((sortedColumn != null) && (!sortedColumn.trim().equals("")))
            sortedColumn = " ORDER BY " + sortedColumn + " ";
        else
            sortedColumn = "";
        if ((groupByString != null) && (!groupByString.trim().equals("")))
            groupByString = " GROUP BY " + groupByString + " ";
        else
            groupByString = "";
        // no paging: return every matching row
        if(pageSize <= 0){
            // A blank group-by or sort adds nothing, leaving a plain join query.
            sb = " SELECT " + fields + " from " + tabels + " JOIN (SELECT " + pkField + " AS PK FROM " + tabels + " " + logicExp + " " + filterString +
                ") as tblPK ON " + pkField + " = tblPK.PK " + filterString + groupByString + sortedColumn;
        } else{
            List<String> tableAlias = CommonUtils.getSelectItems(" SELECT " + fields + " from " + tabels);
            String[] outSelectFields = tableAlias.toArray(new String[0]);
            String[] afterAsfields = CommonUtils.firstSelectItem(fields.toUpperCase()).split(" AS ");
            String afterFields = String.join(", ", outSelectFields);
            // afterAsfields[0] keeps the original case apart from uppercasing; the CAST makes
            // numeric and text columns sort by their VARCHAR text.
            String rowInOrder = "ORDER BY CAST(" + (" " + afterAsfields[0]).replace(" DISTINCT ", "") + " AS VARCHAR)";
            String distinct = "";
            if ((" " + afterAsfields[0]).contains(" DISTINCT "))  {
                distinct = "DISTINCT";
                // After this step, fields no longer contains DISTINCT, so the ORDER BY list built
                // below can name its columns.
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ","");
            }
            if ((sortedColumn != null) && !sortedColumn.equals(""))
                rowInOrder = sortedColumn;
            // with DISTINCT, rows are ranked over all the fields: duplicates share a number, so the numbers count distinct rows
            String rowNumber = "row_number";
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }
            sb = String.format(
                "SELECT %s %s FROM (SELECT %s top %s %s () over (%s) rowno, %s from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s",
                distinct, afterFields, distinct, String.valueOf(obj), rowNumber, rowInOrder, fields, tabels, logicExp, filterString, groupByString, sortedColumn, firstRecordRowNumber, lastRecordRowNumber);
        }
        // Unlike the other overloads, the reader call takes no callback and returns rows in the
        // database's own row form.
        return database.executeReader(sb, sqlsDataParams);
    }




}
