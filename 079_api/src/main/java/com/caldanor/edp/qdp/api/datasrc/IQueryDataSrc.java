/*
 * Declares the contract for a query data source. It covers identity and description fields, the
 * parts of a query definition (filters, dynamic filters, sorts, having conditions, group-by
 * fields, field and parameter mappings and authority entries), building count and select BQL text,
 * and running queries that return IQOData lists. Most collection members have only getters here,
 * so implementations decide how those collections are created and filled.
 */
package com.caldanor.edp.qdp.api.datasrc;

import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;
import com.caldanor.edp.qdp.api.queryresult.IQOData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IQueryDataSrc {
    String getId();

    void setId(String id);

    String getCode();

    void setCode(String code);

    String getSelectEntities();

    void setSelectEntities(String selectEntities);

    String getSubObjectJoinInfo();

    void setSubObjectJoinInfo(String subObjectJoinInfo);

    String getJoinInfo();

    void setJoinInfo(String joinInfo);

    String getName();

    void setName(String name);

    DataSrcType getDataSrcType();

    void setDataSrcType(DataSrcType dataSrcType);

    List<String> getRefBEModelIDs();

    List<FilterCondition> getFilterConditions();

    List<DynamicFilterCondition> getDynamicFilterConditions();

    List<SortCondition> getSortConditions();

    List<FilterCondition> getHavingConditions();

    List<String> getGroupbyFields();

    /**
     * Values are typed Object because FieldMappingDeserializer fills such a map with either
     * FieldMapInfo objects or plain strings.
     */
    HashMap<String, Object> getFieldMapping();

    HashMap<String, String> getParamMapping();

    List<QOAuthInfo> getAuthorityInfos();

    /**
     * Query parameters and count BQL each have a form with no arguments and a form that takes an
     * entity, while select BQL always needs an entity.
     */
    HashMap<String, Object> getQueryParams();

    HashMap<String, Object> getQueryParams(IQOEntity entity);

    String getCountBql();

    String getCountBql(IQOEntity entity);

    String getSelectBql(IQOEntity entity);

    /**
     * The extra selectEntities argument lets a caller pass the selection text per call, beside the
     * value held through getSelectEntities.
     */
    String getSelectBql(IQOEntity entity, String selectEntities);

    void removeTargetProperty(String targetPropterty);

    IGspCommonModel getDataModel();

    boolean containExpressTypeFieldMap();

    /**
     * All three execution methods declare the checked reflection exceptions, so every caller must
     * catch them or rethrow them.
     */
    List<IQOData> queryData(IQOEntity entity) throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    List<IQOData> queryPageData(IQOEntity entity, Pagination pagination) throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    int count(IQOEntity entity) throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    String getSuCode();

    /**
     * One of the few maps with both a getter and a setter, so it can be replaced as a whole.
     */
    Map<String, String> getRefReplaceBEModelIDs();

    void setRefReplaceBEModelIDs(Map<String, String> refReplaceBEModelIDs);
}
