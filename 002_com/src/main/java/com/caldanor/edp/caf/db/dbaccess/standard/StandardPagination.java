/*
 * Runs paged SQL queries against one table through IGspDatabase. Each public overload trims its
 * inputs, turns the filter, order and group expressions into WHERE, ORDER BY and GROUP BY clauses,
 * and runs a COUNT query with executeScalar to fill the caller's RowCount. It then clamps the
 * requested page against that total, writes the result to RevisedPageNumber and derives a row
 * range. That range goes into a query that numbers rows with ROWNUM or a window function, and
 * executeReader runs it with the same parameter array as the count. The count must run first,
 * because both the clamping and the row range read rowCount.number.
 */
package com.caldanor.edp.caf.db.dbaccess.standard;

import com.caldanor.edp.caf.db.dbaccess.DataValidator;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.IConverObjectToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IConverToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.IGspDatabase;
import com.caldanor.edp.caf.db.dbaccess.IPagination;
import com.caldanor.edp.caf.db.dbaccess.JTwoTuple;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.CommonUtils;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

import java.util.List;

/**
 *  分页查询实现类
 */

public  class StandardPagination implements IPagination {
    //region IPagination Members



    /**
     * 已知表名、where语句、排序信息以及分页参数执行分页查询，返回查询数据集(List)。其中分页实现方式为通过排序字段进行分页。
     * @param <T> 范型类，根据传入的Converter自动匹配对应类转换。
     * @param database 数据库实例
     * @param tableName 表名称
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param pkField 主键字段名
     * @param filterSql 查询的条件表达式，如F1=a and F2=b
     * @param orderBySql 排序的字段表达式，如F1 asc,F2 desc
     * @param groupBySql 分组字段表达式，如f1 , f2
     * @param pageSize 分页的尺寸
     * @param pageNumber 需要查询的页码编号
     * @param policyTables 数据权限动态表，如from tableA ,tableB
     * @param rowCount 返回总行数
     * @param revisedPageNumber 实际页号
     * @param sqlsDataParams 参数列表，用以避免SQL注入型安全问题(SQL中的参数化)
     * @param convertFunc 数据处理的匿名方法
     * @return List<T> 元素类型参数T为范型
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql,
                                             String orderBySql, String groupBySql, int pageSize, int pageNumber,
                                             String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber,
                                             IDbParameter[] sqlsDataParams, IConverToListFunc<T> convertFunc) {
    String strSql="";

    // tableName, fields and pkField are trimmed directly, so they must be non-null. orderBySql and
    // filterSql may be null; the splice helpers below turn null into an empty clause or WHERE 1=1.
    tableName = tableName.trim();
    fields = fields.trim();
    pkField = pkField.trim();
    orderBySql = orderBySql == null ? null : orderBySql.trim();
    filterSql = filterSql == null ? null : filterSql.trim();

    // ###################################拼接相关sql#################################
        //拼接orderbySql
        orderBySql = spliceOrderBy(orderBySql);
        //拼接groupBySql
        groupBySql = spliceGroupBy(groupBySql);
        //拼接filterSql
        filterSql = spliceFilterSql(filterSql);

        // ###################################拼接相关sql结束#################################



        // ###################################count总数sql#################################
        String countSql = "";
        //保存按AS拆分后的字段片段
        String[] afterAsFields = fields.toUpperCase().split(" AS ");
        //保存as后字段,不管是否有as关键字,都要用于之后取分页后的列值
        StringBuffer afterFields = spliceAlias(fields,afterAsFields);

        //计算得到的总数Sql语句
        countSql = spliceCountSql(tableName, fields, filterSql, orderBySql, groupBySql,policyTables, afterAsFields);

        //赋值给rowCount,总数
        Object obj = database.executeScalar(countSql, sqlsDataParams);
        // If the count query yields null, rowCount.number keeps whatever value the caller left in
        // it, and revisePageNum clamps the page against that value.
        if (obj != null) {
            // The scalar is read through Number so any numeric type the driver returns works;
            // intValue narrows it to int.
            rowCount.number =((java.lang.Number)obj).intValue();
        }

        // ###################################count总数sql结束#################################



        // #################################分页数据Sql###################################
        //计算修正后的页码
        JTwoTuple<Integer, Integer> jTwoTuplePage = revisePageNum(pageSize, pageNumber, rowCount, revisedPageNumber);
        //开始行号
        int firstRecordRowNumber = jTwoTuplePage.getItema().intValue();
        //结束行号
        int lastRecordRowNumber = jTwoTuplePage.getItemb().intValue();

        //查询分页数据Sql语句
        strSql = spliceListTQuerySql(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize,policyTables, afterAsFields, afterFields, firstRecordRowNumber, lastRecordRowNumber);

        // ###################################分页数据Sql结束#################################



        // #################################executeReader#################################
        return database.executeReader(strSql, convertFunc, sqlsDataParams);

    }

    /**
     * Runs the same steps as the overload above. Only the converter type differs, and it selects
     * the matching executeReader overload.
     */
    @Override
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql,
                                       String orderBySql, String groupBySql, int pageSize, int pageNumber,
                                       String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber,
                                       IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
        String strSql="";

        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();

        // ###################################拼接相关sql#################################
        //拼接orderbySql
        orderBySql = spliceOrderBy(orderBySql);
        //拼接groupBySql
        groupBySql = spliceGroupBy(groupBySql);
        //拼接filterSql
        filterSql = spliceFilterSql(filterSql);

        // ###################################拼接相关sql结束#################################



        // ###################################count总数sql#################################
        String countSql = "";
        //保存按AS拆分后的字段片段
        String[] afterAsFields = fields.toUpperCase().split(" AS ");
        //保存as后字段，不管有无as关键字，都做此操作，之后用于取分页后的列值
        StringBuffer afterFields = spliceAlias(fields,afterAsFields);

        //计算得到的总数Sql语句
        countSql = spliceCountSql(tableName, fields, filterSql, orderBySql, groupBySql,policyTables, afterAsFields);

        //赋值给rowCount,总数
        Object obj = database.executeScalar(countSql, sqlsDataParams);
        if (obj != null) {
            rowCount.number =((java.lang.Number)obj).intValue();
        }

        // ###################################count总数sql结束#################################



        // #################################分页数据Sql###################################
        //计算修正后的页码
        JTwoTuple<Integer, Integer> jTwoTuplePage = revisePageNum(pageSize, pageNumber, rowCount, revisedPageNumber);
        // 开始行号
        int firstRecordRowNumber = jTwoTuplePage.getItema().intValue();
        // 结束行号
        int lastRecordRowNumber = jTwoTuplePage.getItemb().intValue();

        // 查询分页数据Sql语句
        strSql = spliceListTQuerySql(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize,policyTables, afterAsFields, afterFields, firstRecordRowNumber, lastRecordRowNumber);

        // ###################################分页数据Sql结束#################################



        // #################################executeReader#################################
        return database.executeReader(strSql, convertFunc, sqlsDataParams);

    }

    /**
     * 已知表名、where语句、排序信息以及分页参数执行分页查询，返回DynamicResultRowCollection对象。其中分页实现方式为通过排序字段进行分页。
     * @param database 数据库实例
     * @param tableName 表名称
     * @param fields 需要取出的字段名
     * @param pkField 主键字段名
     * @param filterSql 查询的条件表达式
     * @param orderBySql 排序的字段表达式
     * @param groupBySql 分组字段表达式，如f1 , f2
     * @param pageSize 分页的尺寸
     * @param pageNumber 需要查询的页码编号
     * @param rowCount 返回总行数
     * @param revisedPageNumber 实际页号
     * @param sqlsDataParams 参数列表，用以避免SQL注入型安全问题(SQL中的参数化)
     * @return 特性对象集合
     */
    @Override
    public List<DynamicResultRow> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams) {
        //检查各参数是否正确
        checkParam(tableName, fields, pkField, pageSize, pageNumber);

        String strSql="";

        // Any empty name or a comma in pkField has already been rejected by checkParam before
        // these trims run.
        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();
        // ###################################拼接相关sql#################################
        //拼接orderbySql
        orderBySql = spliceOrderBy(orderBySql);
        //拼接groupBySql
        groupBySql = spliceGroupBy(groupBySql);
        //拼接filterSql
        filterSql = spliceFilterSql(filterSql);

        // ###################################拼接相关sql结束#################################


        // ###################################count总数sql#################################
        String countSql = "";
        //保存按AS拆分后的字段片段
        String[] afterAsFields = fields.toUpperCase().split(" AS ");
        //保存AS后的别名字段
        StringBuffer afterFields = spliceAlias(fields,afterAsFields);

        //计算得到的总数Sql语句
        countSql = spliceCountSql(tableName, fields, filterSql, orderBySql, groupBySql,policyTables, afterAsFields);

        //赋值给rowCount,总数
        Object obj = database.executeScalar(countSql, sqlsDataParams);
        if (obj != null) {
            rowCount.number = ((java.lang.Number)obj).intValue();
        }

        // ###################################count总数sql结束#################################



        // #################################分页数据Sql###################################
        //计算修正后的页码
        JTwoTuple<Integer, Integer> jTwoTuplePage = revisePageNum(pageSize, pageNumber, rowCount, revisedPageNumber);
        //开始行号
        int firstRecordRowNumber = jTwoTuplePage.getItema().intValue();
        //结束行号
        int lastRecordRowNumber = jTwoTuplePage.getItemb().intValue();

        //获取分页数据Sql语句
        strSql = spliceDynamicQuerySql(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize,policyTables, afterAsFields, afterFields, firstRecordRowNumber, lastRecordRowNumber);

        // ###################################分页数据Sql结束#################################

        // #################################executeReader#################################
        return database.executeReader(strSql, sqlsDataParams);
    }





    /**
     * Pages by joining back on the primary key rather than numbering the selected rows. An inner
     * query numbers the ordered key values with ROWNUM and keeps those in range, and the outer
     * query joins the table to them. The count and page-clamp steps are written inline here
     * instead of calling the helpers, and this overload carries no interface override annotation.
     */
    public <T> List<T> getPaginaryData(IGspDatabase database, String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, String majorTableName, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
        //检查各参数是否正确
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        DataValidator.checkForNullReference(convertFunc, "converter");
        // 对于多主键或者混合主键，目前不予支持，暂时抛出异常
        if (pkField.indexOf(',')>= 0)
        {
            // The localizer is looked up in the application context only on this error path, so a
            // pkField such as A.ID,A.CODE fails before any SQL is built.
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            // The localized text found under this key and resource file becomes the exception
            // message.
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001",
                             "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon", "")));
        }

        tableName = tableName.trim();
        fields = fields.trim();
        pkField = pkField.trim();
        orderBySql = orderBySql == null ? null : orderBySql.trim();
        filterSql = filterSql == null ? null : filterSql.trim();

        // ###################################拼接相关sql#################################
        if ((filterSql == null) || (filterSql.trim().equals(""))) {
            // An empty filter becomes WHERE 1=1, so every statement built below has a WHERE clause
            // and the same string can be placed in both the inner and the outer query.
            filterSql = "WHERE 1=1";
        } else {
            filterSql = " WHERE " + filterSql + " ";
        }

        String countSql = "";

        if ((majorTableName != null) && (!majorTableName.equals("")) && ((filterSql == null) || (filterSql.equals(""))))
            countSql = "SELECT COUNT(1) FROM " + majorTableName + " " + policyTables + " " + filterSql;
        else {
            // This count reads only the filtered rows of tableName, with the policyTables text
            // placed after the table name. It ignores groupBySql and DISTINCT.
            countSql = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        }

        // The same parameter array is bound to the count here and to the page query below, so the
        // placeholders in filterSql must suit both statements.
        Object obj = database.executeScalar(countSql, sqlsDataParams);
        if (obj != null) {
            rowCount.number =((java.lang.Number)obj).intValue();
        }

        // Repeats the clamping done by revisePageNum. pageCount stays 1 when the total fits in one
        // page or pageSize is zero or less.
        int pageCount = 1;
        if ((rowCount.number > pageSize) && (pageSize > 0))
            pageCount = (int)Math.ceil(rowCount.number / (double)pageSize);
        if (pageNumber < 1)
            revisedPageNumber.number = 1;
        else if (pageNumber > pageCount)
            revisedPageNumber.number = pageCount;
        else {
            revisedPageNumber.number = pageNumber;
        }

        // first is an exclusive lower bound and last an inclusive upper bound on ROWNUM. For
        // example, page 2 of size 10 over 15 rows gives 10 and 20; the cap lowers 20 to 15, so
        // rows 11 to 15 are selected.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        if (lastRecordRowNumber > rowCount.number) {
            lastRecordRowNumber = rowCount.number;
        }
        // Order and group clauses are wrapped only after the count has run, so the count statement
        // never carries ORDER BY or GROUP BY.
        if ((orderBySql == null) || (orderBySql.trim().equals(""))) {
            orderBySql = "";
        } else {
            orderBySql = " ORDER BY " + orderBySql + " ";
        }

        if ((groupBySql == null) || (groupBySql.trim().equals(""))) {
            groupBySql = "";
        } else {
            groupBySql = " GROUP BY " + groupBySql + " ";
        }

        String sqlStatement = "";
        // A pageSize of zero or less turns paging off. The table is joined to its filtered primary
        // keys, every match is returned, and the computed row range is not used.
        if (pageSize <= 0) {
            sqlStatement = String.format(" SELECT %s from %s JOIN (SELECT %s AS PK FROM %s %s %s) tblPK ON %s = tblPK.PK %s %s %s ", fields, tableName, pkField, tableName, policyTables, filterSql, pkField, filterSql, groupBySql, orderBySql);
        }
        else {
            // The column name after the last dot serves both as the inner alias and as the column
            // read from table_alias1. For example, T.ID gives pk ID, and an unqualified ID also
            // gives ID.
            String[] pks = pkField.split("\\.");
            String pk = pks[(pks.length - 1)];
            String allFields = pks[0] + ".*";

            // ROWNUM in the middle level is assigned after the innermost ORDER BY, so the rowno
            // range follows the requested order. The outer filterSql, groupBySql and orderBySql
            // then apply again to the joined rows.
            sqlStatement = String.format("SELECT %s from %s JOIN (SELECT table_alias.%s AS PK FROM ( SELECT ROWNUM AS rowno, table_alias1.%s FROM ( select %s as %s from %s %s %s %s) table_alias1) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s) tblPK ON %s = tblPK.PK %s %s %s", new Object[] { fields, tableName, pk, pk, pkField, pk, tableName, policyTables, filterSql, orderBySql, Integer.valueOf(firstRecordRowNumber), Integer.valueOf(lastRecordRowNumber), pkField, filterSql, groupBySql, orderBySql });
        }

        return database.executeReader(sqlStatement, convertFunc, sqlsDataParams);
    }

    //endregion

    //region 私有函数




    /**
     * 校验传入的参数，如果不合规定，则抛出运行时异常
     * @param tableName 表名称
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param pkField 主键字段名
     * @param pageSize 分页的尺寸
     * @param pageNumber 需要查询的页码编号
     */
    private void checkParam(String tableName, String fields, String pkField, int pageSize, int pageNumber)
    {
        DataValidator.checkForEmptyString(tableName, "tabels");
        DataValidator.checkForEmptyString(fields, "fields");
        DataValidator.checkForEmptyString(pkField, "pkField");
        DataValidator.checkForNullReference(pageSize, "pageSize");
        DataValidator.checkForNullReference(pageNumber, "pageNumber");
        // 对于多主键或者混合主键，目前不予支持，暂时抛出异常
        if (pkField.indexOf(',')>= 0)
        {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_NOT_SUPPORT_MULTI_PK_8001",
                             "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties","pfcommon", "")));
        }
    }

    /**
     * 拼接排序字段语句
     * @param orderBySql 排序的字段表达式
     * @return 修正后排序的字段表达式
     */
    private String spliceOrderBy(String orderBySql){
        // Returns an empty string for null or blank input, and otherwise returns the expression
        // padded as " ORDER BY x ". The padding lets callers concatenate it without adding
        // separators. spliceListTQuerySql also places this value inside over(), which needs the
        // leading ORDER BY.
        if ((orderBySql == null) || (orderBySql.trim().equals("")))
            orderBySql = "";
        else
            orderBySql = " ORDER BY " + orderBySql + " ";
        return orderBySql;
    }

    /**
     * 拼接分组字段语句
     * @param groupBySql 分组字段表达式
     * @return 修正后分组字段表达式
     */
    private String spliceGroupBy(String groupBySql){
        // Same wrapping for GROUP BY. An empty result is what lets spliceCountSql choose the plain
        // count.
        if ((groupBySql == null) || (groupBySql.trim().equals("")))
            groupBySql = "";
        else
            groupBySql =  " GROUP BY " + groupBySql + " ";
        return groupBySql;
    }

    /**
     * 拼接条件表达式语句
     * @param filterSql 查询的条件表达式
     * @return 拼接后查询条件表达式
     */
    private String spliceFilterSql(String filterSql){
        // A blank filter becomes WHERE 1=1 with no padding. Any other filter becomes " WHERE x ",
        // so callers can always append the value as a complete WHERE clause.
        if ((filterSql == null) || (filterSql.trim().equals(""))) {
            filterSql = "WHERE 1=1";
        } else {
            filterSql = " WHERE " + filterSql + " ";
        }
        return filterSql;
    }

    /**
     * 拼接分页count语句
     * @param tableName 表名称
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param filterSql 查询的条件表达式，如F1=a and F2=b
     * @param orderBySql 排序的字段表达式，如Order by F1 asc,F2 desc
     * @param groupBySql 分组字段表达式，如group by f1 , f2
     * @param policyTables 数据权限动态表，如from tableA ,tableB
     * @return count查询总数Sql语句
     */
    private String spliceCountSql(String tableName, String fields, String filterSql, String orderBySql, String groupBySql, String policyTables, String[] afterAsFields){
        String sqlStatement = null;
        // afterAsFields[0] is the upper-cased text before the first " AS ". The leading space lets
        // a DISTINCT at the very start match: "distinct a.id as id" gives " DISTINCT A.ID". A
        // DISTINCT projection is counted by wrapping the whole select, so the count matches the
        // de-duplicated rows.
        if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
            sqlStatement = String.format("SELECT COUNT(1) FROM (SELECT %s FROM %s %s %s %s %s) groupTable",fields,tableName, policyTables, filterSql,groupBySql,orderBySql);
        }
        else if ((groupBySql != null) && (!groupBySql.equals(""))) {
            // With grouping, the inner query yields one row per group and the outer COUNT counts
            // those rows. For example, filtered rows spread over three group keys give 3.
            sqlStatement = "SELECT COUNT(1) FROM (SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql + groupBySql + ") groupTable";
        }
        else {
            // With neither DISTINCT nor grouping, the filtered rows are counted directly.
            sqlStatement = "SELECT COUNT(1) FROM " + tableName + " " + policyTables + " " + filterSql;
        }
        return sqlStatement;
    }

    /**
     * 拼接别名字段列表
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param afterAsFields 按AS拆分后的字段片段
     * @return afterFields
     */
    private StringBuffer spliceAlias(String fields, String[] afterAsFields){
        // Builds the outer select list from aliases only, each written as ALIAS AS ALIAS, so the
        // paging wrapper can project named columns without the rowno column.
        StringBuffer afterFields = new StringBuffer();

        //按AS拆分字段
        afterAsFields = fields.toUpperCase().split(" AS ");
        // fields is split again into a fresh array and assigned to the parameter, so the caller's
        // array is never written to.
        String[] outSelectFields = new String[afterAsFields.length - 1];
        // Element 0 is the text before the first AS, so the loop starts at 1. Each later element
        // starts with an alias, followed by ", next field" up to the next AS.
        for (int i = 1; i < afterAsFields.length; i++) {
            if (afterAsFields[i].toUpperCase().indexOf(",") != -1)
            {
                // Keeps only the text before the first comma, which is the alias. For "a.ID as id,
                // a.NAME as nm", the split gives A.ID, "ID, A.NAME" and NM, which yields ID and
                // then NM.
                afterAsFields[i] = afterAsFields[i].toUpperCase().substring(0, afterAsFields[i].toUpperCase().indexOf(","));
            }
            else
            {
                // The last element has no following field, so it is taken whole as the alias.
                afterAsFields[i] = afterAsFields[i].toUpperCase();
            }
            outSelectFields[(i - 1)] = afterAsFields[i] + " AS " + afterAsFields[i];
            afterFields.append(afterAsFields[i] + " AS " + afterAsFields[i]);
            // Adds a separator between aliases but none after the last, giving "ID AS ID, NM AS
            // NM" for the example above.
            if (i < afterAsFields.length - 1)
            {
                afterFields.append(", ");
            }
        }
        // The result is empty when fields contains no " AS ". Callers then fall back to the list
        // from CommonUtils.getSelectItems.
        return afterFields;
    }

    /**
     * 计算修正后页码,并返回查询的起始行号与结束行号的二元组
     * @param pageSize 分页的尺寸
     * @param pageNumber 需要查询的页码编号
     * @param rowCount 返回总行数
     * @param revisedPageNumber 实际页号
     * @return 查询的起始行号与结束行号二元组 JTwoTuple<起始行号, 结束行号>
     */
    private JTwoTuple<Integer, Integer> revisePageNum(int pageSize, int pageNumber, RowCount rowCount, RevisedPageNumber revisedPageNumber)
    {
        // Only a positive pageSize smaller than the total produces more than one page.
        int pageCount = 1;
        if ((rowCount.number > pageSize) && (pageSize > 0))
            pageCount = (int)Math.ceil(rowCount.number / (double)pageSize);
        // A page below 1 is raised to 1, and a page past the end is lowered to the last page. The
        // clamped value is also written to the caller's RevisedPageNumber holder.
        if (pageNumber < 1)
            revisedPageNumber.number = 1;
        else if (pageNumber > pageCount)
            revisedPageNumber.number = pageCount;
        else
        {
            revisedPageNumber.number = pageNumber;
        }

        // Worked case: 23 rows, pageSize 10, page 5 gives pageCount ceil(2.3) = 3 and revised page
        // 3. Then first = 20 and last = 30, capped to 23.
        int firstRecordRowNumber = pageSize * (revisedPageNumber.number - 1);
        int lastRecordRowNumber = firstRecordRowNumber + pageSize;

        // The cap also handles an empty result. With 0 rows, first and last are both 0, so the
        // range rowno > 0 and rowno <= 0 returns nothing.
        if (lastRecordRowNumber > rowCount.number)
        {
            lastRecordRowNumber = rowCount.number;
        }
        // itema holds the exclusive start row number and itemb the inclusive end row number.
        return new JTwoTuple<Integer, Integer>(firstRecordRowNumber, lastRecordRowNumber);
    }

    /**
     * 已知表名、where语句、排序信息以及分页参数执行分页查询，返回动态数据集集(List<DynamicResultRow>)。
     * @param tableName 表名称
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param pkField 主键字段名
     * @param filterSql 查询的条件表达式，如F1=a and F2=b
     * @param orderBySql 排序的字段表达式，如Order by F1 asc,F2 desc
     * @param groupBySql 分组字段表达式，如group by f1 , f2
     * @param pageSize 分页的尺寸
     * @param policyTables 数据权限动态表，如from tableA ,tableB
     * @param afterAsFields 按AS拆分后的字段片段
     * @param afterFields AS后的别名字段列表
     * @param firstRecordRowNumber 开始行号
     * @param lastRecordRowNumber 结束行号
     * @return 查询后动态数据集(List<DynamicResultRow>)的Sql语句 string
     */
    private String spliceDynamicQuerySql(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, String policyTables, String[] afterAsFields, StringBuffer afterFields, int firstRecordRowNumber, int lastRecordRowNumber){
        String queryStatement = null;
        // A pageSize of zero or less returns every filtered row through a primary-key join and
        // ignores the row range.
        if (pageSize <= 0)
        {
            queryStatement = " SELECT " + fields + " from " + tableName + " JOIN (SELECT " + pkField + " AS PK FROM " + tableName + " " + policyTables + " " + filterSql + ") tblPK ON " + pkField + " = tblPK.PK  " + filterSql + " " + groupBySql + orderBySql;
        }
        else
        {
            //如果查询字段里有distinct，就把它取出来，然后放到内层查询字段的最前面
            String distinct = "";
            // DISTINCT is taken out of fields and placed before the field list of the inner
            // select. For example, "distinct a.id as id" becomes "A.ID AS ID", and fields is left
            // upper-cased from this point on.
            if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }

            // ROWNUM is assigned in the middle query over rows that tabl has already filtered,
            // grouped and ordered, so the range follows the requested order. The outer projection
            // lists only aliases or select items, so rowno is not returned.
            queryStatement = String.format("SELECT %s FROM (SELECT tabl.*, rownum rowno from " +
                            "(SELECT %s %s FROM %s %s %s %s %s) tabl) table_alias where table_alias.rowno>%s " +
                            "and table_alias.rowno <= %s",
                    afterFields.length() > 0 ? afterFields.toString() : String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)), distinct, fields, tableName, policyTables, filterSql, groupBySql, orderBySql,
                    firstRecordRowNumber, lastRecordRowNumber);
        }

        return queryStatement;
    }

    /**
     * 已知表名、where语句、排序信息以及分页参数执行分页查询，返回数据集(List<T>)。
     * @param tableName 表名称
     * @param fields 需要取出的字段名，如F1,F2,...
     * @param pkField 主键字段名
     * @param filterSql 查询的条件表达式，如F1=a and F2=b
     * @param orderBySql 排序的字段表达式，如Order by F1 asc,F2 desc
     * @param groupBySql 分组字段表达式，如group by f1 , f2
     * @param pageSize 分页的尺寸
     * @param policyTables 数据权限动态表，如from tableA ,tableB
     * @param afterAsFields 按AS拆分后的字段片段
     * @param afterFields AS后的别名字段列表
     * @param firstRecordRowNumber 开始行号
     * @param lastRecordRowNumber 结束行号
     * @return 查询后数据集(List<T>)的Sql语句 string
     */
    private String spliceListTQuerySql(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize,String policyTables, String[] afterAsFields, StringBuffer afterFields, int firstRecordRowNumber, int lastRecordRowNumber){
        String queryStatement = null;
        if (pageSize <= 0)
        {
            queryStatement = String.format(" SELECT %s from %s JOIN (SELECT %s AS PK FROM %s %s %s) tblPK ON %s = tblPK.PK %s %s %s ", fields, tableName, pkField, tableName, policyTables, filterSql, pkField, filterSql, groupBySql, orderBySql);
        }
        else
        {
            // When no ORDER BY is given, rows are numbered by the text form of the first select
            // item, with DISTINCT removed so that it is a plain column expression.
            String rowInOrder = "ORDER BY TO_CHAR(" + (" " + CommonUtils.firstSelectItem(afterAsFields[0])).replace(" DISTINCT ", "") + ")";
            String distinct = "";
            if ((" " + afterAsFields[0]).contains(" DISTINCT ")) {
                distinct = "DISTINCT";
                fields = (" " + fields.toUpperCase()).replace(" DISTINCT ", "");
            }

            // A caller's ordering replaces this default. It already begins with ORDER BY, as
            // spliceOrderBy produces it, and that form is what over() requires.
            if ((orderBySql != null) && (!orderBySql.equals("")))
            {
                rowInOrder = orderBySql;
            }

            //带DISTINCT时按全部查询字段编号：重复行同号，行号即去重后的行号
            String rowNumber = "row_number";
            // With DISTINCT, dense_rank is used over the order plus every selected column.
            // Duplicate rows then share one rank, and the ranks stay consecutive.
            if (!distinct.equals("")) {
                rowNumber = "dense_rank";
                // The replaceAll call removes each " AS alias" up to the next comma, so "A.ID AS
                // ID, A.NAME AS NM" becomes "A.ID, A.NAME". If the ranks are 1, 1, 2, the outer
                // DISTINCT yields two rows, so the range counts de-duplicated rows as
                // spliceCountSql does.
                rowInOrder = rowInOrder + ", " + fields.replaceAll(" AS [^,]*", "");
            }

            // The window function is evaluated after GROUP BY at the same query level, so with
            // grouping each group gets one number. The outer select lists aliases or select items,
            // so rowno is left out of the result.
            queryStatement = String.format("SELECT %s %s FROM (SELECT %s, %s () over (%s) rowno from %s %s %s %s %s) table_alias where table_alias.rowno>%s and table_alias.rowno <= %s",
                    distinct, afterFields.length() > 0 ? afterFields.toString() : String.join(", ", CommonUtils.getSelectItems(" SELECT " + fields + " from " + tableName)), fields, rowNumber, rowInOrder, tableName, policyTables, filterSql, groupBySql, orderBySql, firstRecordRowNumber, lastRecordRowNumber);
        }
        return queryStatement;
    }




    //endregion
}
