package com.caldanor.edp.pmf.bpmn.model;

import java.util.ArrayList;

/**
 * 表示 DataOutput 的容器。
 */
public interface IDataOutputContainer {
    /**
     * 获取当前流程所有的 DataOutput。
     *
     * @return DataOutput集合。
     */
    ArrayList<DataOutput> GetDataOutputs();

    /**
     * 添加数据输出。
     *
     * @param value 要添加的DataOutput。
     */
    void AddDataOutput(DataOutput value);

    /**
     * 根据Id返回数据输出。
     *
     * @param id 要查找的id。
     * @return 返回DataOutput。
     */
    DataOutput GetDataOutput(String id);

    /**
     * 移除数据输出。
     *
     * @param dataOutputId 要移除的DataOutput的Id。
     */
    void RemoveDataOutput(String dataOutputId);

    /**
     * 根据数据输出的名称，返回此元素包含的数据输出元素。
     *
     * @param name 要检查的数据的名称。
     * @return 返回数据输出元素。
     */
    DataOutput GetDataOutputByName(String name);
}
