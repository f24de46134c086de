/*
 * Event definition that only supplies its type id and the XML element name signalEventDefinition;
 * it inherits all conversion from EventDefinition.
 */
package com.caldanor.edp.pmf.bpmn.model;

/**
 * Signal event definition of an event, registered under bpmn.SignalEventDefinition.
 */
public class SignalEventDefinition extends EventDefinition {
    public static final String CLR_TYPE_ID = "bpmn.SignalEventDefinition";

    public SignalEventDefinition(BpmnModel model) {
        super(model);
    }

    @Override
    public String getClrTypeID() {
        return CLR_TYPE_ID;
    }

    @Override
    public String getXmlLocalName() {
        return "signalEventDefinition";
    }
}
