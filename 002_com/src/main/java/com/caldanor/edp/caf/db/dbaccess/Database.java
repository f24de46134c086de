/*
 * Runs native SQL for callers through one of two paths: a JPA native query on a lazily fetched
 * shared EntityManager, or, while DatabaseManager reports an active context, the CAF Database with
 * parameters keyed by name. Each public query method checks that context first, so one call never
 * mixes the two paths. Rows come back from either path as DynamicResultRow lists with lower-cased
 * column names, or go to caller-supplied converter callbacks. Paging requests go to the
 * IPagination chosen by DbPaginationFactory, which calls back into this instance to run its SQL.
 * Parameter binding, select-list parsing and Clob unwrapping are private helpers shared by these
 * paths.
 */
package com.caldanor.edp.caf.db.dbaccess;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.SQLStatement;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLSelect;
import com.alibaba.druid.sql.ast.statement.SQLSelectItem;
import com.alibaba.druid.sql.ast.statement.SQLSelectQuery;
import com.alibaba.druid.sql.ast.statement.SQLSelectQueryBlock;
import com.alibaba.druid.sql.ast.statement.SQLSelectStatement;
import com.alibaba.druid.sql.ast.statement.SQLUnionQuery;
import com.caldanor.edp.caf.db.dbaccess.standard.StandardPagination;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;
import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.database.DatabaseManager;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

import java.sql.Clob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.transaction.Transactional;

import org.hibernate.jpa.TypedParameterValue;
import org.hibernate.type.StandardBasicTypes;

public class Database implements IGspDatabase {
    /**
     * Null until getEntityManager first runs, then cached on this instance and reused by every
     * later JPA-path query.
     */
    private EntityManager entityManager;
    public static final String SU = "pfcommon";
    /**
     * Same resource file name that the localized error lookups below pass as a literal to
     * IResourceLocalizer.getString.
     */
    public static final String properties = "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties";

    @Override
    @Transactional
    public int execSqlStatement(String sqlStatement, final IDbParameter... parameters) {
        // Outside a DatabaseManager context the statement runs as a JPA native update and the
        // affected row count comes from executeUpdate; inside one, the CAF Database runs it with
        // the name-keyed map from handleParameters.
        if (!isInTempTableContext()) {
            Query query = getEMQuery(sqlStatement, parameters);
            return query.executeUpdate();
        } else {
            try {
                io.iec.edp.caf.database.Database database = DatabaseManager.getInstance().getDatabase();
                Map<String, Object> pars = handleParameters(parameters);
                return database.executeUpdate(sqlStatement, pars);
            } catch (SQLException e) {
                // SQLException is checked, so it is wrapped in CAFRuntimeException tagged with the
                // current SU, keeping the driver message and cause.
                throw new CAFRuntimeException(CAFContext.current.getCurrentSU(), "数据库执行报错", e.getMessage(), e);
            }
        }
    }

    @Override
    public Object executeScalar(String sqlStatement, final IDbParameter[] parameters) {
        // On the JPA path the first element of the result list is returned, or null when the list
        // is empty; with several selected columns that element is the whole first row as Object[],
        // not a single value.
        if (!isInTempTableContext()) {
            Query query = getEMQuery(sqlStatement, parameters);
            List<Object> result = query.getResultList();

            return result != null && result.size() > 0 ? result.get(0) : null;
        } else {
            try {
                io.iec.edp.caf.database.Database database = DatabaseManager.getInstance().getDatabase();
                Map<String, Object> pars = handleParameters(parameters);
                // On the context path the value comes from queryForObject typed as Object.class.
                return database.queryForObject(sqlStatement, pars, Object.class);
            } catch (SQLException e) {
                throw new CAFRuntimeException(CAFContext.current.getCurrentSU(), "数据库执行报错", e.getMessage(), e);
            }
        }
    }

    @Override
    public List<DynamicResultRow> executeReader(String sqlStatement, final IDbParameter... parameters) {
        // An empty name list makes the overload below take the column names from the SQL text.
        return this.executeReader(sqlStatement, new ArrayList(), parameters);
    }

    public List<DynamicResultRow> executeReader(String sqlStatement, List<String> columnNames, final IDbParameter... parameters) {
        // Caller-supplied column names win; only when none are given is the SQL parsed by
        // getSelectItems, so a statement whose select items cannot be named must be called with
        // explicit names.
        if (!isInTempTableContext()) {
            Query query = this.getEMQuery(sqlStatement, parameters);
            List result = query.getResultList();
            List<DynamicResultRow> list = null;
            if (columnNames != null && columnNames.size() > 0) {
                list = convertQueryResultToDynamicResultRowList(columnNames, result);
            } else {
                list = convertQueryResultToDynamicResultRowList(sqlStatement, result);
            }

            return list;
        } else {
            try {
                io.iec.edp.caf.database.Database database = DatabaseManager.getInstance().getDatabase();
                Map<String, Object> pars = handleParameters(parameters);
                List<Map<String, Object>> queryResult = database.queryForList(sqlStatement, pars);
                // The context path ignores columnNames and reads names from the first row's map
                // keys instead.
                return convertQueryResultToDynamicResultRowList(queryResult);
            } catch (SQLException e) {
                throw new CAFRuntimeException(CAFContext.current.getCurrentSU(), "数据库执行报错", e.getMessage(), e);
            }
        }
    }

    @Override
    public <T> T executeReader(String sqlStatement, IConvertFunc<T> convertFunc, final IDbParameter... parameters) {
        return this.executeReader(sqlStatement, convertFunc, new ArrayList<>(), parameters);
    }

    /**
     * Builds DynamicResultRow objects first, then hands the whole list to convertFunc, so the
     * converter sees the same lower-cased names as executeReader.
     */
    public <T> T executeReader(String sqlStatement, IConvertFunc<T> convertFunc, List<String> columnNames, final IDbParameter... parameters) {
        List<DynamicResultRow> resultRows = this.executeReader(sqlStatement, columnNames, parameters);
        return convertFunc.convert(resultRows);
    }

    @Override
    public <T> List<T> executeReader(String sqlStatement, IConverToListFunc<T> convertFunc, final IDbParameter... parameters) {
        return this.executeReader(sqlStatement, convertFunc, new ArrayList(), parameters);
    }

    /**
     * Same as the overload above, but the converter produces a list.
     */
    public <T> List<T> executeReader(String sqlStatement, IConverToListFunc<T> convertFunc, List<String> columnNames, final IDbParameter... parameters) {
        List<DynamicResultRow> resultRows = this.executeReader(sqlStatement, columnNames, parameters);
        return convertFunc.convert(resultRows);
    }

    /**
     * 直接使用结果中的Object[]转换
     */
    @Override
    public <T> List<T> executeReader(String sqlStatement, IConverObjectToListFunc<T> convertFunc, final IDbParameter... parameters) {
        // Skips DynamicResultRow entirely: the converter receives rows exactly as the native query
        // returns them, with no column-name parsing and no Clob unwrapping.
        if (!isInTempTableContext()) {
            Query query = this.getEMQuery(sqlStatement, parameters);
            List<Object[]> result = query.getResultList();
            if (result == null) {
                // A null result list is replaced by an empty one so convertFunc never receives
                // null.
                result = new ArrayList<>();
            }
            return convertFunc.convert(result);
        } else {
            try {
                io.iec.edp.caf.database.Database database = DatabaseManager.getInstance().getDatabase();
                Map<String, Object> pars = handleParameters(parameters);
                List<Map<String, Object>> queryResult = database.queryForList(sqlStatement, pars);
                List<Object[]> result = new ArrayList<>();
                if (queryResult != null)
                    queryResult.forEach(map -> result.add(map.values().toArray()));
                return convertFunc.convert(result);
            } catch (SQLException e) {
                throw new CAFRuntimeException(CAFContext.current.getCurrentSU(), "数据库执行报错", e.getMessage(), e);
            }
        }

    }


    @Override
    public List<DynamicResultRow> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, RowCount rowCount, RevisedPageNumber revisedPageNumber, IDbParameter[] sqlsDataParams) {
        // Uses an empty policyTables string, and passes this instance so the pagination object can
        // run its SQL through it.
        IPagination page = DbPaginationFactory.getDbPagination(this);
        return page.getPaginaryData(this, tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, "", rowCount, revisedPageNumber, sqlsDataParams);
    }

    @Override
    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, RowCount rowCount, RevisedPageNumber revisedPageNumber, final IDbParameter[] sqlsDataParams, IConverToListFunc<T> convertFunc) {
        // Forwards with an empty policyTables string.
        return getPaginaryData(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, "", rowCount, revisedPageNumber, sqlsDataParams, convertFunc);
    }

    @Override
    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, RowCount rowCount, RevisedPageNumber revisedPageNumber, IConverToListFunc<T> convertFunc) {
        // Forwards with an empty policyTables string and, through the next overload, a null
        // parameter array.
        return getPaginaryData(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, "", rowCount, revisedPageNumber, convertFunc);
    }

    @Override
    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, IConverToListFunc<T> convertFunc) {
        // The cast to IDbParameter[] picks the overload taking a parameter array rather than the
        // one ending in a converter.
        return this.getPaginaryData(tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, policyTables, rowCount, revisedPageNumber, (IDbParameter[]) null, convertFunc);
    }

    @Override
    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, final IDbParameter[] sqlsDataParams, IConverToListFunc<T> convertFunc) {
        IPagination page = DbPaginationFactory.getDbPagination(this);
        return page.getPaginaryData(this, tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, policyTables, rowCount, revisedPageNumber, sqlsDataParams, convertFunc);
    }

    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, final IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
        IPagination page = DbPaginationFactory.getDbPagination(this);
        return page.getPaginaryData(this, tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, policyTables, rowCount, revisedPageNumber, sqlsDataParams, convertFunc);
    }

    //支持指定主表名的分页方法，Oracle下使用StandardPagination
    public <T> List<T> getPaginaryData(String tableName, String fields, String pkField, String filterSql, String orderBySql, String groupBySql, String majorTableName, int pageSize, int pageNumber, String policyTables, RowCount rowCount, RevisedPageNumber revisedPageNumber, final IDbParameter[] sqlsDataParams, IConverObjectToListFunc<T> convertFunc) {
        // On Oracle the object from DbPaginationFactory is cast to StandardPagination, so the
        // factory must hand one out for that database type or a ClassCastException follows; only
        // that class takes majorTableName, and on other types it is dropped.
        IPagination page = DbPaginationFactory.getDbPagination(this);
        //查询方法改为oracle特有，其他类型默认分页
        if (CAFContext.current.getDbType() == DbType.Oracle) {
            StandardPagination standardPagination = (StandardPagination) page;
            return standardPagination.getPaginaryData(this, tableName, fields, pkField, filterSql, orderBySql, groupBySql, majorTableName, pageSize, pageNumber, policyTables, rowCount, revisedPageNumber, sqlsDataParams, convertFunc);
        }
        return page.getPaginaryData(this, tableName, fields, pkField, filterSql, orderBySql, groupBySql, pageSize, pageNumber, policyTables, rowCount, revisedPageNumber, sqlsDataParams, convertFunc);
    }

    private boolean isInTempTableContext() {
        // True while DatabaseManager reports an active context; every query method uses this to
        // choose between the CAF Database and the EntityManager.
        return DatabaseManager.getInstance().inContext();
    }

    private Query getEMQuery(String sqlStatement, final IDbParameter... parameters) {
        // A new native query is created on each call and its parameters are bound immediately, so
        // the returned Query is ready to execute.
        EntityManager entityManager = getEntityManager();
        Query query = entityManager.createNativeQuery(sqlStatement);
        setParameters(query, parameters);
        return query;
    }

    private EntityManager getEntityManager() {
        if (entityManager == null) {
            // Looked up by Spring bean name in the application context on first use.
            entityManager = (EntityManager) SpringBeanUtils.getBean("org.springframework.orm.jpa.SharedEntityManagerCreator#0");
        }
        return entityManager;
    }

    private Query setParameters(Query query, final IDbParameter... parameters) {
        // Parameters with a non-empty name bind by name; those with a null or empty name bind by
        // their index.
        if (parameters != null && parameters.length > 0) {
            for (IDbParameter par : parameters) {
                if (par.getParameterName() != null && !par.getParameterName().equals("")) {
                    // A non-null value binds as is; a null value with no data type also binds as
                    // is, except on the three database types below.
                    if (par.getParameterValue() != null || par.getDataType() == null) {
                        // On PgSQL, Oracle and DM, a parameter that has neither a value nor a data
                        // type is rejected with a localized error that names the parameter.
                        if (par.getParameterValue() == null && par.getDataType() == null && (CAFContext.current.getDbType() == DbType.PgSQL || CAFContext.current.getDbType() == DbType.Oracle || CAFContext.current.getDbType() == DbType.DM)) {
                            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_PARAM_CANNOT_NULL_3048", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), par.getParameterName()));
                        }

                        query.setParameter(par.getParameterName(), par.getParameterValue());
                    } else {
                        // Reached only when the value is null but a data type is set, so
                        // TypedParameterValue gives the null a SQL type; for example a parameter
                        // named id with type VarChar and a null value binds as a STRING-typed
                        // null.
                        switch (par.getDataType()) {
                            case VarChar:
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.STRING, par.getParameterValue()));
                                break;
                            case Char:
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.CHARACTER, par.getParameterValue()));
                                break;
                            case Int:
                                // Int binds as BIG_INTEGER rather than a narrower integer type.
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.BIG_INTEGER, par.getParameterValue()));
                                break;
                            case DateTime:
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.TIMESTAMP, par.getParameterValue()));
                                break;
                            case Decimal:
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.BIG_DECIMAL, par.getParameterValue()));
                                break;
                            case Clob:
                                // Clob binds as CLOB on Oracle, as TEXT on PgSQL, DM and
                                // SQLServer, and untyped on other database types.
                                if (CAFContext.current.getDbType() != DbType.PgSQL && CAFContext.current.getDbType() != DbType.DM && CAFContext.current.getDbType() != DbType.SQLServer) {
                                    if (CAFContext.current.getDbType() == DbType.Oracle) {
                                        query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.CLOB, par.getParameterValue()));
                                    } else {
                                        query.setParameter(par.getParameterName(), par.getParameterValue());
                                    }
                                } else {
                                    query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.TEXT, par.getParameterValue()));
                                }
                                break;
                            case NClob:
                                query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.NCLOB, par.getParameterValue()));
                                break;
                            case Blob:
                                // Blob binds as BLOB on Oracle, BINARY on PgSQL, IMAGE on DM and
                                // SQLServer, and untyped on other database types.
                                if (CAFContext.current.getDbType() == DbType.Oracle) {
                                    query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.BLOB, par.getParameterValue()));
                                } else if (CAFContext.current.getDbType() != DbType.DM && CAFContext.current.getDbType() != DbType.SQLServer) {
                                    if (CAFContext.current.getDbType() == DbType.PgSQL) {
                                        query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.BINARY, par.getParameterValue()));
                                    } else {
                                        query.setParameter(par.getParameterName(), par.getParameterValue());
                                    }
                                } else {
                                    query.setParameter(par.getParameterName(), new TypedParameterValue(StandardBasicTypes.IMAGE, par.getParameterValue()));
                                }
                                break;
                            default:
                                // Any data type not listed above fails with a localized error that
                                // names the type.
                                IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNCOGNIZED_DATA_TYPE_3043", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), par.getDataType()));
                        }
                    }
                } else {
                    // Positional binding; the value binds untyped even when it is null.
                    query.setParameter(par.getIndex(), par.getParameterValue());
                }
            }
        }

        return query;
    }

    /**
     * Builds the name-to-value map used on the context path; data types and indexes are not
     * carried over, a parameter with a null name goes under the single null key, and a repeated
     * name keeps only its last value.
     */
    private Map<String, Object> handleParameters(final IDbParameter... parameters) {
        Map<String, Object> map = new HashMap<>();
        if (parameters != null && parameters.length > 0) {
            for (IDbParameter par : parameters) {
                map.put(par.getParameterName(), par.getParameterValue());
            }
        }
        return map;
    }

    /**
     * Derives result column names from the SQL text by parsing it with Druid; for example "select
     * a.id, name, count(*) cnt from t a" gives id, name and cnt.
     */
    private List<String> getSelectItems(String sql) {
        List<String> selectItemAliases = new ArrayList<>();
        SQLStatement sqlStatement = DruidParser.parse(sql);
        // Only SELECT statements can be named this way; anything else fails with a localized
        // error.
        if (!(sqlStatement instanceof SQLSelectStatement)) {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_IS_NOT_QUERY_STATEMENT_8003", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
        }
        SQLSelectStatement sqlSelectStatement = (SQLSelectStatement) sqlStatement;
        SQLSelect sqlSelect = sqlSelectStatement.getSelect();
        SQLSelectQuery sqlSelectQuery = sqlSelect.getQuery();
        SQLSelectQueryBlock queryBlock = null;
        if (sqlSelectQuery instanceof SQLSelectQueryBlock) {
            queryBlock = (SQLSelectQueryBlock) sqlSelectQuery;
        } else if (sqlSelectQuery instanceof SQLUnionQuery) {
            SQLUnionQuery unionQuery = (SQLUnionQuery) sqlSelectQuery;
            // For a UNION only the first branch's select list is used.
            queryBlock = unionQuery.getFirstQueryBlock();
        } else {
            IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
            throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_UNRECOGNIZED_SQLSELECTQUERY_5004", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), sqlSelectQuery.getClass().getName()));
        }

        List<SQLSelectItem> items = queryBlock.getSelectList();

        for (SQLSelectItem item : items) {
            String alias = item.getAlias();
            if (alias == null || alias.length() <= 0) {
                SQLExpr sqlExpr = item.getExpr();
                // A qualified column such as a.id without an alias contributes its last part, id.
                if (sqlExpr instanceof SQLPropertyExpr) {
                    SQLPropertyExpr propertyExpr = (SQLPropertyExpr) sqlExpr;
                    selectItemAliases.add(propertyExpr.getName());
                } else {
                    // Any unaliased item that is neither a qualified nor a bare column, such as
                    // count(*) or *, cannot be named and raises a localized error asking for an
                    // alias.
                    if (!(sqlExpr instanceof SQLIdentifierExpr)) {
                        IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                        throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_COLUMN_NEED_ALIAS_5005", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
                    }

                    SQLIdentifierExpr propertyExpr = (SQLIdentifierExpr) sqlExpr;
                    selectItemAliases.add(propertyExpr.getName());
                }
            } else {
                selectItemAliases.add(alias);
            }
        }

        return selectItemAliases;
    }

    /**
     * Pairs each Object[] row with the column names; an empty or null result gives an empty list
     * without checking the names.
     */
    private List<DynamicResultRow> convertResult(List<Object[]> result, List<String> columnNames) {
        if (result != null && result.size() != 0) {
            // Only the first row's width is compared with the number of names; for example two
            // names against a three-column row fails with a localized error.
            if (result.get(0).length != columnNames.size()) {

                IResourceLocalizer iResLocalizer = DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                throw new RuntimeException(String.format(iResLocalizer.getString("Gsp_Qdp_Bql_COLUMN_NAME_NOT_MATCH_COLUMN_NUMBER_8004", "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", "")));
            } else {
                ArrayList<String> columnName = new ArrayList<>();

                for (String fieldName : columnNames) {
                    // Names are lower-cased once here, so ID and Name become id and name for every
                    // row.
                    columnName.add(fieldName.toLowerCase());
                }

                List<DynamicResultRow> resultSet = new ArrayList<>();

                for (Object[] resultRow : result) {
                    // On Oracle, DM, Kingbase and Oscar, Clob cells are replaced in place by their
                    // String content, so the arrays passed in are changed.
                    if (CAFContext.current.getDbType() == DbType.Oracle || CAFContext.current.getDbType() == DbType.DM || CAFContext.current.getDbType() == DbType.Kingbase || CAFContext.current.getDbType() == DbType.Oscar) {
                        for (int i = 0; i < resultRow.length; i++) {
                            if (resultRow[i] instanceof Clob)
                                resultRow[i] = getClobValue((Clob) resultRow[i]);
                        }
                    }

                    DynamicResultRow row = new DynamicResultRow(columnName, resultRow);
                    resultSet.add(row);
                }

                return resultSet;
            }
        } else {
            return new ArrayList<>();
        }
    }

    private List<DynamicResultRow> convertQueryResultToDynamicResultRowList(String sqlStatement, List result) {
        List<String> columnNames = getSelectItems(sqlStatement);
        return convertQueryResultToDynamicResultRowList(columnNames, result);
    }

    /**
     * Normalizes a raw native-query result into Object[] rows before convertResult runs.
     */
    private List<DynamicResultRow> convertQueryResultToDynamicResultRowList(List<String> columnNames, List result) {
        List<Object[]> newResult = new ArrayList<>();
        if (result != null && result.size() > 0) {
            Object obj = result.get(0);
            // Only the first element is inspected: if it is an array the whole list is used as is,
            // otherwise every element is treated as a one-column row.
            if (obj != null && obj.getClass().isArray()) {
                newResult = result;
            } else {
                // A single-column query returns bare values, so each is wrapped; for example
                // "select count(*) cnt" giving 5 becomes one row [5], matching the one name cnt.
                newResult = (List<Object[]>) result.stream().map((o) -> {
                    return new Object[]{o};
                }).collect(Collectors.toList());
            }
        }

        return this.convertResult(newResult, columnNames);
    }

    /**
     * Builds rows from the context path's maps; a null or empty result gives an empty list.
     */
    private List<DynamicResultRow> convertQueryResultToDynamicResultRowList(List<Map<String, Object>> queryResult) {
        List<DynamicResultRow> list = new ArrayList<>();
        if (queryResult != null && queryResult.size() > 0) {
            List<String> columnNames = new ArrayList<>();
            Map<String, Object> firstRow = queryResult.get(0);
            // Names come only from the first row's keys, lower-cased, in that map's iteration
            // order.
            for (String name : firstRow.keySet()) {
                columnNames.add(name.toLowerCase());
            }

            for (Map<String, Object> map : queryResult) {
                List<Object> objectList = new ArrayList<>();
                // Values are taken in each row's own entry order, so names and values line up only
                // if every row map iterates its keys the same way as the first.
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    objectList.add(entry.getValue());
                }

                DynamicResultRow row = new DynamicResultRow(columnNames, objectList.toArray());
                list.add(row);
            }
        }

        return list;
    }

    @Override
    public DbType getDbType() {
        return dbType;
    }

    protected final String getClobValue(Clob obj) {
        try {
            // JDBC Clob positions start at 1, so reading from 1 for the full length returns the
            // whole text as one String.
            return (obj).getSubString((long) 1, (int) (obj).length());
        } catch (SQLException e) {
            // The SQLException is replaced by a RuntimeException whose message includes the Clob's
            // string form.
            throw new RuntimeException("解析备注类型数据：" + obj + "失败");
        }
    }
}
