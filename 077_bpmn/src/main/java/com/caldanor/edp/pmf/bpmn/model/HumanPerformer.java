package com.caldanor.edp.pmf.bpmn.model;

/**
 * 代表一个人类参与者。
 */
public abstract class HumanPerformer extends Performer {
    /**
     * 初始化 HumanPerformer 类的新实例。
     * @param model 此资源所属的模型。
     */
    public HumanPerformer(BpmnModel model)
    {
        super(model);
    }


    /**
     * This is the fixed XML element name for all human performers. Being final, subclasses cannot
     * change it.
     */
    public final String getXmlLocalName()
    {
        return "humanPerformer";
    }
}
