/*
 * Runs a query object's result against a cached table through SQL and loads the rows back into the
 * manager context. executeAction builds up to four SELECT statements over the same table
 * QDP_QO_DATA."<key>": plain rows, grouped aggregates, page aggregates and total aggregates, all
 * sharing one filter and one parameter array. Each statement goes to a helper that runs it on the
 * IQdpCache for the key and maps its columns to IQOData. transData2CommonQOData then copies those
 * rows into CommonQOData before they fill the context's all-data list. replaceWhere and
 * revisePageNumber shape the filter and the LIMIT clause, and getQdpCacheService resolves the
 * cache service once per unit.
 */
package com.caldanor.edp.qdp.spi.processunit.memresultprocess;

import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOProperty;
import com.caldanor.edp.qdp.api.querymanager.IQOManager;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.config.api.cache.IQdpCache;
import com.caldanor.edp.qdp.config.api.cache.IQdpCacheService;
import com.caldanor.edp.qdp.config.utils.JTwoTuple;
import com.caldanor.edp.qdp.entity.entitydata.CommonQOData;
import com.caldanor.edp.qdp.spi.processunit.AbstractProcessUnit;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 分布式数据库查询处理
 */
public class DistributeProcessUnit extends AbstractProcessUnit {
    /**
     * 参数表达式,IQOManager里包括其他运行时扩展数据
     */
    protected String condition = "";

    /**
     * Together with queryInstanceId this forms the cache key and the table name, and dots in
     * either become underscores there.
     */
    private String qoManagerCode;
    private String queryInstanceId;
    /**
     * SQL condition without the WHERE keyword, with ? placeholders matched in order to values;
     * null or empty means no filter is applied.
     */
    private String whereString;
    /**
     * Positional parameters for whereString; an element that is itself a List is spread over a (?,
     * ?, ...) group by executeAction.
     */
    private List values;
    /**
     * Supplies the page settings and receives the result rows in executeAction.
     */
    private IQOManagerContext context;
    /**
     * Filled lazily by getQdpCacheService, never by the constructors.
     */
    private IQdpCacheService cacheService;

    /**
     * Stores currentMD5 as the query instance id and passes this class as the unit type; condition
     * keeps its empty default.
     */
    public DistributeProcessUnit(IQOManager manager, String qoManagerCode, String currentMD5, String whereString, List values, IQOManagerContext context) {
        super(manager, DistributeProcessUnit.class);
        this.qoManagerCode = qoManagerCode;
        this.queryInstanceId = currentMD5;
        this.whereString = whereString;
        this.values = values;
        this.context = context;
    }

    public DistributeProcessUnit(IQOManager manager, String condition, String qoManagerCode, String currentMD5, String whereString, List values, IQOManagerContext context) {
        super(manager, DistributeProcessUnit.class);
        this.condition = condition;
        this.qoManagerCode = qoManagerCode;
        this.queryInstanceId = currentMD5;
        this.whereString = whereString;
        this.values = values;
        this.context = context;
    }

    /**
     * Lets a subclass pass its own type to the base class.
     */
    public DistributeProcessUnit(IQOManager manager, Class type, String qoManagerCode, String currentMD5, String whereString, List values, IQOManagerContext context) {
        super(manager, type);
        this.qoManagerCode = qoManagerCode;
        this.queryInstanceId = currentMD5;
        this.whereString = whereString;
        this.values = values;
        this.context = context;
    }

    public DistributeProcessUnit(IQOManager manager, String condition, Class type, String qoManagerCode, String currentMD5, String whereString, List values, IQOManagerContext context) {
        super(manager, type);
        this.condition = condition;
        this.qoManagerCode = qoManagerCode;
        this.queryInstanceId = currentMD5;
        this.whereString = whereString;
        this.values = values;
        this.context = context;
    }

    /**
     * 是否可被执行
     */
    @Override
    public boolean canExecute() {
        return true;
    }

    /**
     * 执行行动
     *
     */
    @Override
    public void executeAction() throws IllegalAccessException, InstantiationException {
        IQOEntity qoEntity = getManagerContext().getQOEntity();
        String normalPropSql = "SELECT %s FROM %s %s %s %s %s";
        String groupFunPropSql = "SELECT %s FROM %s %s %s %s %s";
        String pageFunPropSql = "SELECT %s FROM %s %s %s";
        String totalFunPropSql = "SELECT %s FROM %s %s %s";
        StringBuffer fieldsBuffer = new StringBuffer();
        StringBuffer groupFuncBuffer = new StringBuffer();
        StringBuffer pageFuncBuffer = new StringBuffer();
        StringBuffer totalFuncBuffer = new StringBuffer();
        List<QOProperty> properties = qoEntity.getPropertyList();
        // Declared fields of the data class drive both the plain select list and the default GROUP
        // BY; getDeclaredFields leaves out inherited fields, so only fields declared on that class
        // appear.
        Field[] qoFields = qoEntity.getQoDataType().getDeclaredFields();
        List<String> fieldList = new ArrayList<>();
        for (Field field : qoFields) {
            // Each name is lowercased and aliased to itself, e.g. field userName gives "username
            // as username".
            fieldList.add(field.getName().toLowerCase()+ " as " +field.getName().toLowerCase());
        }
        if (fieldList.size() > 0) {
            fieldsBuffer.append(String.join(", ",fieldList));
        }
        String fields = fieldsBuffer.toString();
        List<QOProperty> props = null;
        // Only properties with a non-empty aggregation function take part; each becomes e.g.
        // sum(amount) as amount_groupAggFun, and computeGroupData strips the suffix back off.
        props = properties.stream().filter(d -> d.getAggregationFunction() != null && d.getAggregationFunction().length() != 0)
                .collect(Collectors.toList());
        fieldList = new ArrayList<>();
        for (QOProperty p : props) {
            fieldList.add(String.format("%s(%s) as %s", p.getAggregationFunction().toLowerCase(),
                    p.getField(), p.getField() + "_groupAggFun"));
        }
        if (fieldList.size() > 0) {
            groupFuncBuffer.append(String.join(", ",fieldList));
        }
        String groupFuncField = groupFuncBuffer.toString();

        // Page aggregates get the _pageAggFun suffix, which computePageData relies on to recover
        // the property name.
        props = properties.stream().filter(d -> d.getPageAggregationFunction() != null && d.getPageAggregationFunction().length() != 0)
                .collect(Collectors.toList());
        fieldList = new ArrayList<>();
        for (QOProperty p : props) {
            fieldList.add(String.format("%s(%s) as %s", p.getPageAggregationFunction().toLowerCase(),
                    p.getField(), p.getField() + "_pageAggFun"));
        }
        if (fieldList.size() > 0) {
            pageFuncBuffer.append(String.join(", ",fieldList));
        }
        String pageFuncField = pageFuncBuffer.toString();

        // Total aggregates get the _totalAggFun suffix; computeTotalData keeps only columns that
        // carry it.
        props = properties.stream().filter(d -> d.getTotalAggregationFunction() != null && d.getTotalAggregationFunction().length() != 0)
                .collect(Collectors.toList());
        fieldList = new ArrayList<>();
        for (QOProperty p : props) {
            fieldList.add(String.format("%s(%s) as %s", p.getTotalAggregationFunction().toLowerCase(),
                    p.getField(), p.getField() + "_totalAggFun"));
        }
        if (fieldList.size() > 0) {
            totalFuncBuffer.append(String.join(", ",fieldList));
        }
        String totalFuncField = totalFuncBuffer.toString();
        // Example: code a.b and instance x1 give data_a.b^x1, then DATA_A_B^X1 after the replace
        // and uppercasing; the double quotes in the table reference keep the caret and the upper
        // case as part of the name.
        String cacheKey = "data_" + String.format("%s^%s", this.qoManagerCode, this.queryInstanceId);
        cacheKey = cacheKey.replace(".", "_").toUpperCase();
        String tableName = "QDP_QO_DATA.\"" + cacheKey + "\"";
        StringBuilder filter = new StringBuilder();
        List<Object> newValues = new ArrayList<>();
        // Without a condition the filter stays empty and no parameters are bound, even if values
        // is non-empty.
        if (this.whereString != null && !this.whereString.equals("")) {
            filter = new StringBuilder(" WHERE " + this.whereString);
            // The index passed to replaceWhere counts the placeholders already consumed, since an
            // earlier list has already been widened into several ?. Example: " WHERE a = ? AND b
            // IN ?" with [5, [1,2,3]] keeps 5, then widens the second ? to (?, ?, ?) and flattens
            // the parameters to [5, 1, 2, 3].
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) instanceof List) {
                    replaceWhere(filter, newValues.size() + 1, ((List) values.get(i)).size());
                    for (Object obj : ((List) values.get(i))) {
                        newValues.add(obj);
                    }
                } else {
                    newValues.add(values.get(i));
                }
            }
        }
        String finalFilter = filter.toString();
        fieldList = new ArrayList<>();
        fieldsBuffer = new StringBuffer();
        for (Field field : qoFields) {
            fieldList.add(field.getName().toLowerCase());
        }
        if (fieldList.size() > 0) {
            fieldsBuffer.append(String.join(", ",fieldList));
        }
        // With no group-by fields every selected column is grouped on, which makes the plain rows
        // distinct.
        String groupBy = qoEntity.getGroupbyFields().size() > 0 ? " GROUP BY " + String.join(", ",qoEntity.getGroupbyFields()) : " GROUP BY " + fieldsBuffer.toString();
        String orderBy = "";
        List<String> sortList = qoEntity.getSortConditions().stream().map(sortCondition -> sortCondition.getSortField() + " " +
                sortCondition.getSortType()).collect(Collectors.toList());
        // Sort fields and types are joined as given, e.g. name asc, id desc.
        orderBy = sortList.size() > 0 ? " ORDER BY " + String.join(", ",sortList) : "";
        String limit = "";
        // Paging applies only when a page size above zero is set; otherwise limit stays empty and
        // every matching row is returned.
        if (context.getQueryResult() != null && context.getQueryResult().getPageInfo() != null && context.getQueryResult().getPageInfo().getPageSize() > 0) {
            IQdpCacheService cacheService = this.getQdpCacheService();
            IQdpCache cache = cacheService.getCache(cacheKey);
            // The row count is read from the cache table directly, without parameters.
            String queryCount = "SELECT COUNT(1) as rowCount FROM QDP_QO_DATA.\"" + cacheKey.toUpperCase() + "\"";
            JTwoTuple<List<String>, List<Object[]>> countTuple = cache.getDataBySql(queryCount);
            // The single count value is cast to Long.
            Long rowCount = (Long) countTuple.getItemb().get(0)[0];
            JTwoTuple<Long, Long> rowRange = revisePageNumber(rowCount, context.getQueryResult().getPageInfo().getPageSize(), context.getQueryResult().getPageInfo().getPageIndex());
            long startNum = rowRange.getItema();
            long endNum = rowRange.getItemb();
            // LIMIT is the width of the revised range and OFFSET its start, e.g. 25 rows, page
            // size 10 and page 3 give LIMIT 5 OFFSET 20.
            limit = String.format(" LIMIT %s OFFSET %s", "" + (endNum - startNum), "" + startNum);
        }

        // With group-by fields only the aggregate statement runs, selecting the aggregates
        // followed by the group-by columns, so datas comes back empty; without them only the plain
        // statement runs.
        if (qoEntity.getGroupbyFields().size() > 0) {
            normalPropSql = "";
            groupFuncField = (groupFuncField.isEmpty() ? "" : groupFuncField + ", ") + String.join(", ",qoEntity.getGroupbyFields());
            groupFunPropSql = String.format(groupFunPropSql, groupFuncField, tableName, finalFilter, groupBy, orderBy, limit);
        } else {
            normalPropSql = String.format(normalPropSql, fields, tableName, finalFilter, groupBy, orderBy, limit);
            groupFunPropSql = "";
        }
        // Page aggregates are computed over a subquery holding just the filtered, sorted and
        // limited rows of the current page; with no page aggregates the statement is empty and
        // computePageData returns nothing.
        pageFunPropSql = pageFuncBuffer.toString() != null && !pageFuncBuffer.toString().equals("") ? String.format(pageFunPropSql, pageFuncField, "(SELECT * FROM " + tableName + finalFilter + orderBy + limit + ") pagedata", "", "") : "";
        // Totals cover every filtered row, with no ordering or limit.
        totalFunPropSql = totalFuncBuffer.toString() != null && !totalFuncBuffer.toString().equals("") ? String.format(totalFunPropSql, totalFuncField, tableName, finalFilter, "") : "";
        // Each non-empty statement contains finalFilter exactly once, so one parameter array
        // serves all four queries.
        Object[] params = newValues.toArray();
        // Each helper returns an empty list for a blank statement, so statements left empty above
        // run no query.
        List<IQOData> datas = queryData(qoEntity, normalPropSql, cacheKey, params);
        List<IQOData> groupFuncDatas = computeGroupData(qoEntity, groupFunPropSql, cacheKey, params);
        List<IQOData> pageFuncDatas = computePageData(qoEntity, pageFunPropSql, cacheKey, params);
        List<IQOData> totalFuncDatas = computeTotalData(qoEntity, totalFunPropSql, cacheKey, params);
        List<IQOData> commonDatasList = transData2CommonQOData(datas, context);
        List<IQOData> groupFuncList = transData2CommonQOData(groupFuncDatas, context);
        List<IQOData> pageFuncList = transData2CommonQOData(pageFuncDatas, context);
        List<IQOData> totalFuncList = transData2CommonQOData(totalFuncDatas, context);
        // All-data is rebuilt in a fixed order: plain rows, group rows, then the page row and the
        // total row when those aggregates exist.
        if (context.getAllData().size() > 0) {
            context.getAllData().clear();
        }
        context.getAllData().addAll(commonDatasList);
        context.getAllData().addAll(groupFuncList);
        context.getAllData().addAll(pageFuncList);
        context.getAllData().addAll(totalFuncList);
        // The query result receives the instances of the entity's data class, not the CommonQOData
        // copies.
        context.getQueryResult().setData(datas);

    }

    /**
     * Maps each row of the plain statement into a new instance of the entity's data class, setting
     * values by the column names the cache returns; newInstance needs an accessible no-argument
     * constructor on that class.
     */
    private List<IQOData> queryData(IQOEntity entity, String normalSql, String cacheKey, Object[] params) throws IllegalAccessException, InstantiationException {
        List<IQOData> datas = new ArrayList<>();
        List<String> propNames;
        List<Object[]> values;
        if (normalSql != null && !normalSql.equals("")) {
            IQdpCacheService cacheService = this.getQdpCacheService();
            IQdpCache cache = cacheService.getCache(cacheKey);
            JTwoTuple<List<String>, List<Object[]>> rsData = cache.getDataBySql(normalSql, params);
            propNames = rsData.getItema();
            values = rsData.getItemb();
            for (Object[] objs : values) {
                IQOData qoData = (IQOData) entity.getQoDataType().newInstance();
                for (int i = 0; i < propNames.size(); i++) {
                    qoData.setValue(propNames.get(i), objs[i]);
                }
                datas.add(qoData);
            }
        }
        return datas;
    }

    /**
     * Builds one CommonQOData per grouped row. Suffixed aggregate columns are stored under the
     * property name, prefixed with the property's group aggregate text and a colon when present,
     * e.g. Sum:120, while group-by columns keep their own name. Every value is stored as a string,
     * with null turned into an empty string.
     */
    private List<IQOData> computeGroupData(IQOEntity entity, String funPropSql, String cacheKey, Object[] params) {
        List<IQOData> datas = new ArrayList<>();
        List<String> propNames;
        List<Object[]> values;
        if (funPropSql != null && !funPropSql.equals("")) {
            IQdpCacheService cacheService = this.getQdpCacheService();
            IQdpCache cache = cacheService.getCache(cacheKey);
            JTwoTuple<List<String>, List<Object[]>> rsData = cache.getDataBySql(funPropSql, params);
            propNames = rsData.getItema();
            values = rsData.getItemb();
            for (int i = 0; i < values.size(); i++) {
                IQOData qoAggreData = new CommonQOData();
                for (int j = 0; j < propNames.size(); j++) {
                    String propName = propNames.get(j);
                    String finalPropName;
                    String finalValue;
                    if (propName.contains("_groupAggFun")) {
                        finalPropName = propName.substring(0, propName.indexOf("_groupAggFun"));
                        // The stripped name is looked up on the entity and the returned property
                        // is used directly.
                        if (entity.getProperty(finalPropName).getGroupAggreText() != null && entity.getProperty(finalPropName).getGroupAggreText().length() != 0) {
                            finalValue = String.format("%s%s", entity.getProperty(finalPropName).getGroupAggreText() + ":",
                                    values.get(i)[j] == null ? "" : values.get(i)[j]);
                            qoAggreData.setValue(finalPropName, finalValue);
                        } else {
                            finalValue = String.format("%s", values.get(i)[j] == null ? "" : values.get(i)[j]);
                            qoAggreData.setValue(finalPropName, finalValue);
                        }
                    } else {
                        finalPropName = propName;
                        finalValue = String.format("%s", values.get(i)[j] == null ? "" : values.get(i)[j]);
                        qoAggreData.setValue(finalPropName, finalValue);
                    }

                }
                datas.add(qoAggreData);
            }
        }
        return datas;
    }

    /**
     * Reads only the first row, since an aggregate-only SELECT without GROUP BY returns one row,
     * and stores it as a single CommonQOData. Every column is expected to carry the _pageAggFun
     * suffix. The label prefix is added only for a non-null value, and a null value is formatted
     * by %s as the text null.
     */
    private List<IQOData> computePageData(IQOEntity entity, String funPropSql, String cacheKey, Object[] params) {
        List<IQOData> datas = new ArrayList<>();
        List<String> propNames;
        List<Object[]> values;
        if (funPropSql != null && !funPropSql.equals("")) {
            IQdpCacheService cacheService = this.getQdpCacheService();
            IQdpCache cache = cacheService.getCache(cacheKey);
            JTwoTuple<List<String>, List<Object[]>> rsData = cache.getDataBySql(funPropSql, params);
            propNames = rsData.getItema();
            values = rsData.getItemb();
            String finalPropName;
            String finalValue;
            IQOData qoAggreData = new CommonQOData();
            for (int i = 0; i < propNames.size(); i++) {
                String propName = propNames.get(i);
                finalPropName = propName.substring(0, propName.indexOf("_pageAggFun"));
                if (entity.getProperty(finalPropName).getPageAggreText() != null && entity.getProperty(finalPropName).getPageAggreText().length() != 0 && values.get(0)[i] != null) {
                    finalValue = String.format("%s%s", entity.getProperty(finalPropName).getPageAggreText() + ":", values.get(0)[i]);
                    qoAggreData.setValue(finalPropName, finalValue);
                } else {
                    finalValue = String.format("%s", values.get(0)[i]);
                    qoAggreData.setValue(finalPropName, finalValue);
                }
            }
            datas.add(qoAggreData);
        }
        return datas;
    }

    /**
     * Same shape as computePageData but for totals, and columns without the _totalAggFun suffix
     * are skipped rather than parsed.
     */
    private List<IQOData> computeTotalData(IQOEntity entity, String funPropSql, String cacheKey, Object[] params) {
        List<IQOData> datas = new ArrayList<>();
        List<String> propNames;
        List<Object[]> values;
        if (funPropSql != null && !funPropSql.equals("")) {
            IQdpCacheService cacheService = this.getQdpCacheService();
            IQdpCache cache = cacheService.getCache(cacheKey);
            JTwoTuple<List<String>, List<Object[]>> rsData = cache.getDataBySql(funPropSql, params);
            propNames = rsData.getItema();
            values = rsData.getItemb();
            IQOData qoTotalAggreData = new CommonQOData();
            for (int i = 0; i < propNames.size(); i++) {
                String propName = propNames.get(i);
                String finalPropName;
                String finalValue;
                if (propName.contains("_totalAggFun")) {
                    finalPropName = propName.substring(0, propName.indexOf("_totalAggFun"));

                    if (entity.getProperty(finalPropName).getTotalAggreText() != null && entity.getProperty(finalPropName).getTotalAggreText().length() != 0 && values.get(0)[i] != null) {
                        finalValue = String.format("%s%s", entity.getProperty(finalPropName).getTotalAggreText() + ":", values.get(0)[i]);
                        qoTotalAggreData.setValue(finalPropName, finalValue);
                    } else {
                        finalValue = String.format("%s", values.get(0)[i]);
                        qoTotalAggreData.setValue(finalPropName, finalValue);
                    }
                }
            }
            datas.add(qoTotalAggreData);
        }
        return datas;
    }

    //将第index个？替换为包含size个？的括号列表
    private void replaceWhere(StringBuilder sb, int index, int size) {
        //当前字符位置
        int i = 0;
        //已找到的？个数
        int j = 0;
        int k = 0;
        // The continue still runs i++, so the loop stops one position past the index-th ?, and the
        // replace at i - 1 hits that ?. Example: index 2 in "a = ? AND b IN ?" ends with i just
        // past the second ?.
        for (; j < index && i < sb.length(); i++) {
            if (sb.substring(i, i + 1).toString().equals("?")) {
                j = j + 1;
                continue;
            }
        }
        // size 3 gives (?, ?, ?); size 0 gives ().
        String[] placeholders = new String[size];
        for (; k < size; k++) {
            placeholders[k] = "?";
        }
        sb.replace(i - 1, i, "(" + String.join(", ",placeholders) + ")");
    }


    //修正页数获取正确的页码范围
    private JTwoTuple<Long, Long> revisePageNumber(Long rowCount, int pageSized, int pageNo) {
        long startNum = 0;
        long endNum = rowCount;
        if (pageNo < 0) {
            startNum = 0;
            endNum = rowCount;
        } else {
            int pageCount = 1;
            int newPageNumber = Math.max(pageNo, 1);
            // Page count stays 1 unless the rows exceed one page, e.g. 25 rows at size 10 give
            // ceil(2.5) = 3 pages.
            if (rowCount > pageSized && pageSized > 0) {
                pageCount = (int) Math.ceil((double) rowCount / pageSized);
            }
            // Page numbers past the end are clamped to the last page and 0 is raised to 1, so page
            // 7 of 3 at size 10 returns rows 20 to 25.
            if (pageNo > pageCount) {
                newPageNumber = pageCount;
            }
            // With 0 rows the range is 0 to 0, which becomes LIMIT 0 OFFSET 0.
            startNum = (newPageNumber - 1) * pageSized;
            endNum = Math.min(startNum + pageSized, rowCount);
        }
        return new JTwoTuple<>(startNum, endNum);
    }

    /**
     * Copies every property of each row into a fresh CommonQOData, so the context list holds one
     * uniform type.
     */
    private List<IQOData> transData2CommonQOData(List<IQOData> list, IQOManagerContext queryContext) {
        List<IQOData> commonList = new ArrayList<>();
        for (IQOData data : list) {
            CommonQOData commonQOData = new CommonQOData();
            for (String propertyName : data.getPropertyNames()) {
                commonQOData.setValue(propertyName, data.getValue(propertyName));
            }
            commonList.add(commonQOData);
        }
        return commonList;
    }

    /**
     * The Spring bean is looked up on first use and reused for the life of this unit.
     */
    private IQdpCacheService getQdpCacheService() {
        if (this.cacheService == null) {
            this.cacheService = SpringBeanUtils.getBean(IQdpCacheService.class);
        }
        return this.cacheService;
    }


}
