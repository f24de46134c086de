package com.caldanor.edp.caf.db.dbaccess;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;

import java.util.List;

import javax.transaction.Transactional;

/**
 * gsp数据库对象
 */
public interface IGspDatabase extends IDisposable
{
    /**
     * Fields in an interface are static and final, so this is read from the current context once,
     * when the interface is first initialized, and not on each call. It keeps the value of that
     * moment even if the context's type changes later. getDbType() is the per-instance method the
     * pagination factory switches on.
     */
    DbType dbType = CAFContext.current.getDbType();

    /**
     执行非查询语句

     @param sql        运行的英文语句
     @param parameters 参数（可选）
     @return 返回影响的行数
     */
    @Transactional
    int execSqlStatement(String sql, IDbParameter...parameters);

    /**
     执行首行首列查询语句

     @param sql        运行的英文语句
     @param parameters 参数（可选）
     @return 返回执行第一行第一列
     */
    Object executeScalar(String sql, IDbParameter[] parameters);


    /**
     * Returns every row as a DynamicResultRow. The overloads below take a converter that shapes
     * the rows into a single value or a typed list. The paging methods take RowCount and
     * RevisedPageNumber as mutable holders because Java has no out parameters. They hand back the
     * returned row count and, when the page index is past the last page, a corrected page number.
     * Page indexes start at zero.
     */
    List<DynamicResultRow> executeReader(String sql, IDbParameter...parameters);

    <T> T executeReader(String sql, IConvertFunc<T> func, IDbParameter...parameters);

    <T> List<T> executeReader(String sql, IConverToListFunc<T> func, IDbParameter...parameters);

    <T> List<T> executeReader(String sql, IConverObjectToListFunc<T> func, IDbParameter...parameters);

    /**
     以分页的方式执行查询语句。
     注意不同数据库的分页差别。
     <param name="selectClause">以基本的Where条件，或者BQL，或者标准的Sql语句</param>
     <param name="fromClause">From子句</param>
     <param name="whereClause">Where子句</param>
     <param name="groupClause">Group By子句，为空则不进行分组。</param>
     <param name="havingClause">Having子句</param>
     <param name="orderClause">Order子句</param>
     <param name="pageIndex">页码。从零开始。</param>
     <param name="pageSize">每页的行数。</param>
     <param name="rowCount">返回的行数</param>
     <param name="revisedPageNumber">如果指定的页码超过页面的上限，则返回一个修改后的页码。（有些分页算法会自动将超过上限的页码置为 0）</param>
     <param name="parameters">参数（可选）</param>
     @return 以序列的方式返回要获取的数据。
     */
    List<DynamicResultRow> getPaginaryData(String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String orderClause, int pageIndex, int pageSize, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters);

    <T> List<T> getPaginaryData(String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String orderClause, int pageIndex, int pageSize, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters,IConverToListFunc<T> converToListFunc);

    /**
     以分页的方式执行查询语句。注意不同数据库的分页差别。

     @param selectClause 以基本的Where条件，或者BQL，或者标准的Sql语句
     @param fromClause   From子句
     @param whereClause  Where子句
     @param groupClause  Group By子句，为空则不进行分组。
     @param havingClause Having子句
     @param orderClause  Order子句
     @param pageIndex    页码。从零开始。
     @param pageSize     每页的行数。
     @param rowCount     返回的行数
     @param revisedPageNumber 如果指定的页码超过页面的上限，则返回一个修改后的页码。（有些分页算法会自动将超过上限的页码置为 0）
     @return 以序列的方式返回要获取的数据。
     */
    <T> List<T> getPaginaryData(String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String orderClause, int pageIndex, int pageSize, RowCount rowCount, RevisedPageNumber revisedPageNumber,  IConverToListFunc<T> converToListFunc);

    /**
     以分页的方式执行查询语句。注意不同数据库的分页差别
     @param selectClause 以基本的Where条件，或者BQL，或者标准的Sql语句
     @param fromClause   From子句
     @param whereClause  Where子句
     @param groupClause  Group By子句，为空则不进行分组。
     @param havingClause Having子句
     @param orderClause  Order子句
     @param pageIndex    页码。从零开始。
     @param pageSize     每页的行数。
     @param primaryKey   主键。
     @param rowCount     返回的行数
     @param revisedPageNumber 如果指定的页码超过页面的上限，则返回一个修改后的页码。（有些分页算法会自动将超过上限的页码置为 0）
     @return 以序列的方式返回要获取的数据。
     */
    <T> List<T> getPaginaryData(String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String orderClause, int pageIndex, int pageSize, String primaryKey, RowCount rowCount, RevisedPageNumber revisedPageNumber,  IConverToListFunc<T> converToListFunc);

    /**
     以分页的方式执行查询语句。注意不同数据库的分页差别。

     @param selectClause 以基本的Where条件，或者BQL，或者标准的Sql语句
     @param fromClause   From子句
     @param whereClause  Where子句
     @param groupClause  Group By子句，为空则不进行分组。
     @param havingClause Having子句
     @param orderClause  Order子句
     @param pageIndex    页码。从零开始。
     @param pageSize     每页的行数。
     @param primaryKey   主键。
     @param rowCount     返回的行数
     @param revisedPageNumber 如果指定的页码超过页面的上限，则返回一个修改后的页码。（有些分页算法会自动将超过上限的页码置为 0）
     @param parameters   参数
     @return 以序列的方式返回要获取的数据。
     */
    <T> List<T> getPaginaryData(String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String orderClause, int pageIndex, int pageSize, String primaryKey, RowCount rowCount, RevisedPageNumber revisedPageNumber,  IDbParameter[] parameters,IConverToListFunc<T> converToListFunc);

    /*
     数据库类型
     */
    DbType getDbType();
}
