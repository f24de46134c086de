package com.caldanor.edp.pmf.bpmn.model;

import com.caldanor.edp.pmf.bpmn.model.mex.DataType;

/**
 * 表示该元素可能表示一个流程或范围内的变量。
 * @see DataInput
 * @see DataOutput
 * @see DataObject
 */
public interface IVariableElement extends IHasIdElement {
    /**
     * 获取当前变量的名称。
     */
    String getName();
    /**
     * 获取当前变量的数据类型。
     */
    DataType getDataType();

    /**
     * 获取表示此变量是否允许为 null 的值。
     */
    boolean getIsAllowNull();
}
