/*
 * Declares the contract for running BQL text: statements returning an int, scalars returning an
 * Object, selects returning rows, a converter's T or a List<T>, paged selects, and translation to
 * a String. Each operation is overloaded by adding optional inputs in a fixed relative order: the
 * List<String> second argument, a converter, the cacheAccessTables map, a list of
 * IBqlAuthorityInfo, then a BqlBizInfo, with IDbParameter varargs last where accepted. The make*
 * factories build IDbParameter and IBqlAuthorityInfo objects for callers to pass back in. Every
 * deprecated execute or translate overload is a form without the List<String> argument.
 */
package com.caldanor.edp.qdp.bql.api;

import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.GspDbDataType;
import com.caldanor.edp.caf.db.dbaccess.IConverToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IConvertFunc;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.ParameterDirection;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;

import java.util.HashMap;
import java.util.List;

/**
 * All methods are abstract with no defaults, so adding an overload here obliges every
 * implementation to supply it.
 */
public interface IBqlExecuter {
    /**
     * Returns Options holding an OptionType (ExecuteBql or ExecuteSql) and a debug-print flag; a
     * freshly constructed Options starts at ExecuteBql with the flag false.
     */
    public Options getOptions();

    /**
     * Runs a statement and returns an int; bda is the List<String> that every non-deprecated
     * execute and translate overload takes in second place.
     */
    public int executeBqlStatement(String bql, List<String> bda) ;

    /**
     * Adds positional IDbParameter values; calling with none passes an empty array as ps, not
     * null.
     */
    public int executeBqlStatement(String bql ,List<String> bda, IDbParameter... ps) ;

    /**
     * cacheAccessTables is a two-level map from a String key to an inner String-to-String map; the
     * declared type is HashMap, so another Map implementation must be copied into a HashMap before
     * the call.
     */
    public int executeBqlStatement(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;


    /**
     * 执行带有权限的bql
     */
    public int executeBqlStatement(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;


    /**

     * 执行带有权限的bql,业务对象
     */
    public int executeBqlStatement(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) ;

    /**
     * Same int-returning statement without bda; the overloads taking bda are the non-deprecated
     * replacements.
     */
    @Deprecated
    public int executeBqlStatement(String bql) ;
    /**
     * Deprecated counterpart of the bda plus parameters form.
     */
    @Deprecated
    public int executeBqlStatement(String bql, IDbParameter... ps) ;
    /**
     * Deprecated counterpart of the bda, map and parameters form.
     */
    @Deprecated
    public int executeBqlStatement(String bql, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;

    /**
     * Returns a single Object, so callers cast it to the type they expect.
     */
    public Object executeScalar(String bql ,List<String> bda) ;
    /**
     * Scalar form with positional parameters, mirroring the statement overloads.
     */
    public Object executeScalar(String bql ,List<String> bda, IDbParameter... ps) ;
    /**
     * Scalar form with the cacheAccessTables map before the parameters.
     */
    public Object executeScalar(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;

    /**
     * 执行带有权限的ExecuteScalar
     * @param bql
     * @param bda
     * @param cacheAccessTables
     * @param authInfos
     * @param ps
     * @return
     */
    public Object executeScalar(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;

    /**
     * 执行带有权限的ExecuteScalar,业务对象
     */
    public Object executeScalar(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) ;

    /**
     * Deprecated scalar forms mirror the deprecated statement forms, each without bda.
     */
    @Deprecated
    public Object executeScalar(String bql) ;
    @Deprecated
    public Object executeScalar(String bql, IDbParameter... ps) ;
    @Deprecated
    public Object executeScalar(String bql, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;

    /**
     * Row-returning select; each result row arrives as one DynamicResultRow in the returned list.
     */
    public List<DynamicResultRow> executeSelectStatement(String bql ,List<String> bda, IDbParameter... ps) ;
    /**
     * Statement and scalar overloads accept authInfos only together with cacheAccessTables, while
     * select and translate also offer authInfos without the map.
     */
    public List<DynamicResultRow> executeSelectStatement(String bql ,List<String> bda, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;
    /**
     * This and the authInfos overload differ only in the type of the third argument; a call with
     * only bql, bda and a literal null binds that null to the ps array of the three-argument
     * overload, so cast it to the intended type.
     */
    public List<DynamicResultRow> executeSelectStatement(String bql ,List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps);

    /**
     * 执行带有权限的select语句
     * @param bql
     * @param bda
     * @param cacheAccessTables
     * @param authInfos
     * @param ps
     * @return
     */
    public List<DynamicResultRow> executeSelectStatement(String bql , List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;

    /**
     * 执行带有权限的select语句,业务对象
     * @param bql
     * @param bda
     * @param cacheAccessTables
     * @param authInfos
     * @param bizInfo
     * @param ps
     * @return
     */
    public List<DynamicResultRow> executeSelectStatement(String bql , List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) ;

    /**
     * Deprecated row select without bda.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatement(String bql, IDbParameter... ps) ;
    /**
     * Deprecated row select with the map but without bda.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatement(String bql, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps);

    /**
     * The IConvertFunc decides the single T returned, instead of a DynamicResultRow list.
     */
    public <T> T executeSelectStatement(String bql ,List<String> bda, IConvertFunc<T> func, IDbParameter... ps);

    /**
     * Converter form with the cacheAccessTables map placed after the converter.
     */
    public <T> T executeSelectStatement(String bql ,List<String> bda, IConvertFunc<T> func, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;
    /**
     * Converter form with authInfos but no map.
     */
    public <T> T executeSelectStatement(String bql ,List<String> bda, IConvertFunc<T> func, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * Converter, map and authority list together; the next overload adds BqlBizInfo just before
     * ps.
     */
    public <T> T executeSelectStatement(String bql ,List<String> bda, IConvertFunc<T> func, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);
    /**
     * 执行带有权限的select语句,业务对象
     * @param bql
     * @param bda
     * @param func
     * @param cacheAccessTables
     * @param authInfos
     * @param bizInfo
     * @param ps
     * @return
     */
    public <T> T executeSelectStatement(String bql ,List<String> bda, IConvertFunc<T> func, HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) ;

    /**
     * Deprecated converter forms lack bda; one of them takes authInfos with no map.
     */
    @Deprecated
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, IDbParameter... ps) ;

    @Deprecated
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;

    @Deprecated
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;

    /**
     * IConverToListFunc yields a List<T> rather than a single T; among non-paged selects no
     * IConverToListFunc overload takes authInfos or a BqlBizInfo, whereas the paged ones do.
     */
    public <T> List<T> executeSelectStatement(String bql ,List<String> bda, IConverToListFunc<T> listConverter, IDbParameter... ps) ;

    /**
     * List converter with the cacheAccessTables map after the converter.
     */
    public <T> List<T> executeSelectStatement(String bql ,List<String> bda,  IConverToListFunc<T> listConverter, HashMap<String,HashMap<String,String>> cacheAccessTables, IDbParameter... ps) ;

    /**
     * Deprecated list-converter form without bda.
     */
    @Deprecated
    public <T> List<T> executeSelectStatement(String bql, IConverToListFunc<T> func, IDbParameter... ps);

    /**
     * Returns a String rather than rows, a count or a scalar; later overloads add the map,
     * authInfos and bizInfo in the same order as the execute forms.
     */
    public String translateBql(String bql, List<String> bda);

    public String translateBql(String bql, List<String> bda, HashMap<String,HashMap<String,String>> cacheAccessTables);

    /**
     * Translation with authority conditions but no map.
     */
    public String translateBql(String bql, List<String> bda, List<IBqlAuthorityInfo> authInfos);

    /**
     * Translation with both map and authority conditions.
     */
    public String translateBql(String bql , List<String> bda,  HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos);

    /**
     * 转换执行带有权限条件的bql,业务对象
     */
    public String translateBql(String bql , List<String> bda,  HashMap<String,HashMap<String,String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo) ;

    /**
     * Deprecated translate forms, each without bda.
     */
    @Deprecated
    public String translateBql(String bql);

    @Deprecated
    public String translateBql(String bql, HashMap<String,HashMap<String,String>> cacheAccessTables) ;

    /**
     * 构造出入参
     * @param parameterName
     * @param dbDataType
     * @param size
     * @param value
     * @return
     */
    public IDbParameter makeInOutParam(String parameterName, GspDbDataType dbDataType, int size, Object value) ;

    /**
     * 构造出入参
     * @param parameterName
     * @param value
     * @return
     */
    public IDbParameter makeInOutParam(String parameterName, Object value) ;

    /**
     * 构造入参
     * @param parameterName
     * @param value
     * @return
     */
    public IDbParameter makeInParam(String parameterName, Object value) ;

    /**
     * 构造入参
     * @param parameterName
     * @param dbDataType
     * @param size
     * @param value
     * @return
     */
    public IDbParameter makeInParam(String parameterName, GspDbDataType dbDataType, int size, Object value) ;

    /**
     * 构造出参
     * @param parameterName
     * @param dbDataType
     * @param size
     * @return
     */
    public IDbParameter makeOutParam(String parameterName, GspDbDataType dbDataType, int size) ;


    /**
     * 构造出参
     * @param parameterName
     * @param dbDataType
     * @return
     */
    public IDbParameter makeOutParam(String parameterName, GspDbDataType dbDataType) ;

    /**
     * 构造参数
     * @param parameterName
     * @param direction
     * @param dbDataType
     * @param size
     * @param value
     * @return
     */
    public IDbParameter makeParam(String parameterName, ParameterDirection direction, GspDbDataType dbDataType, int size, Object value) ;

    /**
     * 构造参数
     * @param parameterName
     * @param direction
     * @param value
     * @return
     */
    public IDbParameter makeParam(String parameterName, ParameterDirection direction, Object value) ;

    /**
     * 构造权限信息
     * @param estateObjectId
     * @param AuthBillEntityId
     * @param AuthNdEntityId
     * @param BaseOrgEntityId
     * @param BaseUserEntityId
     * @param BizMgrActionEntityId
     * @return
     */
    @Deprecated
    public IBqlAuthorityInfo makeAuthInfo(String estateObjectId, String AuthBillEntityId, String AuthNdEntityId, String BaseOrgEntityId, String BaseUserEntityId, String BizMgrActionEntityId);

    /**
     * 构造权限信息
     * @param sourceObjectId
     * @param entityObjectId
     * @param entityElementLabelId
     * @param authObjectId
     * @param authFieldId
     * @param authOpId
     * @return
     */
    public IBqlAuthorityInfo makeSourceAuthorityInfo(String sourceObjectId, String entityObjectId, String entityElementLabelId, String authObjectId, String authFieldId, String authOpId) ;

    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps);

    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * 执行带有权限的select分页查询的el
     * @param bql
     * @param dataBaseAccess
     * @param listConverter
     * @param pagination
     * @param count
     * @param revisedPageNumber
     * @param authInfos
     * @param bizInfo
     * @param ps
     * @param <T>
     * @return
     */
    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps);

    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber,  String orderValue, IDbParameter... ps);

    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * 执行带有权限分页排序查询select的el
     * @param bql
     * @param dataBaseAccess
     * @param listConverter
     * @param pagination
     * @param count
     * @param revisedPageNumber
     * @param orderValue
     * @param authInfos
     * @param bizInfo
     * @param ps
     * @param <T>
     * @return
     */
    <T> List<T> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps);

    /**
     * Paged select returning rows; the return type holds only rows, so the RowCount and
     * RevisedPageNumber arguments are the only places in these signatures for a row count or page
     * number.
     */
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps);

    /**
     * Paged overloads accept authInfos but none of them take cacheAccessTables.
     */
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * 执行带有权限的查询分页
     * @param bql
     * @param dataBaseAccess
     * @param pagination
     * @param count
     * @param revisedPageNumber
     * @param authInfos
     * @param bizInfo
     * @param ps
     * @return
     */
    List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps);

    /**
     * orderValue is a plain String placed after RevisedPageNumber and before any authInfos.
     */
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber,  String orderValue, IDbParameter... ps);

    /**
     * With both orderValue (a String) and authInfos (a List) in the signature, cast any null
     * passed for either so the intended overload is chosen.
     */
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber,  String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * Fullest paged row form: order string, authority list and BqlBizInfo, then parameters.
     */
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql , List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber,  String orderValue, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) ;


    /**
     * Deprecated paged forms drop the List<String> argument, and none of them take a BqlBizInfo.
     */
    @Deprecated
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps);

    /**
     * Deprecated paged list-converter form with an order string.
     */
    @Deprecated
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps);

    /**
     * Deprecated paged list-converter form with authority conditions.
     */
    @Deprecated
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;

    /**
     * Deprecated paged list-converter form with both order string and authority conditions.
     */
    @Deprecated
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps);

    /**
     * Deprecated paged row forms, same shapes as the converter ones without the converter.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps);

    /**
     * Deprecated paged row form with an order string.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps);

    /**
     * Deprecated paged row form with authority conditions.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;

    /**
     * Deprecated paged row form with order string and authority conditions.
     */
    @Deprecated
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) ;
}
