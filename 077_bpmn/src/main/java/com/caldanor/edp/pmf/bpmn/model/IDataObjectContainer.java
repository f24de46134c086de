package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 表示 DataObject 的容器。
 */
public interface IDataObjectContainer {
    /**
     * 获取当前流程所有的 DataObject。
     *
     * @return DataObject集合。
     */
    ArrayList<DataObject> GetDataObjects();

    /**
     * 添加数据对象。
     *
     * @param value 要添加的DataObject。
     */
    void AddDataObject(final DataObject value);

    /**
     * 根据Id返回数据对象。
     *
     * @param id 要查找的id。
     * @return 返回DataObject。
     */
    DataObject GetDataObject(String id);

    /**
     * 移除数据对象。
     *
     * @param dataObjectId 要移除的DataObject的Id。
     */
    void RemoveDataObject(String dataObjectId);

    /**
     * 根据数据对象的名称，返回此元素包含的数据对象元素。
     *
     * @param name 要检查的数据的名称。
     * @return 返回数据对象。
     */
    DataObject GetDataObjectByName(String name);
}
