package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示元素可以拥有 Id。
 */
public abstract interface IHasIdElement {
    /**
     * 获取当前元素的 ID。
     */
    String getId();

    /**
     * 获取当前元素所属的模型。
     */

    BpmnModel getModel();
}
