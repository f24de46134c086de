/*
 * Pages a HighGo query through three overloads that share the same steps and differ only in how
 * rows become results. Each one checks its arguments and runs a COUNT query, storing the total in
 * rowCount. It derives a page count from that total and clamps the requested page into
 * revisedPageNumber. It then builds a SELECT that joins the table to an ordered subquery of
 * matching keys, adding LIMIT and OFFSET when pageSize is positive, and hands the SQL to the
 * database's executeReader. The count must come first, because the page clamp and the offsets are
 * computed from it.
 */
package com.caldanor.edp.caf.db.dbaccess.highgo;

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
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

import java.math.BigInteger;
import java.util.List;

public class HighGoPaination implements IPagination {

    /**
     * Maps each fetched row through convertFunc, which is passed on to executeReader. rowCount and
     * revisedPageNumber are outputs written by this method, so the caller must supply both
     * holders.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, final IConverToListFunc<T> convertFunc) {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(convertFunc, "converter");

        // The page query joins on a single column (pkField = tblPK.PK), so a comma-separated key
        // list is rejected before any SQL runs. The error message is looked up through the
        // IResourceLocalizer bean.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }

        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();

        // A null orderBySql stays null here and becomes an empty clause further down.
        orderBySql = orderBySql == null ? null : orderBySql.trim();

        filterSql = filterSql == null ? null : filterSql.trim();
        // A null, empty or blank filter becomes a single space, so the concatenations below need
        // no null checks. Any other filter is wrapped as a WHERE clause.
        if (filterSql != null && !filterSql.trim().equals("")) {
            filterSql = " WHERE " + filterSql + " ";
        } else {
            filterSql = " ";
        }

        String sqlStatement = null;
        // With grouping, the inner query yields one row per group and the outer COUNT counts those
        // rows. rowCount therefore holds the number of groups, not the number of table rows.
        if (groupBySql != null && !groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
        } else {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        }

        // The count runs with the same parameters as the page query. When it returns null,
        // rowCount.number keeps whatever value the caller put in.
        Object obj = database.executeScalar(sqlStatement, parameters);
        if (obj != null) {
            rowCount.number = ((BigInteger) obj).intValue();
        }

        // pageCount stays 1 when everything fits on one page or pageSize is zero or negative. For
        // example, 25 rows with pageSize 10 gives ceil(2.5) = 3.
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double) rowCount.number / pageSize);
        }

        // The requested page is clamped into 1..pageCount. With pageCount 3, page 0 becomes 1 and
        // page 5 becomes 3; the caller reads the clamped value back.
        if (pageNumber < 1) {
            revisedPageNumber.number = 1;
        } else if (pageNumber > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageNumber;
        }

        // 待查询记录的起始行号、末尾行号
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        // For 25 rows, pageSize 10 and revised page 3: first is 20 and last is 30, clamped below
        // to 25, so the query uses LIMIT 5 OFFSET 20.
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        // 对于最后一页，firstRecordNum+recordsPerPage值将超过总记录数，需要调整为等于总记录数
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (orderBySql != null && !orderBySql.trim().equals("")) {
            orderBySql = " ORDER BY " + orderBySql + " ";
        } else {
            orderBySql = "";
        }

        // Unlike the count step, this check trims first. The GROUP BY is placed only on the outer
        // query, after the join.
        if (groupBySql != null && !groupBySql.trim().equals("")) {
            groupBySql = " GROUP BY " + groupBySql + " ";
        } else {
            groupBySql = "";
        }


        // Without a positive pageSize, the whole filtered and ordered set comes back with no LIMIT
        // or OFFSET.
        if (pageSize <= 0) {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN " +
                    "(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + " " + orderBySql + ") as tblPK " +
                    "ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + " " + orderBySql;
        } else {
            // The subquery selects matching keys in order and the join pulls the requested fields
            // for those keys. filterSql is repeated on the outer query. LIMIT is last minus first,
            // and OFFSET is first.
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + " " + orderBySql +
                    ")as tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + " " + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }

        // executeReader receives the SQL, the converter and the same parameters, and its list is
        // returned as is.
        List<T> list = database.executeReader(sqlStatement, convertFunc, parameters);

        return list;
    }

    /**
     * Follows the same steps as the IConverToListFunc overload; only the converter type given to
     * executeReader differs. Keeping the three overloads' SQL alike means editing each one.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields,
                                       String pkField, String filterSql, String orderBySql, String groupBySql,
                                       int pageSize, int pageNumber, String policyTables, RowCount rowCount,
                                       RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, final IConverObjectToListFunc<T> convertFunc) {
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
        if (filterSql != null && !filterSql.trim().equals("")) {
            filterSql = " WHERE " + filterSql + " ";
        } else {
            filterSql = " ";
        }

        String sqlStatement = null;
        if (groupBySql != null && !groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
        } else {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        }

        // If the count comes back as any type other than BigInteger, this cast throws
        // ClassCastException before any page data is read.
        Object obj = database.executeScalar(sqlStatement, parameters);
        if (obj != null) {
            rowCount.number = ((BigInteger) obj).intValue();
        }

        int pageCount = 1;
        // Zero rows leave pageCount at 1, so the revised page is 1 and the bounds become LIMIT 0
        // OFFSET 0.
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

        // 待查询记录的起始行号、末尾行号
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        // 对于最后一页，firstRecordNum+recordsPerPage值将超过总记录数，需要调整为等于总记录数
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        if (orderBySql != null && !orderBySql.trim().equals("")) {
            orderBySql = " ORDER BY " + orderBySql + " ";
        } else {
            orderBySql = "";
        }

        if (groupBySql != null && !groupBySql.trim().equals("")) {
            groupBySql = " GROUP BY " + groupBySql + " ";
        } else {
            groupBySql = "";
        }


        // When pageSize is zero or negative, the revised page is always 1, so firstRecordRowNumber
        // is 0 and the computed bounds are not used in this branch.
        if (pageSize <= 0) {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN " +
                    "(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + " " + filterSql + " " + orderBySql + ") as tblPK " +
                    "ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + " " + orderBySql;
        } else {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + " " + orderBySql +
                    ")as tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + " " + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }

        // Results are built by executeReader with the IConverObjectToListFunc, and nothing after
        // it changes the list.
        List<T> list = database.executeReader(sqlStatement, convertFunc, parameters);

        return list;
    }

    /**
     * Returns raw DynamicResultRow values. With no converter, there is no converter check, and
     * executeReader gets only the SQL and parameters.
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tableName, String fields,
                                                  String pkField, String filterSql, String orderBySql, String groupBySql,
                                                  int pageSize, int pageNumber, String policyTables, RowCount rowCount,
                                                  RevisedPageNumber revisedPageNumber, IDbParameter[] parameters) {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");


        // Applies the same single-column key rule as the other overloads, for the same join
        // reason.
        if (pkField.indexOf(',') >= 0) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }


        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();

        orderBySql = orderBySql == null ? null : orderBySql.trim();

        filterSql = filterSql == null ? null : filterSql.trim();
        if (filterSql != null && !filterSql.trim().equals("")) {
            filterSql = " WHERE " + filterSql + " ";
        } else {
            filterSql = " ";
        }

        String sqlStatement = null;
        if (groupBySql != null && !groupBySql.equals("")) {
            sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
        } else {
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        }

        Object obj = database.executeScalar(sqlStatement, parameters);
        if (obj != null) {
            // intValue keeps only the low 32 bits of the BigInteger count.
            rowCount.number = ((BigInteger) obj).intValue();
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

        // 待查询记录的起始行号、末尾行号
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        // With pageSize 20 and revised page 2, first is 20 and last is 40. A 30-row total trims
        // last to 30, giving LIMIT 10 OFFSET 20.
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        // 对于最后一页，firstRecordNum+recordsPerPage值将超过总记录数，需要调整为等于总记录数
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }

        // The ordering text is used twice below: inside the key subquery and on the joined result,
        // which is where LIMIT and OFFSET then cut the page.
        if (orderBySql != null && !orderBySql.trim().equals("")) {
            orderBySql = " ORDER BY " + orderBySql + " ";
        } else {
            orderBySql = "";
        }

        if (groupBySql != null && !groupBySql.trim().equals("")) {
            groupBySql = " GROUP BY " + groupBySql + " ";
        } else {
            groupBySql = "";
        }

        if (pageSize <= 0) {
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN " +
                    "(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + " " + orderBySql + ") as tblPK " +
                    "ON " + pkField + " = tblPK.PK " + filterSql + " " + groupBySql + " " + orderBySql;
        } else {
            // The page bounds apply to the outer query: OFFSET skips the first rows of the joined,
            // ordered result, and LIMIT takes last minus first.
            sqlStatement = " SELECT " + fields + " from " + tableName + " JOIN(SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + " " + orderBySql +
                    ")as tblPK ON " + pkField + " = tblPK.PK " + filterSql + " " + groupBySql + " " + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }

        // With no converter, rows come back as DynamicResultRow objects built by executeReader.
        List<DynamicResultRow> list = database.executeReader(sqlStatement, parameters);

        return list;
    }
}
