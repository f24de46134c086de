/*
 * Every public overload funnels into a few full-argument forms. Each of those calls the private
 * translate and then one IGspDatabase method: execSqlStatement for statements, executeScalar for
 * single values, executeReader for rows and getPaginaryData for pages. Missing arguments are
 * filled with null. Converter overloads apply an IConvertFunc or IConverToListFunc to the row list
 * once it has been read. Two fields are shared across calls. options is read on every translate,
 * so changing it affects all later calls on this executer. database is created on first use and
 * reused. The make* helpers build the DbParameter objects that callers pass as ps.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.caf.db.dbaccess.Database;
import com.caldanor.edp.caf.db.dbaccess.DbParameter;
import com.caldanor.edp.caf.db.dbaccess.DruidParser;
import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;
import com.caldanor.edp.caf.db.dbaccess.GspDbDataType;
import com.caldanor.edp.caf.db.dbaccess.IConverToListFunc;
import com.caldanor.edp.caf.db.dbaccess.IConvertFunc;
import com.caldanor.edp.caf.db.dbaccess.IDbParameter;
import com.caldanor.edp.caf.db.dbaccess.IGspDatabase;
import com.caldanor.edp.caf.db.dbaccess.ParameterDirection;
import com.caldanor.edp.caf.db.dbaccess.RevisedPageNumber;
import com.caldanor.edp.caf.db.dbaccess.RowCount;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.qdp.bql.api.BqlBizInfo;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.api.IBqlExecuter;
import com.caldanor.edp.qdp.bql.api.OptionType;
import com.caldanor.edp.qdp.bql.api.Options;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.base.EntitiesInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QuerySpecificationBuilder;
import com.caldanor.edp.qdp.bql.utils.JTwoTuple;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs BQL over business entities: the statement is parsed against the models of the entities
 * that bda names, written as SQL of the current database and run through IGspDatabase, with the
 * values as parameters. With OptionType.ExecuteSql the text is run as SQL, untranslated.
 */
public class BqlExecuter implements IBqlExecuter {
    /**
     * Used only by translate, for the optional BQL/SQL trace.
     */
    private static final Logger logger = LoggerFactory.getLogger(BqlExecuter.class);

    /**
     * One Options object per executer. getOptions returns this same instance, so callers change
     * settings in place and translate sees them on its next call.
     */
    private final Options options = new Options();
    /**
     * This is null until getDatabase first runs, and is then reused for every later call.
     */
    private IGspDatabase database;

    /**
     * Returns the live Options object, not a copy.
     */
    @Override
    public Options getOptions() {
        return options;
    }

    /**
     * Creates a Database the first time it is needed and keeps it. Every execute, scalar, select
     * and pagination call on this executer therefore goes through the same instance.
     */
    private IGspDatabase getDatabase() {
        if (database == null) {
            database = new Database();
        }
        return database;
    }

    /**
     * Looks up each business entity id in bda, in order, through the CustomizationService bean.
     * Each metadata content is cast to IGspCommonModel, so content of another type throws
     * ClassCastException. A null bda gives an empty list without touching the application context.
     * A duplicate id yields the model twice.
     */
    private List<IGspCommonModel> getModels(List<String> bda) {
        List<IGspCommonModel> models = new ArrayList<>();
        if (bda != null) {
            // The bean is fetched again on every call and only when bda is not null.
            CustomizationService metadataService = BqlBeanUtil.getAppCtx().getBean(CustomizationService.class);
            for (String beId : bda) {
                models.add((IGspCommonModel) metadataService.getMetadata(beId).getContent());
            }
        }
        return models;
    }

    /**
     * Turns BQL into SQL for the current database, or returns it unchanged under ExecuteSql. Every
     * execute, scalar, select, translateBql and pagination path calls this first.
     * cacheAccessTables, authInfos and bizInfo are bundled once and passed to both the parser and
     * the writer. The two steps therefore see the same business information.
     */
    private String translate(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables,
                             List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo) {
        // This short-circuit skips model loading, parsing and logging. bda, cacheAccessTables,
        // authInfos and bizInfo are then ignored entirely.
        if (options.getOptionType() == OptionType.ExecuteSql) {
            return bql;
        }
        List<IGspCommonModel> models = getModels(bda);
        BqlAllBizInfo allBizInfo = new BqlAllBizInfo(cacheAccessTables, authInfos, bizInfo);
        // The text is first parsed into a Druid syntax tree, then resolved against the models. The
        // result is a pair: item a is the root BQL node and item b is the parse context.
        JTwoTuple<AbstractNode, ParseContext> parsed = BqlDomParser.parse(DruidParser.parse(bql), models, allBizInfo);
        // Custom fields found during parsing must reach the writer together with the models.
        // EntitiesInfo is built from both, so a field resolved by the parser can be written as a
        // column.
        String sql = SqlWriter.write(parsed.getItema(), new EntitiesInfo(models, parsed.getItemb().getCustomFields()), allBizInfo);
        // The trace is logged only when printing is switched on in options. It covers only
        // statements that were actually translated, never the ExecuteSql path.
        if (options.isPrintDubug()) {
            logger.info("BQL: {}\nSQL: {}", bql, sql);
        }
        return sql;
    }

    // region execute
    @Override
    public int executeBqlStatement(String bql, List<String> bda) {
        // With five arguments, the trailing null binds as the IDbParameter array itself (the
        // four-list overload). ps therefore reaches the database as null rather than as an empty
        // array.
        return executeBqlStatement(bql, bda, null, null, null);
    }

    @Override
    public int executeBqlStatement(String bql, List<String> bda, IDbParameter... ps) {
        return executeBqlStatement(bql, bda, null, null, null, ps);
    }

    @Override
    public int executeBqlStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeBqlStatement(bql, bda, cacheAccessTables, null, null, ps);
    }

    @Override
    public int executeBqlStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeBqlStatement(bql, bda, cacheAccessTables, authInfos, null, ps);
    }

    /**
     * The single place where statements run: translate, then execSqlStatement with ps unchanged.
     * The returned int is whatever the database call reports.
     */
    @Override
    public int executeBqlStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        return getDatabase().execSqlStatement(translate(bql, bda, cacheAccessTables, authInfos, bizInfo), ps);
    }

    @Override
    public int executeBqlStatement(String bql) {
        // bda is null here, so getModels returns an empty list and no entity models are available
        // to the parser.
        return executeBqlStatement(bql, null, null, null, null);
    }

    @Override
    public int executeBqlStatement(String bql, IDbParameter... ps) {
        return executeBqlStatement(bql, null, null, null, null, ps);
    }

    @Override
    public int executeBqlStatement(String bql, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeBqlStatement(bql, null, cacheAccessTables, null, null, ps);
    }
    // endregion

    // region scalar
    @Override
    public Object executeScalar(String bql, List<String> bda) {
        return executeScalar(bql, bda, null, null, null);
    }

    @Override
    public Object executeScalar(String bql, List<String> bda, IDbParameter... ps) {
        return executeScalar(bql, bda, null, null, null, ps);
    }

    @Override
    public Object executeScalar(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeScalar(bql, bda, cacheAccessTables, null, null, ps);
    }

    @Override
    public Object executeScalar(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeScalar(bql, bda, cacheAccessTables, authInfos, null, ps);
    }

    @Override
    public Object executeScalar(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        // Same shape as the statement path, but the translated SQL goes to executeScalar and that
        // call's result is returned as is.
        return getDatabase().executeScalar(translate(bql, bda, cacheAccessTables, authInfos, bizInfo), ps);
    }

    @Override
    public Object executeScalar(String bql) {
        // As with executeBqlStatement(bql), the five-argument call binds the last null as the
        // parameter array, and bda is null.
        return executeScalar(bql, null, null, null, null);
    }

    @Override
    public Object executeScalar(String bql, IDbParameter... ps) {
        return executeScalar(bql, null, null, null, null, ps);
    }

    @Override
    public Object executeScalar(String bql, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeScalar(bql, null, cacheAccessTables, null, null, ps);
    }
    // endregion

    // region select
    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, List<String> bda, IDbParameter... ps) {
        // The cast to BqlBizInfo makes the call resolve to the row-list overload rather than to
        // the IConvertFunc overload of the same arity.
        return executeSelectStatement(bql, bda, null, null, (BqlBizInfo) null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, List<String> bda, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, null, authInfos, (BqlBizInfo) null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, cacheAccessTables, null, (BqlBizInfo) null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, cacheAccessTables, authInfos, (BqlBizInfo) null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        // The single place where rows are read: translate, then executeReader. Every converter
        // overload below goes through here.
        return getDatabase().executeReader(translate(bql, bda, cacheAccessTables, authInfos, bizInfo), ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, IDbParameter... ps) {
        // Both casts are needed: with plain nulls, the call could not be told apart from the
        // overloads taking a converter or authority list in those positions.
        return executeSelectStatement(bql, (List<String>) null, null, null, (BqlBizInfo) null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatement(String bql, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeSelectStatement(bql, (List<String>) null, cacheAccessTables, null, (BqlBizInfo) null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, List<String> bda, IConvertFunc<T> func, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, func, null, null, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, List<String> bda, IConvertFunc<T> func, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, func, cacheAccessTables, null, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, List<String> bda, IConvertFunc<T> func, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, func, null, authInfos, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, List<String> bda, IConvertFunc<T> func, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, func, cacheAccessTables, authInfos, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, List<String> bda, IConvertFunc<T> func, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        // The whole row list is read before the converter runs, so func receives every row at
        // once. A null func throws only after the query has already executed.
        return func.convert(executeSelectStatement(bql, bda, cacheAccessTables, authInfos, bizInfo, ps));
    }

    @Override
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, IDbParameter... ps) {
        return executeSelectStatement(bql, null, func, null, null, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        return executeSelectStatement(bql, null, func, cacheAccessTables, null, null, ps);
    }

    @Override
    public <T> T executeSelectStatement(String bql, IConvertFunc<T> func, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return executeSelectStatement(bql, null, func, null, authInfos, null, ps);
    }

    @Override
    public <T> List<T> executeSelectStatement(String bql, List<String> bda, IConverToListFunc<T> listConverter, IDbParameter... ps) {
        return executeSelectStatement(bql, bda, listConverter, null, ps);
    }

    @Override
    public <T> List<T> executeSelectStatement(String bql, List<String> bda, IConverToListFunc<T> listConverter, HashMap<String, HashMap<String, String>> cacheAccessTables, IDbParameter... ps) {
        // This is the only list-converter path for plain selects, and it passes null authority and
        // business info. No list-converter overload applies authority information outside
        // pagination.
        return listConverter.convert(executeSelectStatement(bql, bda, cacheAccessTables, null, (BqlBizInfo) null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatement(String bql, IConverToListFunc<T> func, IDbParameter... ps) {
        // With a null bda, no models are loaded before translation.
        return executeSelectStatement(bql, null, func, null, ps);
    }
    // endregion

    // region translate
    @Override
    public String translateBql(String bql, List<String> bda) {
        // Returns the SQL without running it. Under ExecuteSql the input text comes back
        // unchanged, which is useful for checking what a call would execute.
        return translate(bql, bda, null, null, null);
    }

    @Override
    public String translateBql(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables) {
        return translate(bql, bda, cacheAccessTables, null, null);
    }

    @Override
    public String translateBql(String bql, List<String> bda, List<IBqlAuthorityInfo> authInfos) {
        return translate(bql, bda, null, authInfos, null);
    }

    @Override
    public String translateBql(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos) {
        return translate(bql, bda, cacheAccessTables, authInfos, null);
    }

    /**
     * The only translateBql form that forwards business info; the others fill it with null.
     */
    @Override
    public String translateBql(String bql, List<String> bda, HashMap<String, HashMap<String, String>> cacheAccessTables, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo) {
        return translate(bql, bda, cacheAccessTables, authInfos, bizInfo);
    }

    @Override
    public String translateBql(String bql) {
        return translate(bql, null, null, null, null);
    }

    @Override
    public String translateBql(String bql, HashMap<String, HashMap<String, String>> cacheAccessTables) {
        return translate(bql, null, cacheAccessTables, null, null);
    }
    // endregion

    // region parameters
    @Override
    public IDbParameter makeInOutParam(String parameterName, GspDbDataType dbDataType, int size, Object value) {
        return makeParam(parameterName, ParameterDirection.InputOutput, dbDataType, size, value);
    }

    @Override
    public IDbParameter makeInOutParam(String parameterName, Object value) {
        return makeParam(parameterName, ParameterDirection.InputOutput, value);
    }

    @Override
    public IDbParameter makeInParam(String parameterName, Object value) {
        return makeParam(parameterName, ParameterDirection.Input, value);
    }

    @Override
    public IDbParameter makeInParam(String parameterName, GspDbDataType dbDataType, int size, Object value) {
        return makeParam(parameterName, ParameterDirection.Input, dbDataType, size, value);
    }

    @Override
    public IDbParameter makeOutParam(String parameterName, GspDbDataType dbDataType, int size) {
        return makeParam(parameterName, ParameterDirection.Output, dbDataType, size, null);
    }

    @Override
    public IDbParameter makeOutParam(String parameterName, GspDbDataType dbDataType) {
        // Same as the sized form with size 0, for types whose length the caller does not fix.
        return makeParam(parameterName, ParameterDirection.Output, dbDataType, 0, null);
    }

    /**
     * Copies all five values onto a new DbParameter with no checks. The other make* helpers fill
     * defaults. Out parameters get a null value. The size becomes 0 when none is given. The
     * three-argument makeParam also leaves the data type null.
     */
    @Override
    public IDbParameter makeParam(String parameterName, ParameterDirection direction, GspDbDataType dbDataType, int size, Object value) {
        DbParameter parameter = new DbParameter();
        parameter.setParameterName(parameterName);
        parameter.setDirection(direction);
        parameter.setDataType(dbDataType);
        parameter.setSize(size);
        parameter.setParameterValue(value);
        return parameter;
    }

    @Override
    public IDbParameter makeParam(String parameterName, ParameterDirection direction, Object value) {
        return makeParam(parameterName, direction, null, 0, value);
    }

    /**
     * Always throws, whatever the arguments. Callers must build authority entries with
     * makeSourceAuthorityInfo instead.
     */
    @Override
    public IBqlAuthorityInfo makeAuthInfo(String estateObjectId, String AuthBillEntityId, String AuthNdEntityId, String BaseOrgEntityId, String BaseUserEntityId, String BizMgrActionEntityId) {
        throw new UnsupportedOperationException("makeAuthInfo is replaced by makeSourceAuthorityInfo");
    }

    /**
     * The six ids are passed to BqlAuthorityInfo in the same order, so argument order at the call
     * site decides which id fills which role.
     */
    @Override
    public IBqlAuthorityInfo makeSourceAuthorityInfo(String sourceObjectId, String entityObjectId, String entityElementLabelId, String authObjectId, String authFieldId, String authOpId) {
        return new BqlAuthorityInfo(sourceObjectId, entityObjectId, entityElementLabelId, authObjectId, authFieldId, authOpId);
    }
    // endregion

    // region pagination
    /**
     * Translates the statement, splits the SQL into its clauses and reads one page of it (1-based
     * pagination.getPageIndex()); count gets the total rows, also set as pagination's total, and
     * revisedPageNumber the page read. orderValue, where given, is the unique key that completes
     * the order of the rows; else the ID of the first table.
     */
    private List<DynamicResultRow> selectPage(String bql, List<String> bda, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber,
                                              String orderValue, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        // Pagination passes no cache tables, so none of the paging overloads can apply
        // cacheAccessTables. Under ExecuteSql the caller's SQL is split as is.
        String sql = translate(bql, bda, null, authInfos, bizInfo);
        // The SQL is split into clause builders plus a second item. getPaginaryData takes that
        // item between the select list and the where clause. orderValue goes to the splitter,
        // which uses it to complete the ordering.
        JTwoTuple<QuerySpecificationBuilder, String> split = new SQLSplitParser().getPaginationSql(sql, orderValue);
        QuerySpecificationBuilder spec = split.getItema();
        // An empty GROUP BY is sent as null rather than as an empty string, so a query without
        // grouping reaches getPaginaryData as ungrouped.
        String groupBy = spec.getGroupByBuilder().toSql();
        List<DynamicResultRow> rows = getDatabase().getPaginaryData(spec.getFromBuilder().toSql(), spec.getSelectElementsBuilder().toSql(), split.getItemb(),
                spec.getWhereBuilder().toSql(), spec.getOrderByBuilder().toSql(), groupBy.isEmpty() ? null : groupBy,
                pagination.getPageSize(), pagination.getPageIndex(), count, revisedPageNumber, ps);
        // count is filled in by getPaginaryData, so it must be read after that call. The caller
        // sees the same total both in count and in pagination.
        pagination.setTotalCount(count.number);
        return rows;
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps) {
        // Converter overloads apply listConverter to the page only after selectPage has set the
        // total on pagination.
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, null, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, authInfos, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, authInfos, bizInfo, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, null, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, authInfos, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, authInfos, bizInfo, ps));
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps) {
        // Row-list overloads return the page from selectPage directly, with count,
        // revisedPageNumber and pagination already updated.
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, null, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, authInfos, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, null, authInfos, bizInfo, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps) {
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, null, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, authInfos, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, List<String> dataBaseAccess, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, BqlBizInfo bizInfo, IDbParameter... ps) {
        return selectPage(bql, dataBaseAccess, pagination, count, revisedPageNumber, orderValue, authInfos, bizInfo, ps);
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps) {
        // Without dataBaseAccess, bda is null, so translation loads no entity models.
        return listConverter.convert(selectPage(bql, null, pagination, count, revisedPageNumber, null, null, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, null, pagination, count, revisedPageNumber, orderValue, null, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, null, pagination, count, revisedPageNumber, null, authInfos, null, ps));
    }

    @Override
    public <T> List<T> executeSelectStatementInPagination(String bql, IConverToListFunc<T> listConverter, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return listConverter.convert(selectPage(bql, null, pagination, count, revisedPageNumber, orderValue, authInfos, null, ps));
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, IDbParameter... ps) {
        return selectPage(bql, null, pagination, count, revisedPageNumber, null, null, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, IDbParameter... ps) {
        return selectPage(bql, null, pagination, count, revisedPageNumber, orderValue, null, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        return selectPage(bql, null, pagination, count, revisedPageNumber, null, authInfos, null, ps);
    }

    @Override
    public List<DynamicResultRow> executeSelectStatementInPagination(String bql, Pagination pagination, RowCount count, RevisedPageNumber revisedPageNumber, String orderValue, List<IBqlAuthorityInfo> authInfos, IDbParameter... ps) {
        // The widest overload without dataBaseAccess still passes null business info; only
        // overloads that take dataBaseAccess forward bizInfo.
        return selectPage(bql, null, pagination, count, revisedPageNumber, orderValue, authInfos, null, ps);
    }
    // endregion
}
