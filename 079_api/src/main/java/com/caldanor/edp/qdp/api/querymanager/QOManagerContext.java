/*
 * Holds the mutable state of one query run, which the manager's process units read and change
 * through getters and setters instead of passing values to each other. The list and map getters
 * return the stored objects themselves, so callers fill data sources, variables and referenced
 * models in place. Those collections have no setters and stay the same objects for the context's
 * lifetime, while the two row lists can be replaced. The row lists and the query result start
 * empty and non-null; parameters, the query object, the query type and the other references stay
 * null until set, and the three progress flags start false.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.cache.ParametersCache;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.api.queryresult.IQueryResult;
import com.caldanor.edp.qdp.api.queryresult.QueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The state of one query that the process units share: parameters, data sources, the query object,
 * all rows and the result.
 */
public class QOManagerContext implements IQOManagerContext {
    /**
     * Transient, like the data sources, middle data, query object and row lists below, so Java
     * serialization skips it and those fields come back null after deserialization.
     */
    private transient IEntityData parameters;
    private String extendCond;
    private HashMap<String, Object> variables = new HashMap<>();
    private transient List<IQueryDataSrc> queryDataSrcs = new ArrayList<>();
    private transient List<IQueryDataSrc> middleDatas = new ArrayList<>();
    private transient IQOEntity qoEntity;
    private List<String> refModels = new ArrayList<>();
    /**
     * Created with the context and never replaced, since there is no setter; callers fill this one
     * object through getQueryResult.
     */
    private IQueryResult queryResult = new QueryResult();
    private QueryType queryType;
    private boolean customized;
    private transient List<IQOData> allData = new ArrayList<>();
    private transient List<IQODataTreeNode> allTreeData = new ArrayList<>();
    /**
     * Progress flags, false until a step sets them; nothing in this class resets them.
     */
    private boolean sorted;
    private boolean subtotalCompted;
    private boolean totalnumCompted;
    private String schemaInfo;
    private String qoManagerCode;
    private GroupSummarySet groupSummarySet;
    private RenderInfo renderInfo;
    private boolean useCache;
    private String filterCond;
    private Class managerClazz;
    private ParametersCache paramCache;
    private String md5Data;
    private String md5Context;

    public IEntityData getParameters() {
        return parameters;
    }

    public void setParameters(IEntityData value) {
        parameters = value;
    }

    public String getExtendCond() {
        return extendCond;
    }

    public void setExtendCond(String value) {
        extendCond = value;
    }

    /**
     * Returns the live map, not a copy, so an entry put by one caller is seen by every other
     * holder of this context.
     */
    public HashMap<String, Object> getVariables() {
        return variables;
    }

    /**
     * QORepository collects business entity ids from this live list, so data sources must be added
     * before its queries run.
     */
    public List<IQueryDataSrc> getQueryDataSrcs() {
        return queryDataSrcs;
    }

    public List<IQueryDataSrc> getMiddleDatas() {
        return middleDatas;
    }

    public IQOEntity getQOEntity() {
        return qoEntity;
    }

    /**
     * QORepository.newQoData builds row objects from this entity's data type, so it must be set
     * before rows are read.
     */
    public void setQoEntity(IQOEntity value) {
        qoEntity = value;
    }

    public List<String> getRefModels() {
        return refModels;
    }

    public IQueryResult getQueryResult() {
        return queryResult;
    }

    public QueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(QueryType value) {
        queryType = value;
    }

    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean value) {
        customized = value;
    }

    public List<IQOData> getAllData() {
        return allData;
    }

    /**
     * Replaces the list object; a caller that took the list from an earlier getAllData keeps the
     * old one.
     */
    public void setAllData(List<IQOData> value) {
        allData = value;
    }

    public List<IQODataTreeNode> getAllTreeData() {
        return allTreeData;
    }

    public void setAllTreeData(List<IQODataTreeNode> value) {
        allTreeData = value;
    }

    public boolean getSorted() {
        return sorted;
    }

    public void setSorted(boolean value) {
        sorted = value;
    }

    public boolean getSubtotalCompted() {
        return subtotalCompted;
    }

    public void setSubtotalCompted(boolean value) {
        subtotalCompted = value;
    }

    public boolean getTotalnumCompted() {
        return totalnumCompted;
    }

    public void setTotalnumCompted(boolean value) {
        totalnumCompted = value;
    }

    public String getSchemaInfo() {
        return schemaInfo;
    }

    public void setSchemaInfo(String value) {
        schemaInfo = value;
    }

    public String getQoManagerCode() {
        return qoManagerCode;
    }

    public void setQoManagerCode(String value) {
        qoManagerCode = value;
    }

    public GroupSummarySet getGroupSummarySet() {
        return groupSummarySet;
    }

    public void setGroupSummarySet(GroupSummarySet value) {
        groupSummarySet = value;
    }

    public RenderInfo getRenderInfo() {
        return renderInfo;
    }

    public void setRenderInfo(RenderInfo value) {
        renderInfo = value;
    }

    public boolean getUseCache() {
        return useCache;
    }

    public void setUseCache(boolean value) {
        useCache = value;
    }

    public String getFilterCond() {
        return filterCond;
    }

    public void setFilterCond(String value) {
        filterCond = value;
    }

    public Class getManagerClazz() {
        return managerClazz;
    }

    public void setManagerClazz(Class value) {
        managerClazz = value;
    }

    public ParametersCache getParamCache() {
        return paramCache;
    }

    public void setParamCache(ParametersCache paramCache) {
        this.paramCache = paramCache;
    }

    public String getMD5Data() {
        return md5Data;
    }

    public void setMD5Data(String md5DataStr) {
        md5Data = md5DataStr;
    }

    public String getMD5Context() {
        return md5Context;
    }

    public void setMD5Context(String md5Context) {
        this.md5Context = md5Context;
    }
}
