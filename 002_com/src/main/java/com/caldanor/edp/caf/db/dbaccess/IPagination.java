package com.caldanor.edp.caf.db.dbaccess;

import java.util.List;

/**
 代表查询分页的基接口
 
 @description IPagination
 */
public interface IPagination {

    /**
     获取分页列表数据
     */
    <T> List<T> getPaginaryData(IGspDatabase db, String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String sortString, int pageable, int pageSize, String primaryKey, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters,IConverToListFunc<T> converToListFunc);

    <T> List<T> getPaginaryData(IGspDatabase db, String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String sortString, int pageable, int pageSize, String primaryKey, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters,IConverObjectToListFunc<T> converObjectToListFunc);

    /**
     获取分页数据行
     */
    List<DynamicResultRow> getPaginaryData(IGspDatabase db, String selectClause, String fromClause, String whereClause, String groupClause, String havingClause, String sortString, int pageable, int pageSize, String primaryKey, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] parameters);
}
