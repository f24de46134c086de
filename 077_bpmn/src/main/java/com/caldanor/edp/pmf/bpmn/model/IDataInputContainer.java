package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 表示 DataInput 的容器。
 */
public interface IDataInputContainer {
    /**
     * 获取当前流程所有的 DataInput。
     *
     * @return DataInput集合。
     */
    ArrayList<DataInput> GetDataInputs();

    /**
     * 添加数据输入。
     *
     * @param value 要添加的DataInput。
     */
    void AddDataInput(DataInput value);

    /**
     * 根据Id返回数据输入。
     *
     * @param id 要查找的id。
     * @return 返回DataInput。
     */
    DataInput GetDataInput(String id);

    /**
     * 移除数据输入。
     *
     * @param dataInputId 要移除的DataInput的Id。
     */
    void RemoveDataInput(String dataInputId);

    /**
     * 根据数据输入的名称，返回此元素包含的数据输入元素。
     *
     * @param name 要检查的数据的名称。
     * @return 返回数据输入元素。
     */
    DataInput GetDataInputByName(String name);
}
