/*
 * Builds and runs PostgreSQL paging queries from SQL fragments the caller passes in as strings.
 * Each getPaginaryData overload validates its inputs and turns the filter, grouping and ordering
 * fragments into clauses. It then runs a COUNT query through database.executeScalar, clamps the
 * requested page, and derives a LIMIT/OFFSET window from the count. The data query joins tableName
 * to a subquery of key values under the same filter and runs through database.executeReader.
 * rowCount and revisedPageNumber are out-parameters that the caller reads after the call; both
 * must be non-null, since the code reads or writes their number fields.
 */
package com.caldanor.edp.caf.db.dbaccess.pgsql;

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

import java.util.List;

/**
 * Holds no fields, so each call builds and runs its own statements. The overloads repeat the same
 * steps and differ in the converter they take, in whether the key subquery uses DISTINCT, and in
 * whether the unpaged key subquery carries the ORDER BY text.
 */
public class PostgreSqlPagination implements IPagination {
    /**
     * @param tableName  表名
     * @param fields  查询字段
     * @param pkField  主键
     * @param filterSql  过滤条件
     * @param orderBySql  排序条件
     * @param groupBySql  分组条件
     * @param pageSize  每页显示条数
     * @param pageNumber  当前页
     * @param policyTables  附加的表
     * @param rowCount  符合条件的总条数
     * @param revisedPageNumber  正确的页码
     * @param parameters  参数列表
     * @return  查询的结果
     */
@Override
public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverToListFunc<T> convertFunc)
{
    // tableName, fields and pkField are trimmed below, so they must not be null. groupBySql and
    // policyTables are concatenated as given.
    DataValidator.checkForEmptyString(tableName, "tabels");
    DataValidator.checkForEmptyString(fields, "fields");
    DataValidator.checkForEmptyString(pkField, "pkField");
    DataValidator.checkForNullReference(pageSize, "pageSize");
    DataValidator.checkForNullReference(pageNumber, "pageNumber");
    DataValidator.checkForNullReference(convertFunc, "converter");
    // A comma in pkField means more than one key column. The join built later matches a single
    // column to tblPK.PK, so such input is rejected with a RuntimeException whose text comes from
    // the localizer bean looked up in the application context.
    if (pkField.indexOf(',') >= 0)
    {
        IResourceLocalizer iResLocalizer=DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon","")));
    }
    tableName = tableName.trim();
    fields = fields.trim();
    pkField = pkField.trim();
    // orderBySql and filterSql may be null; they are trimmed only when present, and their null or
    // blank case is handled below.
    orderBySql = orderBySql == null ? null : orderBySql.trim();
    filterSql = filterSql == null ? null : filterSql.trim();
    // A blank filter becomes a single space so the concatenations add no WHERE; otherwise "a = ?"
    // becomes " WHERE a = ? ", padded so it cannot run into the neighbouring fragments.
    if (filterSql == null || filterSql.trim().equals(""))
    {
        filterSql = " ";
    }
    else
    {
        filterSql = " WHERE " + filterSql + " ";
    }

    String sqlStatement = null;

    // Without grouping, the query counts matching rows. With grouping, the grouped query is
    // wrapped as groupTable, so the count is the number of groups: 10 rows in 3 groups give 3.
    if (groupBySql == null || groupBySql.equals(""))
    {
        sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
    }
    else
    {
        sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
    }
    // The same parameters are bound to the count query and to the data query. A null scalar leaves
    // rowCount.number at the value the caller put in it; any other result must be a Number and is
    // narrowed to int.
    Object obj = database.executeScalar(sqlStatement, parameters);
    if(obj!=null){
        rowCount.number = ((Number)obj).intValue();
    }

    // pageCount stays 1 when the rows fit on one page or when pageSize is zero or negative;
    // otherwise 25 rows with pageSize 10 give ceil(2.5) = 3.
    int pageCount = 1;
    if (rowCount.number > pageSize && pageSize > 0)
    {
        pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
    }
    // 如果请求的页码比最后一页的页码要大,则返回最后一页的数据
    if (pageNumber < 1)
    {
        // Pages below 1 clamp to the first page and pages past pageCount to the last. With
        // pageCount 3, a request for page 5 yields 3, and with zero rows every request yields 1.
        revisedPageNumber.number = 1;
    }
    else if (pageNumber > pageCount)
    {
        revisedPageNumber.number = pageCount;
    }
    else
    {
        revisedPageNumber.number = pageNumber;
    }
    // Row window of the chosen page: page 3 of size 10 gives 20..30, cut to 20..25 when there are
    // 25 rows, so the query uses limit 5 offset 20. With zero rows the window is 0..0 and the
    // limit is 0. When pageSize is not positive these values go unused.
    int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
    int lastRecordRowNumber = firstRecordRowNumber + pageSize; //每页最后一条记录的行数
    if (lastRecordRowNumber > rowCount.number)
    {
        lastRecordRowNumber = rowCount.number; //每页最后一条记录的行数
    }
    // A blank ORDER BY adds no sort clause, so the database is free to return rows in any order.
    if (orderBySql == null || orderBySql.trim().equals(""))
    {
        orderBySql = "";
    }
    else if (groupBySql == null || groupBySql.trim().equals(""))
    {
        // The key as last sort column gives a total order, so LIMIT/OFFSET pages neither overlap
        // nor skip rows with equal sort values. It is added only when groupBySql is null or
        // empty.
        orderBySql = " ORDER BY " + orderBySql + ", " + pkField;
    }
    else
    {
        // With grouping, the caller's sort terms are used alone, without the key column.
        orderBySql = " ORDER BY " + orderBySql;
    }
    // The ordering branch above tests the raw groupBySql before it is wrapped here; blank input
    // becomes an empty string so the later concatenation adds nothing.
    if (groupBySql == null || groupBySql.trim().equals(""))
    {
        groupBySql = "";
    }
    else
    {
        groupBySql = " GROUP BY " + groupBySql + " ";
    }
    //小于等于0不分页，查询所有数据
    if (pageSize <= 0)
    {
        // The DISTINCT key subquery selects only the key and is not sorted; the outer ORDER BY
        // fixes the order of the returned rows.
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN (SELECT DISTINCT "
                + pkField
                + " AS PK FROM "
                + tableName
                + " " + policyTables + "  "
                + filterSql
                + ") as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql;
    }
    else
    {
        // The outer SELECT reads fields from tableName joined to the distinct key set of the
        // filtered rows. It applies filterSql again, then the grouping, the sorting and the
        // limit/offset window computed above.
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN"
                + "(SELECT DISTINCT "
                + pkField
                + " AS PK FROM "
                + tableName + " " + policyTables + " " + filterSql + ")as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
    }
    // executeReader runs the statement and maps the rows through convertFunc into the returned
    // list.
    return database.executeReader(sqlStatement, convertFunc, parameters);
}


/**
 * Follows the same steps as the overload above but takes an IConverObjectToListFunc as converter;
 * here the key subquery selects pkField without DISTINCT.
 */
@Override
public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverObjectToListFunc<T> convertFunc)
{
    DataValidator.checkForEmptyString(tableName, "tabels");
    DataValidator.checkForEmptyString(fields, "fields");
    DataValidator.checkForEmptyString(pkField, "pkField");
    DataValidator.checkForNullReference(pageSize, "pageSize");
    DataValidator.checkForNullReference(pageNumber, "pageNumber");
    DataValidator.checkForNullReference(convertFunc, "converter");
    if (pkField.indexOf(',') >= 0)
    {
        IResourceLocalizer iResLocalizer=DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon","")));
    }
    tableName = tableName.trim();
    fields = fields.trim();
    pkField = pkField.trim();
    orderBySql = orderBySql == null ? null : orderBySql.trim();
    filterSql = filterSql == null ? null : filterSql.trim();
    if (filterSql == null || filterSql.trim().equals(""))
    {
        filterSql = " ";
    }
    else
    {
        filterSql = " WHERE " + filterSql + " ";
    }

    String sqlStatement = null;

    if (groupBySql == null || groupBySql.equals(""))
    {
        sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
    }
    else
    {
        sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
    }
    Object obj = database.executeScalar(sqlStatement, parameters);
    if(obj!=null){
        rowCount.number = ((Number)obj).intValue();
    }

    int pageCount = 1;
    if (rowCount.number > pageSize && pageSize > 0)
    {
        pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
    }
    // 如果请求的页码比最后一页的页码要大,则返回最后一页的数据
    if (pageNumber < 1)
    {
        revisedPageNumber.number = 1;
    }
    else if (pageNumber > pageCount)
    {
        revisedPageNumber.number = pageCount;
    }
    else
    {
        revisedPageNumber.number = pageNumber;
    }
    int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
    int lastRecordRowNumber = firstRecordRowNumber + pageSize; //每页最后一条记录的行数
    if (lastRecordRowNumber > rowCount.number)
    {
        lastRecordRowNumber = rowCount.number; //每页最后一条记录的行数
    }
    if (orderBySql == null || orderBySql.trim().equals(""))
    {
        orderBySql = "";
    }
    else if (groupBySql == null || groupBySql.trim().equals(""))
    {
        // The key is appended as a final sort column only when groupBySql is null or empty, so
        // LIMIT/OFFSET pages get a total order.
        orderBySql = " ORDER BY " + orderBySql + ", " + pkField;
    }
    else
    {
        orderBySql = " ORDER BY " + orderBySql;
    }
    if (groupBySql == null || groupBySql.trim().equals(""))
    {
        groupBySql = "";
    }
    else
    {
        groupBySql = " GROUP BY " + groupBySql + " ";
    }
    //小于等于0不分页，查询所有数据
    if (pageSize <= 0)
    {
        // Unlike the paged branch, the key subquery here carries the ORDER BY text as well as the
        // filter, and the outer query sorts again.
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN (SELECT "
                + pkField
                + " AS PK FROM "
                + tableName
                + " " + policyTables + "  "
                + filterSql + " " + orderBySql
                + ") as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql;
    }
    else
    {
        // Uses the same window as above. The key subquery has neither DISTINCT nor ORDER BY, so
        // the outer ORDER BY decides which rows fall inside the window.
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN"
                + "(SELECT "
                + pkField
                + " AS PK FROM "
                + tableName + " " + policyTables +" "+ filterSql + ")as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
    }
    // The IConverObjectToListFunc converter is handed to executeReader, which builds the returned
    // list from it.
    return database.executeReader(sqlStatement, convertFunc, parameters);
}

/**
 * Returns rows as DynamicResultRow, so it takes no converter and has no converter check; the
 * count, clamping and SQL assembly match the previous overload.
 */
@Override
public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters) {
    DataValidator.checkForEmptyString(tableName, "tabels");
    DataValidator.checkForEmptyString(fields, "fields");
    DataValidator.checkForEmptyString(pkField, "pkField");
    DataValidator.checkForNullReference(pageSize, "pageSize");
    DataValidator.checkForNullReference(pageNumber, "pageNumber");

    if (pkField.indexOf(',') >= 0)
    {
    IResourceLocalizer iResLocalizer=DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001","Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon","")));
    }
    tableName = tableName.trim();
    fields = fields.trim();
    pkField = pkField.trim();
    orderBySql = orderBySql == null ? null : orderBySql.trim();
    filterSql = filterSql == null ? null : filterSql.trim();
    if (filterSql == null || filterSql.trim().equals(""))
    {
        filterSql = " ";
    }
    else
    {
        filterSql = " WHERE " + filterSql + " ";
    }

    String sqlStatement = null;

    if (groupBySql == null || groupBySql.equals(""))
    {
        sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
    }
    else
    {
        sqlStatement = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + " GROUP BY " + groupBySql + ") groupTable";
    }
    // rowCount.number is set only when the count query returns a value.
    Object obj = database.executeScalar(sqlStatement, parameters);
    if(obj!=null){
        rowCount.number = ((Number)obj).intValue();
    }

    int pageCount = 1;
    if (rowCount.number > pageSize && pageSize > 0)
    {
        pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
    }
    // 如果请求的页码比最后一页的页码要大,则返回最后一页的数据
    if (pageNumber < 1)
    {
        revisedPageNumber.number = 1;
    }
    else if (pageNumber > pageCount)
    {
        revisedPageNumber.number = pageCount;
    }
    else
    {
        revisedPageNumber.number = pageNumber;
    }
    // Same window arithmetic: page 2 of size 10 over 15 rows gives offset 10 and limit 5.
    int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
    int lastRecordRowNumber = firstRecordRowNumber + pageSize; //每页最后一条记录的行数
    if (lastRecordRowNumber > rowCount.number)
    {
        lastRecordRowNumber = rowCount.number; //每页最后一条记录的行数
    }
    if (orderBySql == null || orderBySql.trim().equals(""))
    {
        orderBySql = "";
    }
    else if (groupBySql == null || groupBySql.trim().equals(""))
    {
        // The key is appended as a final sort column only when groupBySql is null or empty, so
        // LIMIT/OFFSET pages get a total order.
        orderBySql = " ORDER BY " + orderBySql + ", " + pkField;
    }
    else
    {
        orderBySql = " ORDER BY " + orderBySql;
    }
    if (groupBySql == null || groupBySql.trim().equals(""))
    {
        groupBySql = "";
    }
    else
    {
        groupBySql = " GROUP BY " + groupBySql + " ";
    }
    //小于等于0不分页，查询所有数据
    if (pageSize <= 0)
    {
        // No limit or offset is added, and, as in the previous overload, the ORDER BY text appears
        // both inside the key subquery and on the outer query.
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN (SELECT "
                + pkField
                + " AS PK FROM "
                + tableName
                + " " + policyTables + " "
                + filterSql + " " + orderBySql
                + ") as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql;
    }
    else
    {
        sqlStatement = " SELECT "
                + fields
                + " from "
                + tableName
                + " JOIN"
                + "(SELECT "
                + pkField
                + " AS PK FROM "
                + tableName + " " + policyTables + " " + filterSql + ")as tblPK ON "
                + pkField
                + " = tblPK.PK  "
                + filterSql
                + " " + groupBySql + " "
                + orderBySql + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
    }
    // Without a converter, executeReader returns the rows as DynamicResultRow objects directly.
    return database.executeReader(sqlStatement, parameters);
}
}
