package com.caldanor.edp.pmf.bpmn.model;

/**
 * Start event registered under bpmn.StartEvent. Serialization and event definitions come from
 * CatchEvent and Event.
 */
public class StartEvent extends CatchEvent {
    public static final String CLR_TYPE_ID = "bpmn.StartEvent";

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, StartEvent.class);
    }

    public StartEvent(BpmnModel model) {
        super(model);
    }

    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "startEvent";
    }

}
