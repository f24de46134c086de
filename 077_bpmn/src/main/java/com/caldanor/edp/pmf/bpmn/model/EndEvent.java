/*
 * Throw event serialized as the XML element endEvent and registered under its type ID when the
 * class is first initialized, so registry lookups can build it.
 */
package com.caldanor.edp.pmf.bpmn.model;

public class EndEvent extends ThrowEvent {
    public static final String CLR_TYPE_ID = "bpmn.EndEvent";

    static {
        BpmnModelContext.RegisterElementType(CLR_TYPE_ID, EndEvent.class);
    }

    public EndEvent(BpmnModel model) {
        super(model);
    }

    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    public final String getXmlLocalName() {
        return "endEvent";
    }

}
