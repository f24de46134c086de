/*
 * Defines the entry points of a query manager. Callers pass a parameter entity, paging information
 * and the manager and open-type codes, and receive an IQueryResult. The overloads add further
 * inputs to that base: display columns, a GroupSummarySet, condition and filter strings, a cache
 * flag, an already resolved IQOEntity and a map of ProcessUnitInfo keyed by string. The remaining
 * members expose the manager's context and variables, read cached parameters, build visibility
 * flags and remove stored context and data. Every getData, query, queryCol and querygroupby method
 * declares checked reflection exceptions, which callers must catch or rethrow.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitInfo;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryresult.IQueryResult;
import com.caldanor.edp.qdp.uiruntime.api.schema.formatschema.column.Column;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义构造器接口.
 */
public interface IQOManager {
    /**
     * 上下文
     */
    public IQOManagerContext getQueryContext();

    /**
     * 获取查询数据
     *
     * @param page 分页信息
     */
    IQueryResult getData(Pagination page) throws IllegalAccessException, NoSuchMethodException, InstantiationException;


        /**
         * Variant of getData that names the manager code explicitly. Like the page-only form, it
         * does not declare InvocationTargetException.
         */
        public IQueryResult getData(String qoManagerCode, Pagination page) throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    /**
     * @param queryParam 查询参数集
     * @param page 分页信息
     * @param qoManagerCode 构造器编号
     * @param openTypeCode 构造器打开方式
     * @return 查询数据集
     */
    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

    /**
     * @param queryParam 查询参数集
     * @param page 分页信息
     * @param qoManagerCode 构造器编号
     * @param openTypeCode 构造器打开方式
     * @return 查询数据集
     */
    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,boolean useCache) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

    /**
     * 获取动态列查询时的结果
     * @param queryParam 查询参数集
     * @param page 分页信息
     * @param qoManagerCode 构造器编号
     * @param openTypeCode 构造器打开方式
     */
    public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

    /**
     * Dynamic-column query in which the caller also supplies the main IQOEntity and the
     * sub-entities as ProcessUnitInfo values keyed by string, together with a filter condition.
     */
    public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,
                                 IQOEntity mainQo, Map<String, ProcessUnitInfo> subQos,String filterCond) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;


            /**
             * Dynamic-column variant that adds only the filter condition to the basic inputs.
             */
            public IQueryResult queryCol(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,String filterCond) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

        /**
         * This overload and the next differ only in the fifth parameter, List<Column> versus
         * GroupSummarySet. A literal null in that position is therefore ambiguous and does not
         * compile without a cast. The same holds for the later pairs that add condition and
         * filterCond, or qoEntity, both conditions and processUnitInfos.
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, List<Column> columns,
                                      boolean isOldQOBaseApiQuery) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, GroupSummarySet groupSummarySet,
                                      boolean isOldQOBaseApiQuery) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    /**
     * Group-by query that also takes a resolved IQOEntity and the cache flag. The later
     * querygroupby overloads add the condition and filter strings, and then display columns as
     * well.
     */
    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode,
                                     String openTypeCode, GroupSummarySet groupSummarySet,
                                     boolean isOldQOBaseApiQuery,IQOEntity qoEntity,boolean useCache) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    /**
     * Adds a condition string and a filter condition. The next overload takes the same inputs plus
     * useCache, placed before the two strings.
     */
    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,String condition,String filterCond) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

    public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode, String openTypeCode,boolean useCache,String condition,String filterCond) throws InvocationTargetException, NoSuchMethodException, InstantiationException, IllegalAccessException;

        /**
         * 获取动态查询时的结果
         * @param queryParam 查询参数集
         * @param page 分页信息
         * @param qoManagerCode 构造器编号
         * @param openTypeCode 构造器打开方式
         * @param columns 格式信息
         * @param isOldQOBaseApiQuery  是否来自于WebApi的PrimalQuery
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, List<Column> columns, boolean isOldQOBaseApiQuery, String condition,String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        /**
         * 获取分组统计查询时的结果
         * @param queryParam 查询参数集
         * @param page 分页信息
         * @param qoManagerCode 构造器编号
         * @param openTypeCode 构造器打开方式
         * @param groupSummarySet 分组统计参数
         * @param isOldQOBaseApiQuery  是否来自于WebApi的PrimalQuery
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery, String condition,String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    /**
     * Same as the earlier querygroupby, with condition and filterCond appended.
     */
    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode,
                                     String openTypeCode, GroupSummarySet groupSummarySet,
                                     boolean isOldQOBaseApiQuery,IQOEntity qoEntity,boolean useCache, String condition,String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    /**
     * The only overload that takes both display columns and a GroupSummarySet.
     */
    public IQueryResult querygroupby(IEntityData queryParam, Pagination page, String qoManagerCode,
                                     String openTypeCode, List<Column> columns, GroupSummarySet groupSummarySet,
                                     boolean isOldQOBaseApiQuery,IQOEntity qoEntity,boolean useCache, String condition,String filterCond) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        /**
         * 获取动态查询时的结果
         * @param queryParam 查询参数集
         * @param page 分页信息
         * @param qoManagerCode 构造器编号
         * @param openTypeCode 构造器打开方式
         * @param columns 格式信息
         * @param isOldQOBaseApiQuery  是否来自于WebApi的PrimalQuery
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, List<Column> columns, boolean isOldQOBaseApiQuery,
                                      IQOEntity qoEntity, String condition, String filterCond, Map<String, ProcessUnitInfo> processUnitInfos) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        /**
         * Group-summary query with the fullest inputs: the resolved entity, both conditions and
         * the process-unit map.
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, GroupSummarySet groupSummarySet, boolean isOldQOBaseApiQuery,
                                      IQOEntity qoEntity, String condition, String filterCond, Map<String, ProcessUnitInfo> processUnitInfos) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        /**
         * Takes the same inputs as the two overloads above, minus the columns and the group
         * settings.
         */
        public IQueryResult query(IEntityData queryParam, Pagination page, String qoManagerCode,
                                      String openTypeCode, IQOEntity qoEntity, String condition, String filterCond, Map<String, ProcessUnitInfo> processUnitInfos) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

        /**
         * Returns parameter data identified by paramCmCode and paramCmType without running a
         * query. It declares no checked exceptions.
         */
        public IEntityData getParametersByCache(String paramCmCode, String paramCmType);

        /**
         * Takes a map of state strings, a variables map and the parameter code and type, and
         * returns a map from string to Boolean.
         */
        public HashMap<String, Boolean> getVisibleJoint(HashMap<String, String> states, String paramCmCode, String paramCmType, HashMap<String, Object> variables);

        /**
         * Accepts the query inputs (parameters, page, manager code, schemaInfo, group settings,
         * columns, entity, fromWebApi, both conditions, process units and useCache) plus
         * md5_Context, and returns a boolean.
         */
        public boolean removeQueryContextAndData(IEntityData paramData, Pagination page, String qoManagerCode, String schemaInfo,
                                                 GroupSummarySet groupSummarySet, List<Column> columns,
                                                 IQOEntity qoEntity, boolean fromWebApi,String condition,String filterCond, Map<String, ProcessUnitInfo> processUnitInfos,boolean useCache, String md5_Context);

        /**
         * Returns the same map type as the context's getVariables.
         */
        public HashMap<String, Object> getVariables();

        /**
         * This method and getCurrentMD5_Data return strings whose names match the context's
         * getMD5Context and getMD5Data.
         */
        public String getCurrentMD5_Context();

        public String getCurrentMD5_Data();
}
