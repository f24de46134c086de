package com.caldanor.edp.pmf.bpmn.model;

/**
 * 表示包含默认顺序流的网关或活动。
 * @see Gateway
 * @see Activity
 */
public abstract interface IHasDefaultSequenceFlow {
    /**
     * 获取 FlowElement 的 id 值。
     */
    String getDefault();

    /**
     * The signature matches IHasIdElement.getModel, so one method can satisfy both interfaces.
     */
    BpmnModel getModel();
}
