/*
 * A plain holder for one data source's extension: each field is read and written only through its
 * own getter and setter, with no checks or conversions. The collection fields start as empty
 * instances, so a new object reports empty lists and maps rather than null until a setter replaces
 * them. Setters store the reference they are given and getters return the held collection itself,
 * so a caller that adds to a returned list or map changes this object.
 */
package com.caldanor.edp.qdp.api.customization.entity;

import com.caldanor.edp.qdp.api.queryentity.QOAuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An extension of one data source of a query manager: the business entity that replaces it, the
 * entities and joins to select, and the fields, groups, authorities and references it adds.
 */
public class DataSourcesExpansion {
    private String dataSourceId;
    private String beCode;
    private String beName;
    private String selectEntities;
    private String extraJoinInfo;
    private String subObjectJoinInfo;
    /**
     * Values are typed as Object, so an entry may hold any kind of mapping value; nothing here
     * checks them.
     */
    private Map<String, Object> fieldMapping = new HashMap<>();
    private List<String> groupByFields = new ArrayList<>();
    private List<QOAuthInfo> authorityInfos = new ArrayList<>();
    private List<String> refIds = new ArrayList<>();
    private Map<String, String> refBEModelIDs = new HashMap<>();

    public String getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getBeCode() {
        return beCode;
    }

    public void setBeCode(String beCode) {
        this.beCode = beCode;
    }

    public String getBeName() {
        return beName;
    }

    public void setBeName(String beName) {
        this.beName = beName;
    }

    public String getSelectEntities() {
        return selectEntities;
    }

    public void setSelectEntities(String selectEntities) {
        this.selectEntities = selectEntities;
    }

    public String getExtraJoinInfo() {
        return extraJoinInfo;
    }

    public void setExtraJoinInfo(String extraJoinInfo) {
        this.extraJoinInfo = extraJoinInfo;
    }

    public String getSubObjectJoinInfo() {
        return subObjectJoinInfo;
    }

    public void setSubObjectJoinInfo(String subObjectJoinInfo) {
        this.subObjectJoinInfo = subObjectJoinInfo;
    }

    public Map<String, Object> getFieldMapping() {
        return fieldMapping;
    }

    /**
     * A null argument is stored as is, after which getFieldMapping returns null instead of an
     * empty map; the same holds for every collection setter here.
     */
    public void setFieldMapping(Map<String, Object> fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public List<String> getGroupByFields() {
        return groupByFields;
    }

    public void setGroupByFields(List<String> groupByFields) {
        this.groupByFields = groupByFields;
    }

    public List<QOAuthInfo> getAuthorityInfos() {
        return authorityInfos;
    }

    public void setAuthorityInfos(List<QOAuthInfo> authorityInfos) {
        this.authorityInfos = authorityInfos;
    }

    public List<String> getRefIds() {
        return refIds;
    }

    public void setRefIds(List<String> refIds) {
        this.refIds = refIds;
    }

    public Map<String, String> getRefBEModelIDs() {
        return refBEModelIDs;
    }

    public void setRefBEModelIDs(Map<String, String> refBEModelIDs) {
        this.refBEModelIDs = refBEModelIDs;
    }
}
