package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示元素用于描述 CLR 类型的元素。
 */
public abstract interface IClrTypeElement {
    /**
     * 此元素所绑定的类型 ID。
     */
    String getClrTypeID();
}
