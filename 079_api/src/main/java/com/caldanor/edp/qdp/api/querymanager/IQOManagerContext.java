/*
 * Defines the serializable state of one query run. It holds the input parameters, the extra and
 * filter conditions, the data sources and middle data, the query entity and result, and the query
 * type. It also holds the flat and tree data, flags for sorting, subtotals and the total count,
 * schema info, the manager code and class, group and render settings, a cache flag, a parameter
 * cache and two MD5 strings. Variables, data sources, middle data, referenced models and the
 * result have getters only, with no setter declared.
 */
package com.caldanor.edp.qdp.api.querymanager;

import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.qdp.api.cache.ParametersCache;
import com.caldanor.edp.qdp.api.datasrc.IQueryDataSrc;
import com.caldanor.edp.qdp.api.queryentity.IQOEntity;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.api.queryresult.IQODataTreeNode;
import com.caldanor.edp.qdp.api.queryresult.IQueryResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public interface IQOManagerContext extends Serializable {
    /**
     * Implicitly public static final, like every interface field. Java serialization reads
     * serialVersionUID only from a field declared in the serialized class itself.
     */
    long serialVersionUID =  1231505737;

    IEntityData getParameters() ;

    void setParameters(IEntityData value);

    //region ExtendCond
    String getExtendCond() ;
    void setExtendCond(String value);
    //endregion

    /**
     * 取变量值集合
     */
    HashMap<String, Object> getVariables();

    //region QueryDataSrcs
    List<IQueryDataSrc> getQueryDataSrcs();
    //endregion

    //region MiddleDatas
    List<IQueryDataSrc> getMiddleDatas();
    //endregion

    IQOEntity getQOEntity();

    void setQoEntity(IQOEntity value);

    List<String> getRefModels();

    IQueryResult getQueryResult();

    QueryType getQueryType();

    void setQueryType(QueryType value);

    boolean isCustomized();

    void setCustomized(boolean value);

    List<IQOData> getAllData();

    void setAllData(List<IQOData> value);

    List<IQODataTreeNode> getAllTreeData();

    void setAllTreeData(List<IQODataTreeNode> value);

    boolean getSorted();

    void setSorted(boolean value);

    boolean getSubtotalCompted();

    void setSubtotalCompted(boolean value);

    boolean getTotalnumCompted();

    void setTotalnumCompted(boolean value);

    String getSchemaInfo();

    void setSchemaInfo(String value);

    String getQoManagerCode();

    void setQoManagerCode(String value);

    GroupSummarySet getGroupSummarySet();

    void setGroupSummarySet(GroupSummarySet value);

    RenderInfo getRenderInfo();

    void setRenderInfo(RenderInfo value);

    boolean getUseCache();

    void setUseCache(boolean value);

    String getFilterCond();

    void setFilterCond(String value);

    /**
     * Raw Class type: the signature does not tie the manager class to IQOManager.
     */
    Class getManagerClazz();

    void setManagerClazz(Class value);

    ParametersCache getParamCache();

    void setParamCache(ParametersCache paramCache);

    String getMD5Data();

    void setMD5Data(String md5DataStr);

    String getMD5Context();

    void setMD5Context(String md5Context);
}
