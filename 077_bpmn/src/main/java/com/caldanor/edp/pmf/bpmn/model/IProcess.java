package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示可以作为流程的元素。
 */
public abstract interface IProcess extends IFlowElementContainer, IDataObjectContainer, IDataInputContainer, IDataOutputContainer {
}
