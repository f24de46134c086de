/*
 * Builds and runs paged queries in Kingbase SQL for the IPagination contract, through three
 * overloads that differ only in how result rows are mapped. Each overload checks its arguments and
 * rejects a composite key. It turns the filter, order and group inputs into SQL fragments, then
 * runs a COUNT query. The count and a clamped page number are written back into the caller's
 * RowCount and RevisedPageNumber holders. The data query joins full rows to a subquery of matching
 * primary keys and, for a positive page size, cuts the page with limit/offset.
 */
package com.caldanor.edp.caf.db.dbaccess.kingbase;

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
 分页实 现之 Kingbase
 */
public class KingbasePagination implements IPagination {
    /**
     获取大批量数据
     *
     @param db
     数据库包装实例
     @param tableExpression
     表达式(联查)
     @param fields
     要查询字段集合
     @param pkField
     主键字段
     @param filterExpress
     过滤表达式
     @param orderbyExpress
     排序表达式
     @param groupbyExpress
     分组字段
     @param pageSize
     页大小
     @param pageIndex
     数据页
     @param policySql 控制sql
     @param rowCount 总行数
     @param revisedPageNumber 修正的页
     @param parameters
     参数值
     @return 数据列表
     */
    @Override
    public <T> java.util.List<T> getPaginaryData(IGspDatabase db, String tableExpression, String fields, String pkField, String filterExpress, String orderbyExpress, String groupbyExpress, int pageSize, int pageIndex, String policySql, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverToListFunc<T> converFactory) {
        // Checks the table, field list and key text that every statement below is built from; the
        // key is also spliced into the join condition and the ORDER BY tie-breaker.
        DataValidator.checkForEmptyString(tableExpression, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageIndex, "pageNumber");
        DataValidator.checkForNullReference(converFactory, "converter");
        // A comma means a composite key, which the single-column "AS PK" subquery and the "=
        // tblPK.PK" join cannot express. The call is therefore rejected with a message fetched
        // from the IResourceLocalizer bean in the application context.
        if (pkField.indexOf(',') >= 0) {
            String message = "";
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            message = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(message));
        }
        tableExpression = tableExpression.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        // Only the order and filter inputs are null-guarded here; the other three were checked
        // above, so they are trimmed directly.
        orderbyExpress = orderbyExpress == null ? null : orderbyExpress.trim();
        filterExpress = filterExpress == null ? null : filterExpress.trim();
        // A null or blank filter becomes a single space so it can be concatenated unconditionally.
        // Otherwise it gets a WHERE prefix, and that same text is reused in the count query, the
        // key subquery and the outer query.
        if (filterExpress == null || filterExpress.trim().equals("")) {
            filterExpress = " ";
        } else {
            filterExpress = " WHERE " + filterExpress + " ";
        }
        String queryCountSql = null;
        // With grouping, counting source rows would overstate the result, so the grouped query is
        // wrapped and its groups are counted; for example, 100 rows in 7 groups count as 7. This
        // test uses the untrimmed groupbyExpress.
        if (groupbyExpress == null || groupbyExpress.equals("")) {
            queryCountSql = "SELECT COUNT(1) FROM " + tableExpression + " " + policySql + " " + filterExpress;
        } else {
            queryCountSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableExpression  + " " + policySql + " " + filterExpress + " GROUP BY " + groupbyExpress + ") groupTable";
        }
        // rowCount is written only when the scalar is non-null; otherwise it keeps whatever value
        // the caller passed in, and that value then drives the paging below.
        Object obj = db.executeScalar(queryCountSql, parameters);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        // For example, 25 rows with page size 10 gives ceil(2.5) = 3 pages. Eight rows, or any
        // page size of zero or less, leaves pageCount at 1.
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
        }
        // Clamps the requested page into 1..pageCount; with 3 pages, index 0 becomes 1 and index 5
        // becomes 3.
        if (pageIndex < 1) {
            revisedPageNumber.number = 1;
        } else if (pageIndex > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageIndex;
        }
        // Sets the row window for limit/offset. On page 3 of size 10 with 25 rows, first is 20 and
        // last is 30, clamped to 25, which gives limit 5 offset 20. With zero rows, page 1 gives
        // limit 0.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        if (orderbyExpress == null || orderbyExpress.trim().equals("")) {
            orderbyExpress = "";
        } else {
            // The primary key is added as a secondary sort key only when groupbyExpress is null.
            // An empty string, like any real grouping, sorts on the caller's expression alone.
            if (groupbyExpress == null) {
                orderbyExpress = " ORDER BY " + orderbyExpress + ", " + pkField;
            } else {
                orderbyExpress = " ORDER BY " + orderbyExpress;
            }
        }
        // This must run after the ORDER BY step, which tests the original groupbyExpress against
        // null. Once normalized here, an absent grouping is "" rather than null.
        if (groupbyExpress == null || groupbyExpress.trim().equals("")) {
            groupbyExpress = "";
        } else {
            groupbyExpress = " GROUP BY " + groupbyExpress + " ";
        }
        //如果pagesize<=0，代表查询全量数据
        if (pageSize <= 0) {
            // In this form the ORDER BY also sits inside the key subquery and no limit is added.
            // policySql appears only in that subquery, so it restricts the outer rows through the
            // join on the key.
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN (SELECT " + pkField + " AS PK FROM " + tableExpression  + " " + policySql + "  " + filterExpress + " " + orderbyExpress + ") as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress;
        } else {
            // The outer query reapplies the filter, then groups and sorts before limit/offset
            // takes the window computed above. The count variable is reused to hold this data
            // statement.
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN(SELECT " + pkField + " AS PK FROM " + tableExpression + " " + policySql + " " + filterExpress + ")as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }

        // Rows are mapped by converFactory, and the same parameter array used by the count query
        // is passed again.
        return db.executeReader(queryCountSql, converFactory, parameters);
    }

    /**
     获取大批量数据
     *
     @param db
     数据库包装实例
     @param tableExpression
     表达式(联查)
     @param fields
     要查询字段集合
     @param pkField
     主键字段
     @param filterExpress
     过滤表达式
     @param orderbyExpress
     排序表达式
     @param groupbyExpress
     分组字段
     @param pageSize
     页大小
     @param pageIndex
     数据页
     @param policySql
     控制sql
     @param rowCount 总行数
     @param revisedPageNumber 修正的页
     @param parameters
     参数值
     @return 数据列表
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase db, String tableExpression, String fields, String pkField, String filterExpress, String orderbyExpress, String groupbyExpress, int pageSize, int pageIndex, String policySql, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters, IConverObjectToListFunc<T> convert) {
        DataValidator.checkForEmptyString(tableExpression, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageIndex, "pageNumber");
        DataValidator.checkForNullReference(convert, "converter");
        // As in the other overloads, a comma in the key is treated as a composite key and raises a
        // RuntimeException carrying the localized text.
        if (pkField.indexOf(',') >= 0) {
            String message = "";
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            message = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(message));
        }
        tableExpression = tableExpression.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderbyExpress = orderbyExpress == null ? null : orderbyExpress.trim();
        filterExpress = filterExpress == null ? null : filterExpress.trim();
        if (filterExpress == null || filterExpress.trim().equals("")) {
            filterExpress = " ";
        } else {
            filterExpress = " WHERE " + filterExpress + " ";
        }
        String queryCountSql = null;
        // The count takes the grouped branch only for a non-null, non-empty group expression, and
        // it tests the untrimmed value.
        if (groupbyExpress == null || groupbyExpress.equals("")) {
            queryCountSql = "SELECT COUNT(1) FROM " + tableExpression + " " + policySql + " " + filterExpress;
        } else {
            queryCountSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableExpression + " " + policySql + " " + filterExpress + " GROUP BY " + groupbyExpress + ") groupTable";
        }
        // A null scalar leaves rowCount untouched, so a caller reusing one holder across calls
        // sees the previous count.
        Object obj = db.executeScalar(queryCountSql, parameters);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
        }
        // revisedPageNumber reports the page actually served. When rowCount is 0, pageCount stays
        // 1, so any positive index is reported as 1.
        if (pageIndex < 1) {
            revisedPageNumber.number = 1;
        } else if (pageIndex > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageIndex;
        }
        // For example, page 2 of size 20 with 30 rows gives first 20 and last 40, clamped to 30,
        // so the query fetches 10 rows.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        if (orderbyExpress == null || orderbyExpress.trim().equals("")) {
            orderbyExpress = "";
        } else {
            // Under grouping the key is not appended, so ties in the caller's sort expression are
            // left to the database.
            if (groupbyExpress == null) {
                orderbyExpress = " ORDER BY " + orderbyExpress + ", " + pkField;
            } else {
                orderbyExpress = " ORDER BY " + orderbyExpress;
            }
        }
        if (groupbyExpress == null || groupbyExpress.trim().equals("")) {
            groupbyExpress = "";
        } else {
            groupbyExpress = " GROUP BY " + groupbyExpress + " ";
        }
        //如果pagesize<=0，代表查询全量数据
        if (pageSize <= 0) {
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN (SELECT " + pkField + " AS PK FROM " + tableExpression + " " + policySql + "  " + filterExpress + " " + orderbyExpress + ") as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress;
        } else {
            // Same statement shape as the first overload's paged form; the key subquery carries
            // the policy SQL and filter, while the outer query handles grouping, sorting and the
            // window.
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN(SELECT " + pkField + " AS PK FROM " + tableExpression + " " + policySql + " " + filterExpress + ")as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }

        // Unlike the first overload, rows go through an IConverObjectToListFunc before being
        // returned as a List<T>.
        return db.executeReader(queryCountSql, convert, parameters);
    }



    /**
     获取大批量数据
     *
     @param db
     数据库包装实例
     @param tableExpression
     表达式(联查)
     @param fields
     要查询字段集合
     @param pkField
     主键字段
     @param filterExpress
     过滤表达式
     @param orderbyExpress
     排序表达式
     @param groupbyExpress
     分组字段
     @param pageSize
     页大小
     @param pageIndex
     数据页
     @param policySql
     控制sql
     @param rowCount
     总行数
     @param revisedPageNumber
     修正的页
     @param parameters
     参数值
     @return 数据列表
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase db, String tableExpression, String fields, String pkField, String filterExpress, String orderbyExpress, String groupbyExpress, int pageSize, int pageIndex, String policySql, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters) {
        DataValidator.checkForEmptyString(tableExpression, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        // This overload takes no converter, so there is no converter check; the remaining checks
        // match the others.
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageIndex, "pageNumber");
        if (pkField.indexOf(',') >= 0) {
            String message = "";
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            message = iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "");
            throw new RuntimeException(String.format(message));
        }
        tableExpression = tableExpression.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderbyExpress = orderbyExpress == null ? null : orderbyExpress.trim();
        filterExpress = filterExpress == null ? null : filterExpress.trim();
        // A null filter ends up as " " as well, so the WHERE keyword is emitted only for non-blank
        // text.
        if (filterExpress == null || filterExpress.trim().equals("")) {
            filterExpress = " ";
        } else {
            filterExpress = " WHERE " + filterExpress + " ";
        }
        String queryCountSql = null;
        if (groupbyExpress == null || groupbyExpress.equals("")) {
            queryCountSql = "SELECT COUNT(1) FROM " + tableExpression + " " + policySql + " " + filterExpress;
        } else {
            queryCountSql = "SELECT COUNT(1) from (SELECT COUNT(1) FROM " + tableExpression + " " + policySql + " " + filterExpress + " GROUP BY " + groupbyExpress + ") groupTable";
        }
        // The count statement is run with the same parameters as the data statement, since both
        // embed the same filter text.
        Object obj = db.executeScalar(queryCountSql, parameters);
        if (obj != null) {
            rowCount.number = ((Number) obj).intValue();
        }
        int pageCount = 1;
        if (rowCount.number > pageSize && pageSize > 0) {
            pageCount = (int) Math.ceil((double)rowCount.number / pageSize);
        }
        if (pageIndex < 1) {
            revisedPageNumber.number = 1;
        } else if (pageIndex > pageCount) {
            revisedPageNumber.number = pageCount;
        } else {
            revisedPageNumber.number = pageIndex;
        }

        // When pageSize is zero or negative this arithmetic still runs, but its result is only
        // used by the limit/offset branch.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;
        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        if (orderbyExpress == null || orderbyExpress.trim().equals("")) {
            orderbyExpress = "";
        } else {
            if (groupbyExpress == null) {
                orderbyExpress = " ORDER BY " + orderbyExpress + ", " + pkField;
            } else {
                orderbyExpress = " ORDER BY " + orderbyExpress;
            }
        }
        if (groupbyExpress == null || groupbyExpress.trim().equals("")) {
            groupbyExpress = "";
        } else {
            groupbyExpress = " GROUP BY " + groupbyExpress + " ";
        }
        //如果pagesize<=0，代表查询全量数据
        if (pageSize <= 0) {
            // When unpaged, every matching row is returned, and the ORDER BY is applied in both
            // the subquery and the outer query.
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN (SELECT " + pkField + " AS PK FROM " + tableExpression + " " + policySql + " " + filterExpress + " " + orderbyExpress + ") as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress;
        } else {
            queryCountSql = " SELECT " + fields + " from " + tableExpression + " JOIN(SELECT " + pkField + " AS PK FROM " + tableExpression + " " + policySql + " " + filterExpress + ")as tblPK ON " + pkField + " = tblPK.PK  " + filterExpress + " " + groupbyExpress + " " + orderbyExpress + " limit " + (lastRecordRowNumber - firstRecordRowNumber) + " offset " + firstRecordRowNumber;
        }
        // With no converter, rows come back from the database wrapper as DynamicResultRow values.
        return db.executeReader(queryCountSql, parameters);
    }
}
