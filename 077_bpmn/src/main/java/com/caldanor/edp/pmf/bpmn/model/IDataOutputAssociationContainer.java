package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 表示具有 <see cref="DataOutputAssociation"/> 的容器。
 */
public interface IDataOutputAssociationContainer extends IHasIdElement, IDataOutputContainer {
    /**
     * 获取当前流程所有的 DataOutputAssociation。
     *
     * @return DataOutputAssociation集合。
     */
    ArrayList<DataOutputAssociation> GetDataOutputAssociations();

    /**
     * 添加数据输出关联。
     *
     * @param value 要添加的DataOutputAssociation。
     */
    void AddDataOutputAssociation(DataOutputAssociation value);

    /**
     * 根据Id返回数据输出关联。
     *
     * @param id 要查找的id。
     * @return 返回DataOutputAssociation。
     */
    DataOutputAssociation GetDataOutputAssociation(String id);

    /**
     * 移除数据输出关联。
     *
     * @param dataOutputAssociationId 要移除的DataOutputAssociation的Id。
     */
    void RemoveDataOutputAssociation(String dataOutputAssociationId);
}
