package com.caldanor.edp.pmf.bpmn.model;

/**
 * 描述 Gateway 元素。
 */
public abstract class Gateway extends FlowNode {
    /**
     * 初始化Gateway的新实例。
     *
     * @param model 该网关所属的模型。
     */
    public Gateway(BpmnModel model)
    {
        // Being a Gateway makes FlowNode skip the incoming and outgoing gateway-type attributes.
        super(model);
    }
}
