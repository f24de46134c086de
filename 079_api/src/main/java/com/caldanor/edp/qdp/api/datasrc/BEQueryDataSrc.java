/*
 * Builds BQL text from the entity's property list and this source's field mapping, filters and
 * sorts, then hands it to the repository of the query entity passed in. The FROM part is fixed
 * once in the constructor from the model's main object, and the same object code qualifies every
 * selected column and sort field. getSelectBql and getCountBql share the where helper, so row
 * queries and counts apply the same filters. Because all filter values are written into the text,
 * the parameter map sent with each query is always empty.
 */
package com.caldanor.edp.qdp.api.datasrc;

import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.condition.SortType;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.spi.util.BqlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A business entity as a query object's data source: the BQL over the entity's main object that
 * selects each mapped source field under its query property's code, with the source's filter and
 * sort conditions, run through the query object's repository.
 */
public class BEQueryDataSrc implements IQueryDataSrc {
    private String id;
    private String code;
    private String name;
    private String selectEntities;
    private String subObjectJoinInfo;
    private String joinInfo;
    private DataSrcType dataSrcType = DataSrcType.BE;
    /**
     * Skipped by Java serialization because it is transient; everything that builds BQL reads the
     * main object's code from it.
     */
    private final transient IGspCommonModel dataModel;
    private final List<String> refBEModelIDs = new ArrayList<>();
    private final List<FilterCondition> filterConditions = new ArrayList<>();
    private final List<DynamicFilterCondition> dynamicFilterConditions = new ArrayList<>();
    private final List<SortCondition> sortConditions = new ArrayList<>();
    private final List<FilterCondition> havingConditions = new ArrayList<>();
    private final List<String> groupbyFields = new ArrayList<>();
    /**
     * Kept as the map passed to the constructor, not a copy, so removeTargetProperty also changes
     * the caller's map.
     */
    private final HashMap<String, Object> fieldMapping;
    private final HashMap<String, String> paramMapping = new HashMap<>();
    private final List<QOAuthInfo> authorityInfos = new ArrayList<>();
    private Map<String, String> refReplaceBEModelIDs = new HashMap<>();

    /**
     * @param fieldMapping query property code to the source field (the element's label) it reads
     */
    public BEQueryDataSrc(String id, String code, String name, IGspCommonModel dataModel, HashMap<String, Object> fieldMapping) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.dataModel = dataModel;
        this.fieldMapping = fieldMapping;
        // the main object, aliased by its code
        this.selectEntities = dataModel.getCode() + "." + dataModel.getMainObject().getCode() + " " + dataModel.getMainObject().getCode();
        refBEModelIDs.add(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSelectEntities() {
        return selectEntities;
    }

    public void setSelectEntities(String selectEntities) {
        this.selectEntities = selectEntities;
    }

    public String getSubObjectJoinInfo() {
        return subObjectJoinInfo;
    }

    public void setSubObjectJoinInfo(String subObjectJoinInfo) {
        this.subObjectJoinInfo = subObjectJoinInfo;
    }

    public String getJoinInfo() {
        return joinInfo;
    }

    public void setJoinInfo(String joinInfo) {
        this.joinInfo = joinInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataSrcType getDataSrcType() {
        return dataSrcType;
    }

    public void setDataSrcType(DataSrcType dataSrcType) {
        this.dataSrcType = dataSrcType;
    }

    public List<String> getRefBEModelIDs() {
        return refBEModelIDs;
    }

    public List<FilterCondition> getFilterConditions() {
        return filterConditions;
    }

    public List<DynamicFilterCondition> getDynamicFilterConditions() {
        return dynamicFilterConditions;
    }

    public List<SortCondition> getSortConditions() {
        return sortConditions;
    }

    public List<FilterCondition> getHavingConditions() {
        return havingConditions;
    }

    public List<String> getGroupbyFields() {
        return groupbyFields;
    }

    public HashMap<String, Object> getFieldMapping() {
        return fieldMapping;
    }

    public HashMap<String, String> getParamMapping() {
        return paramMapping;
    }

    public List<QOAuthInfo> getAuthorityInfos() {
        return authorityInfos;
    }

    /**
     * Filter values are written into the BQL by BqlUtils, so no parameters are bound.
     */
    public HashMap<String, Object> getQueryParams() {
        return new HashMap<>();
    }

    public HashMap<String, Object> getQueryParams(IQOEntity entity) {
        return getQueryParams();
    }

    public String getCountBql() {
        // Passes no entity, so where falls back to the filter string that BqlUtils builds without
        // one.
        return getCountBql(null);
    }

    public String getCountBql(IQOEntity entity) {
        return "SELECT COUNT(1) AS Total FROM " + selectEntities + where(entity);
    }

    public String getSelectBql(IQOEntity entity) {
        return getSelectBql(entity, "");
    }

    /**
     * @param selectEntities columns put before the mapped ones, such as "0 as qdporder,"
     */
    public String getSelectBql(IQOEntity entity, String selectEntities) {
        String object = dataModel.getMainObject().getCode();
        List<String> columns = new ArrayList<>();
        // Columns follow the entity's property order; a property is selected only when its mapping
        // resolves to a String, either directly or through a FieldMapInfo of type Field, so
        // unmapped and Express-type entries give no column.
        for (String property : entity.getPropertyNames()) {
            Object source = fieldMapping.get(property);
            if (source instanceof FieldMapInfo && ((FieldMapInfo) source).getMapType() == MapType.Field) {
                source = ((FieldMapInfo) source).getValue();
            }
            if (source instanceof String) {
                // A property amt mapped to Amount on main object Order gives Order.Amount AS amt.
                columns.add(object + "." + source + " AS " + property);
            }
        }
        // The prefix is appended with no separator, so it must end in a comma when columns follow:
        // prefix 0 as qdporder, and one column give SELECT 0 as qdporder,Order.Amount AS amt FROM
        // SalesBE.Order Order. The parameter shadows the field, so FROM uses this.selectEntities.
        StringBuilder bql = new StringBuilder("SELECT ").append(selectEntities == null ? "" : selectEntities)
                .append(String.join(", ", columns)).append(" FROM ").append(this.selectEntities).append(where(entity));
        if (!sortConditions.isEmpty()) {
            List<String> sorts = new ArrayList<>();
            for (SortCondition sort : sortConditions) {
                // Ascending is the default, so only Desc adds a suffix; a Desc sort on Amount
                // gives Order.Amount DESC.
                sorts.add(object + "." + sort.getSortField() + (sort.getSortType() == SortType.Desc ? " DESC" : ""));
            }
            bql.append(" ORDER BY ").append(String.join(", ", sorts));
        }
        return bql.toString();
    }

    private String where(IQOEntity entity) {
        // No filters means no WHERE clause at all; otherwise the keyword is followed directly by
        // the text BqlUtils returns, built with the entity when one is given.
        if (filterConditions.isEmpty()) {
            return "";
        }
        return " WHERE" + (entity == null ? BqlUtils.getFilterStr(filterConditions) : BqlUtils.getFilterStr(filterConditions, entity));
    }

    public void removeTargetProperty(String targetPropterty) {
        fieldMapping.remove(targetPropterty);
    }

    public IGspCommonModel getDataModel() {
        return dataModel;
    }

    public boolean containExpressTypeFieldMap() {
        // True when some mapping is a FieldMapInfo of type Express, which is exactly the kind
        // getSelectBql leaves out of its column list.
        return fieldMapping.values().stream().anyMatch(v -> v instanceof FieldMapInfo && ((FieldMapInfo) v).getMapType() == MapType.Express);
    }

    public List<IQOData> queryData(IQOEntity entity) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // The BQL is rebuilt on each call, and this source's authority infos go with it to the
        // entity's repository.
        return entity.getRepository().queryByAuthInfos(getSelectBql(entity), getQueryParams(entity), authorityInfos);
    }

    public List<IQOData> queryPageData(IQOEntity entity, Pagination pagination) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // Same as queryData, with the page index and size taken from the pagination, which must
        // not be null.
        return entity.getRepository().queryByAuthInfos(getSelectBql(entity), getQueryParams(entity), pagination.getPageIndex(),
                pagination.getPageSize(), authorityInfos);
    }

    public int count(IQOEntity entity) throws IllegalAccessException, NoSuchMethodException, InstantiationException {
        // The scalar result is read as a Number and narrowed with intValue, so a Long 42 from the
        // repository comes back as 42; a null or non-numeric result throws.
        return ((Number) entity.getRepository().queryScalar(getCountBql(entity), getQueryParams(entity))).intValue();
    }

    public String getSuCode() {
        return null;
    }

    public Map<String, String> getRefReplaceBEModelIDs() {
        return refReplaceBEModelIDs;
    }

    public void setRefReplaceBEModelIDs(Map<String, String> refReplaceBEModelIDs) {
        this.refReplaceBEModelIDs = refReplaceBEModelIDs;
    }
}
