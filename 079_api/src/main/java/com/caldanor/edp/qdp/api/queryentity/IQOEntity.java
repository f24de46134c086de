/*
 * Contract for a query object entity: its code and name, and the business entity id and manager
 * context it is bound to. It also covers its parameters and properties; grouping, subtotal, paging
 * and summing flags; sort conditions, tree info and enum infos; and extension lists of
 * determinations and validations. Properties can be added by reference or by expression and
 * removed by code.
 */
package com.caldanor.edp.qdp.api.queryentity;

import com.caldanor.edp.cef.entity.condition.SortCondition;
import com.caldanor.edp.qdp.api.action.determination.IQODetermination;
import com.caldanor.edp.qdp.api.action.validation.IQOValidation;
import com.caldanor.edp.qdp.api.querymanager.IQOManagerContext;
import com.caldanor.edp.qdp.api.repository.IQORepository;

import java.util.HashMap;
import java.util.List;

public interface IQOEntity {
    String getCode();

    String getName();

    String getBizEntityID();

    void setBizEntityID(String value);

    IQOManagerContext getQueryContext();

    List<QOParameter> getQOParameters();

    QOParameter getQOParameter(String propName);

    List<QOParameter> getChildQOParameters(String propName);

    void setQueryContext(IQOManagerContext value);

    /**
     * Returns a raw Class, as does getQoDataType, so callers need unchecked casts to use it
     * generically.
     */
    Class getSubClassType();

    /**
     * Declares a checked Exception, so every caller must catch or propagate it; addProperty below
     * does the same, adds an expression argument and types refPropertyCode as Object.
     */
    void addPropertyByRef(String newPropertyCode, String newPropertyName, String refObjectID, String refPropertyCode) throws Exception;

    //注意：refObjectId,refPropertyCode要么都有值，要么都是空
    void addProperty(String newPropertyCode, String newPropertyName, String refObjectID, Object refPropertyCode, String expression) throws Exception;

    QOProperty getProperty(String propertyCode);

    List<String> getPropertyNames();

    void removeProperty(String propertyCode);

    HashMap<String, SumParentSet> getSumParentSets();

    /// <summary>
    /// 分组关系信息
    /// </summary>
    List<SubtotalSet> getSubtotalSets();

    boolean isSubtotalBy(String propertyName);

    boolean getUseTmpTable();

    void setUseTmpTable(boolean value);

    String createTmpTable();

    boolean getIsGroupTotal();

    void setIsGroupTotal(boolean value);

    boolean getIsGroupSubTotal();

    void setIsGroupSubTotal(boolean value);

    boolean getIsSumPage();

    void setIsSumPage(boolean value);

    boolean getIsSumTotal();

    void setIsSumTotal(boolean value);

    List<SortCondition> getSortConditions();

    List<String> getGroupbyFields();

    List<QOProperty> getPropertyList();

    HashMap<String, QOProperty> getPropertys();

    List<QOProperty> getAggregationPropertys();

    /**
     * Declares three reflection-style checked exceptions, so callers obtaining the repository must
     * handle them.
     */
    IQORepository getRepository() throws IllegalAccessException, NoSuchMethodException, InstantiationException;

    TreeInfo getTreeInfo();

    void setTreeInfo(TreeInfo value);

    boolean getIfPageingObtain();

    void setIfPageingObtain(boolean value);

    Class getQoDataType();

    //region 扩展点
    /// <summary>
    /// 查询处理方法
    /// </summary>
    List<IQODetermination> getDeterminations();

    List<IQOValidation> getValidations();

    //endregion

    /// <summary>
    /// 枚举集合
    /// </summary>
    List<QOEnumInfo> getEnumInfos();

    /// <summary>
    /// 是否按字段配置进行格式化
    /// </summary>
    boolean getIsFormat();

    void setIsFormat(boolean value);

    void clearInterpretEntity();
}
