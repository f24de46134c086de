package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 表示具有 <see cref="DataInputAssociation"/> 的容器。
 */
public interface IDataInputAssociationContainer extends IHasIdElement, IDataInputContainer {
    /**
     * 获取当前流程所有的 DataInputAssociation。
     *
     * @return DataInputAssociation集合。
     */
    ArrayList<DataInputAssociation> GetDataInputAssociations();

    /**
     * 添加数据输入关联。
     *
     * @param value 要添加的DataInputAssociation。
     */
    void AddDataInputAssociation(final DataInputAssociation value);

    /**
     * 根据Id返回数据输入关联。
     *
     * @param id 要查找的id。
     * @return 返回DataInputAssociation。
     */
    DataInputAssociation GetDataInputAssociation(String id);

    /**
     * 移除数据输入关联。
     *
     * @param dataInputAssociationId 要移除的DataInputAssociation的Id。
     */
    void RemoveDataInputAssociation(String dataInputAssociationId);
}
